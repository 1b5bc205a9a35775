/*
 * Streamable holder for one JDXmlRequest reference, filled by the factory's createXmlReq as its
 * out parameter and marshalled through JDXmlRequestHelper.
 */
package com.dranetor.erps.pseone.data.xml.connector;

final public class JDXmlRequestHolder implements com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable
{
    public JDXmlRequest value;
    
    public JDXmlRequestHolder ()
    {
    }
    
    public JDXmlRequestHolder (final JDXmlRequest initial)
    {
	value = initial;
    }
    
    public void _read (final com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream istream)
    {
	// A nil reference read from the stream sets value to null.
	value = JDXmlRequestHelper.read (istream);
    }
    
    public void _write (final com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream ostream)
    {
	JDXmlRequestHelper.write (ostream,value);
    }
    
    public com.dranetor.thirdparty.org.omg.CORBA.TypeCode _type ()
    {
	return JDXmlRequestHelper.type ();
    }
    
}
