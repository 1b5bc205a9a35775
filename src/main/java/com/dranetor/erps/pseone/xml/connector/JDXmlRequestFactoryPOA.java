/*
 * Servant base for the request factory: a subclass supplies createXmlReq and destroy, and the ORB
 * calls _invoke with an operation name. _invoke finds the name by binary search and hands the
 * stream to a per-operation method. That method calls the subclass, then builds a normal or
 * exception reply.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
* Servant base class for <code>JDXmlRequestFactory</code> implementations.
*/

abstract public class JDXmlRequestFactoryPOA extends Servant implements InvokeHandler, JDXmlRequestFactoryOperations 
{
  /**
   * The only repository ID this servant reports; it equals JDXmlRequestFactoryHelper.id().
   */
  static final String[] _ob_ids_ =
    { "IDL:connector/JDXmlRequestFactory:1.0" };

  public JDXmlRequestFactory _this ()
  {
    // narrow turns the activated object reference into the typed interface, wrapping it in a stub
    // if needed.
    return JDXmlRequestFactoryHelper.narrow(super._this_object());
  }

  public JDXmlRequestFactory _this (ORB orb)
  {
    return JDXmlRequestFactoryHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return _ob_ids_;
  }

  public OutputStream _invoke (String $method, InputStream _input, ResponseHandler handler)
  {
    OutputStream _output = null;
    // binary search of the sorted operation names
    String[] names = { "createXmlReq", "destroy" };
    // The names array must stay sorted for the search to work. For example, with "createXmlReq":
    // middle is 1, "destroy" compares greater, so right becomes 1; middle 0 then matches and
    // opsIndex is 0. An unknown name leaves opsIndex at -1.
    int left = 0;
    int right = names.length;
    int opsIndex = -1;
    while (left < right)
      {
        int middle = (left + right) / 2;
        int result = names[middle].compareTo($method);
        if (result == 0)
          {
            opsIndex = middle;
            break;
          }
        if (result > 0)
          {
            right = middle;
          }
        else
          {
            left = middle + 1;
          }
      }
    switch (opsIndex)
      {
          
        case 0: // connector/JDXmlRequestFactory/createXmlReq
          {
            _output = _OB_op_createXmlReq(_input, handler);
            break;
          }

          

        case 1: // connector/JDXmlRequestFactory/destroy
          {
            _output = _OB_op_destroy(_input, handler);
            break;
          }

            
        // Any name not found ends here as BAD_OPERATION.
        default: // bad operation
          {
            throw new BAD_OPERATION();
          }

      } // switch

    return _output;
  } // _invoke


  // helper methods
  
  private OutputStream _OB_op_createXmlReq (InputStream _input, ResponseHandler handler)
  {
    OutputStream _output = null;
    try 
      {
        JDXmlRequestHolder r = null;
          r = new JDXmlRequestHolder();
          createXmlReq(r);
          // The reply is created only after createXmlReq returns, so a thrown
          // JDXmlConnectorException yields an exception reply instead. The out parameter is sent
          // as an object reference.
          _output = handler.createReply();
          JDXmlRequestHelper.write(_output, r.value);      
      } // try
    catch (JDXmlConnectorException e)
      {
        _output = handler.createExceptionReply();
        JDXmlConnectorExceptionHelper.write(_output, e);
      } // catch
    return _output;
  }

  private OutputStream _OB_op_destroy (InputStream _input, ResponseHandler handler)
  {
    OutputStream _output = null;
      destroy();
      _output = handler.createReply();  
    return _output;
  }


} // class JDXmlRequestFactoryPOA
