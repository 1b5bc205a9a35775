/*
 * Stores per-server-group choices as attributed relatives keyed by integer group ID and hands out
 * ServerGroupChoice wrappers over the stored bags. add reuses an existing bag or creates one, so
 * calling it twice for one ID gives two wrappers over a single bag.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IServerGroupChoice;
import com.torvevia.sdk.plugin.desktop.common.IServerGroupChoices;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;

import java.util.Iterator;

public class ServerGroupChoices extends AttributedObjectRelatives<IServerGroupChoice>
    implements IServerGroupChoices
{

	public ServerGroupChoices ()
	{		
	}
    public IServerGroupChoice add(final int objID)
    {
        PropertyBag bag = super.getPropertyBag(objID);
        if(bag == null)
            bag = super.addAttributedBag(new Integer(objID));
        return new ServerGroupChoice(bag);
    }

    public boolean remove(final int objID)
    {
        // Scans for the first entry whose group ID matches and removes it via the iterator. It
        // returns false if none matches.
        for (final Iterator<IServerGroupChoice> iter = iterator(); iter.hasNext();)
        {
            final IServerGroupChoice sgc = iter.next();
            if (sgc.getServerGroupID() == objID)
            {
                iter.remove();
                return true;
            }
        }
        return false;
    }

    public IServerGroupChoice get(final int objId)
    {
        final PropertyBag bag = getPropertyBag(objId);
        // Returns null if no bag exists for the ID. Unlike add, get never creates one.
        return bag == null ? null : new ServerGroupChoice(bag);
    }

    protected IServerGroupChoice getItem(final int objId)
    {
        return get(objId);
    }

}
