/*
 * Wraps one JDXmlConnectorException as a Streamable for use where a CORBA holder is needed;
 * reading, writing and the TypeCode all go through JDXmlConnectorExceptionHelper.
 */
package com.dranetor.erps.pseone.data.xml.connector;

final public class JDXmlConnectorExceptionHolder implements com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable
{
    public JDXmlConnectorException value;
    
    public JDXmlConnectorExceptionHolder ()
    {
    }
    
    public JDXmlConnectorExceptionHolder (final JDXmlConnectorException initial)
    {
	value = initial;
    }
    
    /**
     * Replaces value with a newly read exception, dropping the previous one.
     */
    public void _read (final com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream istream)
    {
	value = JDXmlConnectorExceptionHelper.read (istream);
    }
    
    public void _write (final com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream ostream)
    {
	JDXmlConnectorExceptionHelper.write (ostream,value);
    }
    
    public com.dranetor.thirdparty.org.omg.CORBA.TypeCode _type ()
    {
	return JDXmlConnectorExceptionHelper.type ();
    }
    
}
