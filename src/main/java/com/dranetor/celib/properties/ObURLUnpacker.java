package com.dranetor.celib.properties;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

/**
 * Reads "Class?name=value&name=value" back into property outputs, one pair per next call.
 */
public class ObURLUnpacker implements IBagUnpacker
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.celib.properties.ObURLUnpacker");

	private String  m_url;
	private int     m_offset;
    private static final IBagUnpacker.IBagUnpackerFactory s_bagUnpackerFactory = new ObURLUnpackerFactory();

	private char    m_delimiter;

    public ObURLUnpacker()
    {
		m_url = null;
        m_delimiter = '&';
    }

    public ObURLUnpacker(char delimiter)
    {
        m_delimiter = delimiter;
    }

	public void initialize(Object src)
	{
		LOG.assertTrue(src instanceof String,"initialize(): src should be String");
		String url = (String) src;
		m_url = url;

		m_offset = 0;
	}

    public IBagUnpacker.IBagUnpackerFactory getNestedUnpackerFactory()
    {
        return s_bagUnpackerFactory;
    }

    public boolean isLazy()
    {
        return false;
    }

    public Object unpackRawValue(Object rawValue, int type, IPropertyFactory bag) throws UnsupportedOperationException
    {
        throw new UnsupportedOperationException("This IBagUnpacker is not lazy. "
            + "Operation not supported");
    }

	public boolean hasNext()
	{
		LOG.assertNotNull(m_url, "m_url is null.");
		// make sure offset is less than length
		return m_offset < m_url.length();
	}

	public Object next()
	{
		// Only the first call looks for '?'; the text before it becomes the class name.
		if (m_offset == 0 && hasNext())
		{
			// try to find the class name here - if it isn't there, then class name
			// is the first property - else class name is followed by a '?' character
			int delim = m_url.indexOf('?');
			if (delim != -1)
			{
				String valueStr = m_url.substring(0, delim);
				m_offset = delim + 1;
				// make us a new Property w/class name
				return new IBagUnpacker.Output(ObURLPacker.CLASS_NAME, valueStr,
					Property.HIDDEN);
			}
		}

		if (hasNext())
		{
			// get the next name-value pair
			// format of m_url is [name]=[value]{delim}[name]=[value]{delim}...
			int eq = m_url.indexOf('=', m_offset);
			// Reading a pair requires an '='; text after the last delimiter that has none fails
			// here.
			LOG.assertTrue(eq != -1,"next(): must have non-empty name");

			//Search for the next delimiter starting at eq
			int amp = m_url.indexOf(m_delimiter, eq);
			if (amp == -1) {
				//If we didn't find a delimiter, consider the rest of string to be part of value
				amp = m_url.length();
			}

			//Get the name between our m_offset and eq
			String name = m_url.substring(m_offset, eq);
			String valueStr = null;
			try
			{
                // If decoding fails, valueStr remains null, and the property is still returned
                // with a null value.
                valueStr = URLDecoder.decode(m_url.substring(eq+1, amp));
            }
            catch(Exception e)
            {
                // consume this exception so an undecodable value does not break unpacking
                if (LOG.isWarnEnabled()) LOG.warn("next: decode failed", e);
            }

			Integer id = IDHelper.nameToID(name);
			// The next read starts after the delimiter; past the end, hasNext returns false.
			m_offset = amp + 1;
			return new IBagUnpacker.Output(id, valueStr, 0);
		}

		return null;
	}

	public void remove()
	{
	}

    private static class ObURLUnpackerFactory implements IBagUnpacker.IBagUnpackerFactory
    {
        public IBagUnpacker makeUnpacker()
        {
            return new ObURLUnpacker();
        }
    }
}
