package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;

/**
 *
 * An IIntegerProps-like interface for arrays of Integers.
 *
 */
public class IntegerPropertySet extends AbstractSDKSet<Integer>
{
    private static final ILogger LOG = LoggerManager.getLogger( "com.torvevia.sdk.plugin.desktop.common.internal.IntegerPropertySet" );

  /**
   * Creates a modifiable set backed by the given PropertyBag.
   * @param bag The PropertyBag for this set.
   */
  public IntegerPropertySet(PropertyBag bag)
  {
    super(bag, false);
  }
  
  /**
   * Creates a set backed by the given PropertyBag that may be set up to be read-only.
   * @param bag The PropertyBag for this set.
   * @param readOnly Whether or not this set should be read-only.
   */
  public IntegerPropertySet(PropertyBag bag, boolean readOnly)
  {
    super(bag, readOnly);
  }
    
  /**
   * Adds an element to this set.
   * @param val The element to be added. 
   * @return Whether the element was added (true) or not (false).
   */
  public boolean add(Integer val)
  {
	// The read-only check comes before the lookup, so even a duplicate add throws on a read-only
	// set.
	if (getReadOnly())
	   throw new UnsupportedOperationException();
	  
    // Appends only values not already present, which keeps set semantics in the array-backed bag.
    if (findObject(val) == -1) {
        m_bag.add(val, 0);
        // A null placeholder keeps m_elements in step with the bag; the element is built later by
        // createCollectionObject.
        m_elements.add(null);
        return true;
    }
    return false;
  }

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
            // Stored values may be numeric strings; a non-numeric string throws
            // NumberFormatException here.
            val = Integer.valueOf( (String) obj );
        }
        else
        {
            LOG.error( "Encountered unexpected value type." );
            // Any other stored type means the bag is not an integer array, so it fails rather than
            // skipping the element.
            throw new SDKRuntimeException.Unexpected();
        }
        return val;
    }
}
