/*
 * Server-side base for SBAppInstance implementations: a subclass supplies the six operations, and
 * _invoke turns each incoming request into a call on them. _invoke finds the operation name by
 * binary search, then a private _OB_op_ method unmarshals arguments in wire order, calls the
 * operation, and writes either a normal reply with any out values or an exception reply carrying
 * SBQueryConnectorException. _this narrows the servant's object reference through
 * SBAppInstanceHelper.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class SBAppInstancePOA extends Servant implements InvokeHandler, com.dranetor.erps.siebel.query.connector.SBAppInstanceOperations {

	/**
	 * Repository ids this servant reports from _all_interfaces, the same id as
	 * SBAppInstanceHelper.id().
	 */
	static final String[] _ob_ids_ = {
		"IDL:connector/SBAppInstance:1.0",
	};

    public SBAppInstance _this() {
      return SBAppInstanceHelper.narrow(super._this_object());
    }

    public SBAppInstance _this(ORB orb) {
      return SBAppInstanceHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte[] objectId) {
      return _ob_ids_;
    }

    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler) {
	    OutputStream out = null;
	    // Must stay sorted by String.compareTo, and each name's position must match its case
	    // below; uppercase letters sort before lowercase, so AcquireTrans comes first.
	    final String[] _ob_names = new String[]{
	        "AcquireTrans",
	        "closeQuery",
	        "execQuery",
	        "logoff",
	        "logon",
	        "openQuery",
	    };

	    // binary search over the sorted operation names
	    int _ob_left = 0;
	    int _ob_right = _ob_names.length;
	    int _ob_index = -1;
	    // Example for "logon": m=3 gives "logoff", which compares lower, so left=4; m=5 gives
	    // "openQuery", higher, so right=5; m=4 matches and _ob_index becomes 4.
	    while (_ob_left < _ob_right) {
	        int _ob_m = (_ob_left + _ob_right) / 2;
	        int _ob_res = _ob_names[_ob_m].compareTo(method);
	        if (_ob_res == 0){
	          _ob_index = _ob_m;
              break;
	        }
	        if (_ob_res > 0){
	          _ob_right = _ob_m;
	        }
	        else {
	          _ob_left = _ob_m + 1;
	        }
	    }

		switch (_ob_index) {
	    case 0:
	         out = _OB_op_AcquireTrans(in, handler);
	        break;
	    case 1:
	         out = _OB_op_closeQuery(in, handler);
	        break;
	    case 2:
	         out = _OB_op_execQuery(in, handler);
	        break;
	    case 3:
	         out = _OB_op_logoff(in, handler);
	        break;
	    case 4:
	         out = _OB_op_logon(in, handler);
	        break;
	    case 5:
	         out = _OB_op_openQuery(in, handler);
	        break;
		// An unknown name leaves _ob_index at -1 and is rejected with BAD_OPERATION.
		default:
			throw new BAD_OPERATION();	
		}

		return out;
	}

    // op AcquireTrans
    private OutputStream _OB_op_AcquireTrans(InputStream in, ResponseHandler handler)
  	    {
		OutputStream out = null;
		SBTransObjHolder TransObj;
		
		try
		{
			// AcquireTrans takes no input; the holder starts empty and the implementation fills
			// it.
			TransObj =  new SBTransObjHolder(); 
			AcquireTrans(TransObj);
			// The reply is created only after the call succeeds, so a thrown
			// SBQueryConnectorException is sent as an exception reply instead; other exceptions
			// are not caught here.
			out = handler.createReply();
			SBTransObjHelper.write(out, TransObj.value );
		}
		catch( SBQueryConnectorException exn )
		{
		    out = handler.createExceptionReply();
		    SBQueryConnectorExceptionHelper.write(out, exn);
		}
      
		return out;
		}

    // op closeQuery
    private OutputStream _OB_op_closeQuery(InputStream in, ResponseHandler handler)
  	    {
		OutputStream out = null;
		try
		{
			// Arguments are read in declaration order, which must match how the caller wrote them.
			SBTransObj queryTransObj = SBTransObjHelper.read(in);
			SBTransObj parentTransObj = SBTransObjHelper.read(in);
			closeQuery(queryTransObj, parentTransObj);

			out = handler.createReply();
		}
		catch( SBQueryConnectorException exn )
		{
		    out = handler.createExceptionReply();
		    SBQueryConnectorExceptionHelper.write(out, exn);
		}

		return out;
		}

    // op execQuery
    private OutputStream _OB_op_execQuery(InputStream in, ResponseHandler handler)
  	    {
		OutputStream out = null;
		try
		{	
			SBTransObj queryTransObj = SBTransObjHelper.read(in);
			String queryExpr = in.read_wstring();
			String metaNameValPairList = in.read_wstring();
			// An IDL long maps to a Java int, hence read_long for struct_type and write_long for
			// the result.
			int struct_type = in.read_long();
		    boolean convError = in.read_boolean();
		    IntHolder recordSetObj = new IntHolder();
			
			execQuery(queryTransObj, queryExpr, metaNameValPairList, struct_type, convError, recordSetObj);

			out = handler.createReply();
			out.write_long(recordSetObj.value);
		}
		catch( SBQueryConnectorException exn )
		{
		    out = handler.createExceptionReply();
		    SBQueryConnectorExceptionHelper.write(out, exn);
		}

		return out;
		}
    // op logoff
    private OutputStream _OB_op_logoff(InputStream in, ResponseHandler handler)
  	    {
		OutputStream out = null;
		try
		{
			// logoff has no arguments and no results, so the reply carries nothing.
			logoff();

			out = handler.createReply();
		}
		catch( SBQueryConnectorException exn )
		{
		    out = handler.createExceptionReply();
		    SBQueryConnectorExceptionHelper.write(out, exn);
		}

		return out;
		}

    // op logon
    private OutputStream _OB_op_logon(InputStream in, ResponseHandler handler)
  	    {
		OutputStream out = null;
		try
		{
			String userName = in.read_wstring();
			String password = in.read_wstring();
			logon(userName, password);

			out = handler.createReply();
		}
		catch( SBQueryConnectorException exn )
		{
		    out = handler.createExceptionReply();
		    SBQueryConnectorExceptionHelper.write(out, exn);
		}

		return out;
	    }

    // op openQuery
    private OutputStream _OB_op_openQuery(InputStream in, ResponseHandler handler)
  	    {
		OutputStream out = null;
		SBTransObjHolder queryTransObj;
		try
		{	
			// queryTransObj is an out parameter: nothing is read for it and its value is written
			// after the call, so parentTransObj is the first value on the wire.
			queryTransObj = new SBTransObjHolder();
			SBTransObj parentTransObj = SBTransObjHelper.read(in);
			String BSName = in.read_wstring();
			String BCName = in.read_wstring();
			String queryExpr = in.read_wstring();
			String viewmode = in.read_wstring();
			openQuery(queryTransObj, parentTransObj, BSName, BCName, queryExpr, viewmode);

			out = handler.createReply();
			SBTransObjHelper.write(out, queryTransObj.value);
		}
		catch( SBQueryConnectorException exn )
		{
		    out = handler.createExceptionReply();
		    SBQueryConnectorExceptionHelper.write(out, exn);
		}

		return out;
		}
}
