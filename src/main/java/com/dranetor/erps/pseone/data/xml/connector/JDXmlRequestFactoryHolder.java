/*
 * Streamable holder for one JDXmlRequestFactory reference, used as an out or inout slot; it reads,
 * writes and reports its TypeCode through JDXmlRequestFactoryHelper.
 */
package com.dranetor.erps.pseone.data.xml.connector;

final public class JDXmlRequestFactoryHolder implements com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable
{
    public JDXmlRequestFactory value;
    
    public JDXmlRequestFactoryHolder ()
    {
    }
    
    public JDXmlRequestFactoryHolder (final JDXmlRequestFactory initial)
    {
	value = initial;
    }
    
    public void _read (final com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream istream)
    {
	// A nil reference on the wire leaves value null.
	value = JDXmlRequestFactoryHelper.read (istream);
    }
    
    public void _write (final com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream ostream)
    {
	JDXmlRequestFactoryHelper.write (ostream,value);
    }
    
    public com.dranetor.thirdparty.org.omg.CORBA.TypeCode _type ()
    {
	return JDXmlRequestFactoryHelper.type ();
    }
    
}
