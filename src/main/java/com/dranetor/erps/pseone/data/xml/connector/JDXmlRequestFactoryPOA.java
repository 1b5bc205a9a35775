/*
 * Server-side skeleton for the request factory. The ORB calls _invoke with an operation name,
 * which is looked up in a sorted name table. The matching private method calls the subclass's
 * createXmlReq or destroy and writes the reply. Subclasses supply the operations, and _this turns
 * the servant into a typed reference through JDXmlRequestFactoryHelper.narrow.
 */
package com.dranetor.erps.pseone.data.xml.connector;

/**
 * This object holds the communication request details. Essentially, it
 * serves as the ORB client's control mechanism to the actual execution of
 * the XML request.
 * 
 **/
abstract public class JDXmlRequestFactoryPOA
    extends com.dranetor.thirdparty.org.omg.PortableServer.Servant
    implements com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler, JDXmlRequestFactoryOperations
{
  /**
   * Repository ids this servant reports from _all_interfaces; the single entry equals
   * JDXmlRequestFactoryHelper.id().
   */
  static final String[] _ob_ids_ = {
	"IDL:connector/JDXmlRequestFactory:1.0"
  };
  
    public JDXmlRequestFactory _this () 
    {
	return JDXmlRequestFactoryHelper.narrow (super._this_object ());
    }
    
    public JDXmlRequestFactory _this (com.dranetor.thirdparty.org.omg.CORBA.ORB orb) 
    {
	return JDXmlRequestFactoryHelper.narrow (super._this_object (orb));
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
	// Must stay sorted in String.compareTo order for the binary search below, and each position
	// must match its case label in the switch.
	final String[] _ob_names = {
	    "createXmlReq"
	    ,"destroy"
	};
	
	int _ob_left = 0;
	int _ob_right = _ob_names.length;
	int _ob_index = -1;
	
	// For "createXmlReq", left 0 and right 2 give m 1; "destroy" compares greater, so right
	// becomes 1, then m 0 matches and the index is 0. An unknown name such as "foo" ends with
	// index -1 and gets BAD_OPERATION.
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
	    case 0: { return _OB_op_createXmlReq (in, handler);}
	    case 1: { return _OB_op_destroy (in, handler);}
		default: {
		  throw new com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION ();
		}
	}
    }

    private com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream _OB_op_createXmlReq (com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in, com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
    {
	boolean exceptionOccurred = false;
	com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out = null;
	
	try {
	    final JDXmlRequestHolder i_request = new JDXmlRequestHolder ();
	    
	    // createXmlReq has no input arguments, so nothing is read from in; the implementation
	    // fills the holder's value, which becomes the reply.
	    this.createXmlReq (i_request);
	    
		out = handler.createReply ();
	    JDXmlRequestHelper.write (out,i_request.value);
	} catch (JDXmlConnectorException ex) {
	  // A JDXmlConnectorException becomes a user-exception reply carrying its id, status and both
	  // strings; other exceptions are not caught here.
	  out = handler.createExceptionReply ();
	  JDXmlConnectorExceptionHelper.write (out, ex);
	}
	return out;
    }
    
    private com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream _OB_op_destroy (com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in, com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
    {
	boolean exceptionOccurred = false;
	com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out = null;
	
	
	// destroy has neither arguments nor results, so the reply is empty.
	this.destroy ();
	out = handler.createReply ();
	return out;
    }
    
}
