/*
 * Parses URL-style text produced by URLPacker back into a sequence of Output records, one per
 * property. The caller must call initialize before hasNext or next. Each next call advances a
 * shared offset, and a leading segment before '?' is returned first as the class name.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.net.URLDecoder;

public class URLUnpacker
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.URLUnpacker");
	private String m_url;
    private int m_offset;
    private char m_delimiter;
    /**
     * When set, a value runs to the end of the text instead of stopping at the next delimiter.
     */
    private boolean m_ignoreDelimiter = false;

    public URLUnpacker()
    {
        m_url = null;
        m_delimiter = '&';
    }

    public URLUnpacker(char delimiter)
    {
        m_delimiter = delimiter;
    }

    public void initialize(Object src)
    {    	
    	if (LOG.isErrorEnabled() && !(src instanceof String)) 
    	{
			LOG.error("initialize(): src should be String");
		}
    
        String url = (String)src;
        m_url = url;
        m_offset = 0;
    }

    public URLUnpacker getNestedUnpacker()
    {
        // Returns this instance, so a nested read continues from the same offset.
        return this;
    }

    public static class Output
    {
        private Output()
        {
        }

        public Output(Integer id, Object value, int flags)
        {
            m_id = id;
            m_value = value;
            m_flags = flags;
        }

        public Integer m_id;
        public Object m_value;
        public int m_flags;
    }

    public void setIgnoreDelimiter(boolean ignore)
    {
        m_ignoreDelimiter = ignore;
    }

    public boolean hasNext()
    {
    	if (LOG.isErrorEnabled() && m_url == null) 
    	{
			LOG.error("m_url is null when it should be initialized");
		}
    	
        return m_offset < m_url.length();
    }

    public Object next()
    {
        // a leading "name?" part carries the class name
        if (m_offset == 0 && hasNext())
        {
            // This is checked only while the offset is zero, and the search covers the whole text.
            int delim = m_url.indexOf('?');
            if (delim != -1)
            {
                String valueStr = m_url.substring(0, delim);
                m_offset = delim+1;
                // The class name comes back with the HIDDEN flag, and plain pairs with 0.
                return new Output(URLPacker.CLASS_NAME, valueStr, PSProperty.HIDDEN);
            }
        }
    
        if (hasNext())
        {
        	
            int eq = m_url.indexOf('=', m_offset);
            if (LOG.isErrorEnabled() && eq == -1) 
            {
				LOG.error("next(): must have non-empty name");
			}
            
            int amp = m_url.length();
            if (!m_ignoreDelimiter)
            {
               // Example: for "Cls?A=1&B=x" the first call returns the class name "Cls" and sets
               // offset 4. The next call finds '=' at 5 and '&' at 7, giving A="1" and offset 8.
               // The last call gives B="x" with offset 12, after which hasNext is false.
               amp = m_url.indexOf(m_delimiter, eq);
               if (amp == -1)
               {
                   amp = m_url.length();
               }
            }

            String name = m_url.substring(m_offset, eq);
            String valueStr = null;
            try {
            	// Values are URL-decoded and always returned as strings with flags 0; a decoding
            	// failure is logged and leaves the value null.
            	valueStr = URLDecoder.decode(m_url.substring(eq+1, amp));
            } catch (Exception e) {
    			LOG.error("[JLin] " + e.getMessage(), e);            	
            }

            Integer id = PropertyIDs.nameToID(name);

            m_offset = amp+1;
            return new Output(id, valueStr, 0);
            
        }
        else
        {
            // Returns null once the text is used up.
            return null;
        }
    }

    public void remove()
    {
    }
}
