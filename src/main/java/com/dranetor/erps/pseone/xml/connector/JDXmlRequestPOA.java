/*
 * Servant base for XML requests: the ORB calls _invoke with an operation name, which is found by
 * binary search and dispatched to destroy or execXmlRequest handling. The execXmlRequest path
 * unmarshals four in arguments, calls the subclass and writes the out string. It turns a
 * JDXmlConnectorException into an exception reply.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
* Servant base class for <code>JDXmlRequest</code> implementations.
*/

abstract public class JDXmlRequestPOA extends Servant implements InvokeHandler, JDXmlRequestOperations 
{
  /**
   * Matches JDXmlRequestHelper.id(); _all_interfaces returns it for any POA and object ID.
   */
  static final String[] _ob_ids_ =
    { "IDL:connector/JDXmlRequest:1.0" };

  public JDXmlRequest _this ()
  {
    return JDXmlRequestHelper.narrow(super._this_object());
  }

  public JDXmlRequest _this (ORB orb)
  {
    return JDXmlRequestHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return _ob_ids_;
  }

  public OutputStream _invoke (String $method, InputStream _input, ResponseHandler handler)
  {
    OutputStream _output = null;
    // binary search of the sorted operation names
    String[] names = { "destroy", "execXmlRequest" };
    int left = 0;
    // The names must stay sorted. With "execXmlRequest", middle is 1 and matches at once, so
    // opsIndex is 1. With "destroy", "execXmlRequest" compares greater, right becomes 1, and
    // middle 0 matches.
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
          
        case 0: // connector/JDXmlRequest/destroy
          {
            _output = _OB_op_destroy(_input, handler);
            break;
          }

          

        case 1: // connector/JDXmlRequest/execXmlRequest
          {
            _output = _OB_op_execXmlRequest(_input, handler);
            break;
          }

            
        default: // bad operation
          {
            throw new BAD_OPERATION();
          }

      } // switch

    return _output;
  } // _invoke


  // helper methods
  
  private OutputStream _OB_op_destroy (InputStream _input, ResponseHandler handler)
  {
    OutputStream _output = null;
      destroy();
      // destroy takes no arguments and its reply carries no body.
      _output = handler.createReply();  
    return _output;
  }

  
  private OutputStream _OB_op_execXmlRequest (InputStream _input, ResponseHandler handler)
  {
    OutputStream _output = null;
    try 
      {
        String s = null;
        // Arguments are read in call order: request text, trOffset, mode, options. A CORBA long
        // maps to a Java int, and reordering these reads would misread the stream.
        s = _input.read_wstring();
        int trOffset = 0;
        trOffset = _input.read_long();
        int mode = 0;
        mode = _input.read_long();
        String options = null;
        options = _input.read_wstring();
        StringHolder res = null;
        // The subclass sets res.value, and whatever it holds after the call is written as a wide
        // string.
        res = new StringHolder();
        execXmlRequest(s, trOffset, mode, options, res);
        _output = handler.createReply();
        _output.write_wstring(res.value);
      } // try
    catch (JDXmlConnectorException e)
      {
        // Only JDXmlConnectorException becomes a user exception reply, serialized with its
        // repository ID and fields; other exceptions propagate out of this method.
        _output = handler.createExceptionReply();
        JDXmlConnectorExceptionHelper.write(_output, e);
      } // catch
    return _output;
  }

  
} // class JDXmlRequestPOA
