package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IIntegerProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * A set of Integer values backed by a PropertyBag.
 *
 */
@Deprecated
public class IntegerProps extends AbstractSDKSet implements IIntegerProps
{
    private static final ILogger LOG = LoggerManager.getLogger( "com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps" );

  /**
   * The constructor for this class allows for its use as a release-1-style set that uses PropertyIDs.SI_TOTAL as the total key.
   * @param bag The PropertyBag for this set.
   */
  public IntegerProps(PropertyBag bag)
  {
    // Release-1-style layout, with the element count kept under SI_TOTAL.
    super(bag, PropertyIDs.SI_TOTAL, false);
  }
  
  /**
   * The constructor for this class allows the SDKSet to have not only a PropertyBag
   * and a PropertyIDs.SI_TOTAL key, but also to be set up to be read-only.
   * @param bag The PropertyBag for this set.
   * @param readOnly Whether or not this set should be read-only.
   */
  public IntegerProps(PropertyBag bag, boolean readOnly)
  {
    super(bag, PropertyIDs.SI_TOTAL, readOnly);
  }
  
  /**
   * Adds an element to this set.
   * @param val The element to be added. 
   * @return Whether the element was added (true) or not (false).
   */
  public boolean add(Object val)
  {
	if (getReadOnly())
	   throw new UnsupportedOperationException();
	  
    // The untyped add accepts any Object, so non-Integers are rejected by returning false rather
    // than throwing.
    if (!(val instanceof Integer))
    {
    	if ( LOG.isDebugEnabled() )
    	{
    		LOG.debug("add(): invalid type; val = " + val);
    	}
  	    return false;
    }
  	
  	if (findObject(val) == -1)
  	{
  		// Added after the duplicate check so that each value appears only once in the bag.
  		m_bag.add(val, 0);
  		// Placeholder kept aligned with the bag; the real Integer is created lazily.
  		m_elements.add(null);
  		return true;
  	}
    return false;
  }

  /**
   * Removes an element from this set.
   * @param val The element to be removed. 
   * @return Whether or not the element was found and removed (true) or not (false).
   */
    public boolean remove(Integer val) {
        return super.remove( val);
    }

    /**
     * Represents the contract between this set and the rest of SDKSet.
     * Specifies that this set expects the actual objects backing each element in
     *     the set to be Integers.
     * @param index index
     * @return the integer representation of the value
     */
    protected Integer createCollectionObject(int index)
    {
        Object obj = m_bag.get(index);
        Integer val;
        if( obj instanceof Integer )
        {
            val = (Integer) obj;
        }
        else if( obj instanceof String )
        {
            // Values may be stored as strings; for example "42" becomes 42, and non-numeric text
            // throws NumberFormatException.
            val = Integer.valueOf( (String) obj );
        }
        else
        {
            LOG.error( "Encountered unexpected value type." );
            throw new SDKRuntimeException.Unexpected();
        }
        return val;
    }
}
