/*
 * Reads an XRL string back into properties one entry at a time. initialize stores the text and
 * puts the cursor after the prefix, and hasNext reports whether text remains. Each next call
 * parses the entry at the cursor, moves the cursor past its '&', and returns an Output holding the
 * property ID, the decoded value and the flags. Nested unpackers come from one shared factory that
 * makes a new XRLUnpacker each time, so each keeps its own cursor.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.IPropertyFactory;
import com.dranetor.celib.properties.URLDecoder;

/**
 * See XRLPacker class for further details.
 * 
 * This unpacker is not lazy: the next() method parses each property of the
 * XRL in full.
 */
public class XRLUnpacker implements IBagUnpacker
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.XRLUnpacker");

    private static final IBagUnpackerFactory s_bagUnpackerFactory = new XRLUnpackerFactory();

    protected static final String XRL_PREFIX = "wireob01://";

    private String m_xrl = null;
    /**
     * Index where the next entry's name begins. It starts at the prefix length and ends one past
     * the text length after the last entry.
     */
    private int m_offset;

    public XRLUnpacker()
    {
    }

    public void initialize(Object src)
    {
        // Must run before hasNext or next, which read m_xrl; the type and prefix are checked only
        // through LOG.assertTrue.
        LOG.assertTrue(src instanceof String, "initialize(): source must be string");
        String xrl = (String) src;
        LOG.assertTrue(xrl.startsWith(XRL_PREFIX), "initialize(): this should really an XRL");
        m_xrl = xrl;
        m_offset = XRL_PREFIX.length();
    }

    public IBagUnpackerFactory getNestedUnpackerFactory()
    {
        return s_bagUnpackerFactory;
    }

    public boolean isLazy()
    {
        return false;
    }

    public Object unpackRawValue(Object rawValue, int type, IPropertyFactory bag) throws UnsupportedOperationException
    {
        throw new UnsupportedOperationException("This IBagUnpacker is not lazy. Operation not supported");
    }

    public boolean hasNext()
    {
        LOG.assertNotNull(m_xrl, "m_xrl is null.");
        return m_offset < m_xrl.length();
    }

    public Object next()
    {
        //
        // Extract the next element from the XRL.
        //
        Object result = null;
        if (hasNext())
        {
            int eq;
            // Example: with "Count=5,0,3&" at the cursor, eq, comma1 and comma2 split out name
            // Count, value 5, flags 0 and type 3, which gives Integer 5.
            eq = m_xrl.indexOf('=', m_offset);
            LOG.assertTrue(eq != -1, "next(): must have non-empty value");

            // the value is followed by the flags and the type
            int comma1 = m_xrl.indexOf(',', eq + 1);
            LOG.assertTrue(comma1 != -1, "next(): there should always be 3 parts to the value");
            int comma2 = m_xrl.indexOf(',', comma1 + 1);
            // The search starts at the second comma, so the type runs up to the next '&', or to
            // the end of the text on the last entry.
            int amp = m_xrl.indexOf('&', comma2);
            if (amp == -1)
            {
                amp = m_xrl.length();
            }
            String name = m_xrl.substring(m_offset, eq);
            // Only the value is URL-decoded; the name, flags and type are read as written.
            String valueStr = URLDecoder.decode(m_xrl.substring(eq + 1, comma1));
            String flagStr = m_xrl.substring(comma1 + 1, comma2);
            String typeStr = m_xrl.substring(comma2 + 1, amp);

            int flag = Integer.parseInt(flagStr);
            int type = Integer.parseInt(typeStr);

            Object o = null;
            // Types 2 and 3 give Integer, 23 gives Long, 18 and 27 give String, and 8 gives
            // Boolean (any nonzero number is true). Any other type leaves the value null.
            switch (type)
            {
            case 2:
            case 3:
                o = Integer.valueOf(valueStr);
                break;
            case 23:
                o = Long.valueOf(valueStr);
                break;
            case 7:
                // this flag marks a date written as a variant date
                if ((flag & 0x10000000) != 0)
                {
                    o = DateConversion.convertVariantDate(Double.parseDouble(valueStr), null);
                }
                else
                {
                    o = Double.valueOf(valueStr);
                }
                break;
            case 18:
            case 27:
                o = valueStr;
                break;
            case 8:
                o = Integer.parseInt(valueStr) != 0 ? Boolean.TRUE : Boolean.FALSE;
                break;
            default:
                break;
            }

            Integer propertyId = IDHelper.nameToID(name);

            m_offset = amp + 1; // Advance past ampersand
            result = new Output(propertyId, o, flag);
        }

        return result;
    }

    public void remove()
    {
    }

    /**
     *         An object factory for instances of XRLUnpacker.
     */
    private static class XRLUnpackerFactory implements IBagUnpackerFactory
    {
        public IBagUnpacker makeUnpacker()
        {
            return new XRLUnpacker();
        }
    }
}
