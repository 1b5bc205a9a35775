/*
 * Reads a CORBA property array, such as one built by WirePacker, back into Output entries of id,
 * Java value and flag. initialize stores the array and resets the index. Each next() call converts
 * one element, chosen by the TypeCode kind of its Any, and then advances the index. Values are
 * converted at once, so unpackRawValue is unsupported. Nested bags are handed to WireOb3Unpacker
 * instances through the shared factory.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.conversion.LongConversion;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.IPropertyFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCodePackage.BadKind;

/**
 * Provides an implementation of the IBagUnpacker interface for the raw CORBA property array
 * type.
 *
 *
 * @see IBagUnpacker
 */
public class WireUnpacker implements IBagUnpacker
{

  /**
   * default ctor
   */
  public WireUnpacker()
  {
    
  }

  /**
   * {@inheritDoc}
   */
  public void initialize(Object src)
  {
    // Only a property array is handled; for anything else the cast below throws
    // ClassCastException.
    LOG.assertTrue(src instanceof property[], "initialize(): source must be CORBA property array");
    m_properties = (property[])src;
    // Resetting the index lets the same instance be pointed at a new array.
    m_index = 0;
  }

  /**
   * {@inheritDoc}
   */
  public IBagUnpackerFactory getNestedUnpackerFactory()
  {
    return s_unpackerFactory;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isLazy()
  {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public Object unpackRawValue(Object rawValue, int type, IPropertyFactory containerFactory) throws UnsupportedOperationException 
  {
    throw new UnsupportedOperationException("This IBagUnpacker is not lazy. Operation not supported");
  }
  
  /**
   * {@inheritDoc}
   */
  public boolean hasNext()
  {
    // initialize must have run first, since m_properties starts as null.
    return (m_index < m_properties.length);
  }

  /**
   * {@inheritDoc}
   */
  public Object next()
  {
    IBagUnpacker.Output result;
    if (hasNext())
    {
      property prop = m_properties[m_index];
      Object value = null;
      // The kind of the Any's TypeCode picks the extraction below.
      int type = prop.value.type().kind().value();
      switch (type)
      {
        case TCKind._tk_short :
          // CORBA short and long both become Integer.
          value = IntegerConversion.getDefaultInteger(prop.value.extract_short());
          break;
        case TCKind._tk_long :
          value = IntegerConversion.getDefaultInteger(prop.value.extract_long());
          break;
        case TCKind._tk_float :
          value = new Float(prop.value.extract_float());
          break;
        case TCKind._tk_double :
          // This flag bit marks a double that holds a variant date, as with wireob2.
          if ((prop.flag & 0x10000000) != 0)
          {
            double dbl = prop.value.extract_double();
            value = DateConversion.convertVariantDate(dbl, null);
          }
          else
          {
            value = new Double(prop.value.extract_double());
          }
          break;
        case TCKind._tk_boolean :
          value = (prop.value.extract_boolean()) ? Boolean.TRUE : Boolean.FALSE;
          break;
        case TCKind._tk_string :
          value = prop.value.extract_string();
          break;
        // Only sequences of string or wstring are converted; other element kinds leave value null.
        case TCKind._tk_sequence :
          try
          {
            TypeCode contentType = prop.value.type().content_type();
            switch (contentType.kind().value())
            {
              case TCKind._tk_string :
                value = CORBASeqHelper.extractString(prop.value);
                break;
              case TCKind._tk_wstring :
                value = CORBASeqHelper.extractWString(prop.value);
                break;
            }
          }
          catch (BadKind badKind)
          {
            // A BadKind leaves value null, so the element is reported as unsupported; the
            // exception is logged only at debug level.
            if (LOG.isDebugEnabled())
            {
              LOG.debug("next() bad kind", badKind);
            }
          }
          break;
        case TCKind._tk_longlong :
          value = LongConversion.getDefaultLong(prop.value.extract_longlong());
          break;
        case TCKind._tk_wstring :
          value = prop.value.extract_wstring();
          break;
      }
      // The index advances even for unsupported elements, so iteration keeps moving.
      m_index++;
      if (value != null) {
        result = new Output(IDHelper.nameToID(prop.name), value, prop.flag);
      } else
      {
        // Kinds not listed above, and any branch that leaves value null, produce the
        // UNSUPPORTEDTYPE marker instead of an entry.
        result = Output.UNSUPPORTEDTYPE;
      }
    }
    else
    {
      // Null signals that the array has been used up.
      result = null;
    }
    return result;
  }

  /**
   * implementation of Iterator.remove()
   */
  public void remove()
  {
    // not implemented
  }

  // /////////////////////////////////////////////////////////////
  // helpers
  // /////////////////////////////////////////////////////////////
  
  private static class WireUnpackerFactory implements IBagUnpackerFactory
  {

    /**
     * default ctor
     */
    public WireUnpackerFactory()
    {
      
    }

    /**
     * {@inheritDoc}
     */
    public IBagUnpacker makeUnpacker()
    {
      // Nested values are read as wireob3 text, which matches WirePacker packing container values
      // with WireOb3Packer.
      return new WireOb3Unpacker();
    }
    
  }
  
  // /////////////////////////////////////////////////////////////
  // member data
  // /////////////////////////////////////////////////////////////

  /**
   * Source array.
   */
  private property[] m_properties = null;

  /**
   * Current position.
   */
  private int m_index;

  /**
   * One shared factory serves all instances of this unpacker.
   */
  private static final IBagUnpackerFactory s_unpackerFactory = new WireUnpackerFactory();
  
  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.WireUnpacker");
}
