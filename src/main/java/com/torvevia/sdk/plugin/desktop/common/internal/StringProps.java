/*
 * Presents a property bag as a set of strings, optionally read-only. Elements are read back from
 * the bag by index and converted with String.valueOf. add writes the raw string into the bag and
 * appends a null slot to m_elements alongside the new bag item.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IStringProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class StringProps extends AbstractSDKSet
    implements IStringProps
{

	private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.common.internal.StringProps");

    public StringProps(final PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, false);
    }

    public StringProps(final PropertyBag bag, final boolean isReadOnly)
    {
        super(bag, PropertyIDs.SI_TOTAL, isReadOnly);
    }

    protected Object createCollectionObject(final int index)
    {
        final Object val = m_bag.get(index);
        // A null entry throws SDKRuntimeException.Unexpected instead of becoming the text "null",
        // which String.valueOf would produce.
        if(val == null)
            throw new SDKRuntimeException.Unexpected();
        return String.valueOf(val);
    }

    public boolean add(final Object val)
    {
        // A read-only set rejects every add with UnsupportedOperationException, even a duplicate
        // or a non-string.
        if(getReadOnly())
            throw new UnsupportedOperationException();
        if(val instanceof String)
        {
            // findObject gives -1 when the string is not yet present. A duplicate leaves the bag
            // unchanged and returns false.
            final int index = findObject(val);
            if(index == -1)
            {
                m_bag.add(val, 0);
                m_elements.add(null);
                return true;
            } else
            {
                return false;
            }
        } else
        {
			// Non-string values, including null, are not added. They return false and are logged
			// only when debug logging is on.
			if (LOG.isDebugEnabled())
				LOG.debug("add(): invalid type; val = " + val);
            return false;
        }
    }

    public boolean remove(final String val)
    {
        return super.remove(val);
    }

}
