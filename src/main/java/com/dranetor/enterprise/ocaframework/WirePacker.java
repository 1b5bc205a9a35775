/*
 * Turns a PropertyBag into an array of CORBA property structs, one for each property that passes
 * the include and exclude masks. Each struct holds the property name, a CORBA Any with the value
 * and the adjusted flag word. Container properties are first packed by a WireOb3Packer, and the
 * result then goes into the Any like any other value. Scalar values are inserted into the Any
 * according to their Java type; a null, or a type not handled, leaves the Any with nothing
 * inserted.
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.properties.FlagHelper;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Provides a packer for creating CORBA property arrays.
 *
 */
public class WirePacker
{

  /**
   * default ctor
   */
  public WirePacker()
  {
  }

  /**
   * Returns a new CORBA property array containing the packed bag property contents.
   */
  public property[] pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, int clearMask, int setMask)
  {
    // Sized to the bag, which is an upper bound because excluded properties are skipped.
    List output = new ArrayList(properties.size());
    Iterator iter = properties.allIterator();
    while (iter.hasNext())
    {
      Property prop = (Property)iter.next();
      int flags = prop.getFlags();
      if (FlagHelper.isPropertyExcluded(includeMask, excludeMask, flags))
      {
        continue;
      }
      Object value = null;
      if (prop.isContainer())
      {
        IBagPacker packer = getNestedPacker();
        PropertyBag nested = (PropertyBag)prop.getValue();
        // Nested bags are filtered by the same masks only when recursive is true; otherwise zero
        // masks are passed down.
        int nestedIncludeMask = (recursive) ? includeMask : 0, nestedExcludeMask = (recursive) ? excludeMask : 0;
        value = packer.pack(nested, nestedIncludeMask, nestedExcludeMask, recursive, clearMask, setMask);
      }
      else
      {
        // Non-container values are inserted as they are.
        value = prop.getValue();
      }
      Any any = s_orb.create_any();
      if (value != null)
      {
        if (value instanceof Integer)
        {
          // Integer goes in as a CORBA long and Long as a longlong; WireUnpacker maps these back
          // to Integer and Long.
          any.insert_long(((Integer)value).intValue());
        }
        else if (value instanceof Long)
        {
          any.insert_longlong(((Long)value).longValue());
        }
        else if (value instanceof Boolean)
        {
          any.insert_boolean(((Boolean)value).booleanValue());
        }
        else if (value instanceof Double)
        {
          any.insert_double(((Double)value).doubleValue());
        }
        else if (value instanceof String)
        {
          // Strings go in as wide strings, and a char[] is first copied into a String.
          any.insert_wstring((String)value);
        }
        else if (value instanceof char[])
        {
          String o = new String((char[])value);
          any.insert_wstring(o);
        }
        else if (value instanceof Date)
        {
          // A Date is sent as a variant-date double; WireUnpacker turns a double back into a date
          // only when flag bit 0x10000000 is set.
          double variantDate = DateConversion.convertToVariantDate((Date)value, null);
          any.insert_double(variantDate);
        }
        else if (value instanceof Float)
        {
          any.insert_float(((Float)value).floatValue());
        }
      }
      // Clearing runs before setting, so a bit in both masks ends up set: flags 0x3 with clear 0x1
      // and set 0x1 give 0x3.
      flags &= ~clearMask;
      flags |= setMask;
      // The property id is turned back into its name for the wire.
      property wireProp = new property(IDHelper.idToName(prop.getID()), any, flags);
      output.add(wireProp);
    }
    return (property[]) output.toArray(new property[output.size()]);
  }

  /**
   * Returns a new CORBA property array containing the packed bag property contents.
   */
  public property[] pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive)
  {
    // Leaves every flag word unchanged.
    return pack(properties, includeMask, excludeMask, recursive, 0, 0);
  }

  /**
   * {@inheritDoc}
   */
  public IBagPacker getNestedPacker()
  {
    // A new packer is made on every call, once for each container property.
    return new WireOb3Packer();
  }

  // ////////////////////////////////////////////////////////////////////
  // member data
  // ////////////////////////////////////////////////////////////////////

  private final static ORB s_orb = ServiceMgrFactory.getServiceMgr().getORB();

}
