/*
 * Walks a string of name=value pairs split by a delimiter character, turning each pair into an
 * Output that holds the name's ID from IDHelper and the URL-decoded value. initialize must be
 * called before iterating, because it sets the string and resets the read offset. next then moves
 * that offset past each pair until hasNext reports the end.
 */
package com.dranetor.celib.properties;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

public class URLUnpacker implements IBagUnpacker {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.celib.properties.URLUnpacker");

    /**
     * Nested unpackers always use the default '&' delimiter, whatever delimiter this instance was
     * built with.
     */
    private static final IBagUnpackerFactory s_bagUnpackerFactory = new URLUnpackerFactory();

    private String m_url;
    private int m_offset;
    private char m_delimiter;

    private static class URLUnpackerFactory implements IBagUnpackerFactory
    {

      @Override
      public IBagUnpacker makeUnpacker() {
          return new URLUnpacker();
      }
    }


    public URLUnpacker() {
        m_url = null;
        m_delimiter = '&';
    }

    /**
     * Leaves m_url null until initialize is called.
     */
    public URLUnpacker(char delimiter) {
        m_delimiter = delimiter;
    }

    @Override
    public void initialize(Object src) {
        LOG.assertTrue(src instanceof String, "initialize(): src should be string");
        String url = (String)src;
        m_url = url;
        m_offset = 0;
    }

    @Override
    public IBagUnpackerFactory getNestedUnpackerFactory() {
        return s_bagUnpackerFactory;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public Object unpackRawValue(Object rawValue, int type, IPropertyFactory bag) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This IBagUnpacker is not lazy. Operation not supported");
    }

    /**
     * Iteration stops once the offset reaches the string's length. For "a=1&", the offset is 4
     * after one pair, which equals the length.
     */
    @Override
    public boolean hasNext() {
        LOG.assertNotNull(m_url, "m_url is null.");
        return (m_offset < m_url.length());
    }

    @Override
    public Object next() {
        Object output = null;
        if (hasNext()) {
            // read in the name (must be present)
            int eq = m_url.indexOf('=', m_offset);
            LOG.assertTrue(eq != -1, "next(): must have non-empty name");
            // The search starts at the '=', so the value ends at the first delimiter after it. For
            // "a=1&b=2", eq is 1 and amp is 3, which gives name "a", value "1" and a next offset
            // of 4. A final pair with no delimiter runs to the end of the string.
            int amp = m_url.indexOf(m_delimiter, eq);
            if (amp == -1) {
                amp = m_url.length();
            }

            String name = m_url.substring(m_offset, eq);
            String valueStr = null;
            try {
                valueStr = URLDecoder.decode(m_url.substring(eq+1, amp));
            }
            catch(Exception e) {
                // decode failed, just leave valueStr null
                if (LOG.isWarnEnabled()) {
                    LOG.warn("next: decode failed", e);
                }
            }

            // map the name to its property ID
            Integer id = IDHelper.nameToID(name);

            // update offset
            m_offset = amp + 1;
            output = new Output(id, valueStr, 0);
        }

        return output;
    }

    @Override
    public void remove() {
        // Do Nothing
    }
}
