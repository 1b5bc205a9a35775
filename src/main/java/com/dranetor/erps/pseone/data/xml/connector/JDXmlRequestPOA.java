/*
 * Server-side skeleton for JDXmlRequest. _invoke finds the operation name in a sorted table and
 * calls a private method that unmarshals the arguments. That method calls the subclass's
 * execXmlRequest or destroy and writes either a normal reply or a user-exception reply. _this
 * narrows the servant's reference through JDXmlRequestHelper.
 */
package com.dranetor.erps.pseone.data.xml.connector;

/**
 * The primary operation that the ORB client will be invoking is the
 * execXmlRequest(). This is the actual communication helper and the one
 * that is responsible for requesting and transmitting the 
 * XML request.
 * 
 **/
abstract public class JDXmlRequestPOA
    extends com.dranetor.thirdparty.org.omg.PortableServer.Servant
    implements com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler, JDXmlRequestOperations
{
  static final String[] _ob_ids_ = {
	"IDL:connector/JDXmlRequest:1.0"
  };
  
    public JDXmlRequest _this () 
    {
	return JDXmlRequestHelper.narrow (super._this_object ());
    }
    
    public JDXmlRequest _this (com.dranetor.thirdparty.org.omg.CORBA.ORB orb) 
    {
	return JDXmlRequestHelper.narrow (super._this_object (orb));
    }
    
    public String[] _all_interfaces (com.dranetor.thirdparty.org.omg.PortableServer.POA poa,byte[] objectId)
    {
	return _ob_ids_;
    }
    
    public com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream _invoke (
	final String opName, 
	final com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in, 
	final com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler handler
    )
    {
	// Kept in String.compareTo order ("destroy" before "execXmlRequest") so the binary search
	// works; each index matches its switch case.
	final String[] _ob_names = {
	    "destroy"
	    ,"execXmlRequest"
	};
	
	int _ob_left = 0;
	int _ob_right = _ob_names.length;
	int _ob_index = -1;
	
	// For "execXmlRequest", m starts at 1 and matches at once, giving index 1. For "destroy",
	// "execXmlRequest" compares greater, so right drops to 1 and m 0 matches. No match leaves -1
	// and raises BAD_OPERATION.
	while (_ob_left < _ob_right) {
	    int _ob_m = (_ob_left + _ob_right) / 2;
	    final int _ob_res = _ob_names[_ob_m].compareTo (opName);
	    if (_ob_res == 0) {
		_ob_index = _ob_m;
		break;
	    } else if (_ob_res > 0) {
		_ob_right = _ob_m;
	    } else {
		_ob_left = _ob_m+1;
	    }
	}
	
	switch (_ob_index) {
	    case 0: { return _OB_op_destroy (in, handler);}
	    case 1: { return _OB_op_execXmlRequest (in, handler);}
		default: {
		  throw new com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION ();
		}
	}
    }

    private com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream _OB_op_destroy (com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in, com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
    {
	boolean exceptionOccurred = false;
	com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out = null;
	
	
	// destroy reads no arguments and sends an empty reply.
	this.destroy ();
	out = handler.createReply ();
	return out;
    }
    
    private com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream _OB_op_execXmlRequest (com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in, com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
    {
	boolean exceptionOccurred = false;
	com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out = null;
	
	try {
	    // Arguments are read in declaration order: request and realm as wide strings, and port and
	    // maxConn as 32-bit IDL longs mapped to int. This order must match what the caller writes.
	    final String i_request = in.read_wstring ();
	    final int i_port = in.read_long ();
	    final int i_maxConn = in.read_long ();
	    final String i_realm = in.read_wstring ();
	    // The response is an out parameter, so only an empty holder is created for the
	    // implementation to fill.
	    final com.dranetor.thirdparty.org.omg.CORBA.StringHolder i_response = new com.dranetor.thirdparty.org.omg.CORBA.StringHolder ();
	    
	    this.execXmlRequest (i_request,i_port,i_maxConn,i_realm,i_response);
	    
		out = handler.createReply ();
	    // A normal reply carries only the response wide string taken from the holder.
	    out.write_wstring (i_response.value);
	} catch (JDXmlConnectorException ex) {
	  // A JDXmlConnectorException is sent back as a user-exception reply through
	  // JDXmlConnectorExceptionHelper; anything else propagates out of _invoke.
	  out = handler.createExceptionReply ();
	  JDXmlConnectorExceptionHelper.write (out, ex);
	}
	return out;
    }
    
}
