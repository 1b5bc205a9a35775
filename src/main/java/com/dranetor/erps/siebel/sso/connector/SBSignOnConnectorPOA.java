/*
 * Server-side skeleton that takes a CORBA request for the SBSignOnConnector interface, finds the
 * requested operation by name, and passes it to one private unmarshalling method per operation.
 * Each of those methods reads the arguments from the request stream in declared order and calls
 * the abstract operation that a concrete subclass supplies. Only after that call does it create
 * the reply stream and write the result. Out parameters are passed as fresh holder objects that
 * the subclass fills in, and a declared SBSignOnConnectorException becomes an exception reply
 * instead of a normal one.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/** 
 * This encapsulates the SBSignOnConnector Corba Service definition
 * The actual implementation needs to derive from this class
 * 
 */
public abstract class SBSignOnConnectorPOA extends Servant implements InvokeHandler, com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorOperations
{
    /**
     * Repository ID list returned by _all_interfaces for every POA and object ID; it names the
     * single IDL interface this servant implements.
     */
    static final String[] _ob_ids_ = {
        "IDL:connector/SBSignOnConnector:1.0"};

    /**
     * Gets a reference to this servant through the base Servant and narrows it via the helper, so
     * callers receive an SBSignOnConnector rather than a plain CORBA object.
     */
    public com.dranetor.erps.siebel.sso.connector.SBSignOnConnector _this()
    {
        return com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorHelper.narrow(
        super._this_object());
    }

    /**
     * Same as the no-argument form, but the caller chooses the ORB used to obtain the reference.
     */
    public com.dranetor.erps.siebel.sso.connector.SBSignOnConnector _this(com.dranetor.thirdparty.org.omg.CORBA.ORB orb)
    {
        return com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorHelper.narrow(
        super._this_object(orb));
    }

    /**
     * The POA and object ID are ignored, and the same static array is returned each time, so a
     * caller that modified it would change it for every later call.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return _ob_ids_;
    }

    /**
     * Entry point the ORB calls for each request: opName is looked up in the name table, and the
     * matching index selects the handler that reads arguments from in and builds the reply through
     * handler.
     */
    public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
    {
        
        // The binary search below requires this table to stay sorted by String.compareTo, and each
        // position must equal the case label that dispatches it. Adding an operation means
        // inserting it in order and renumbering the cases after it.
        final String[] _ob_names = {
            "authByUsrPwd",
            "getAllRoles",
            "getAllUsers",
            "getDomain",
            "getRoleDesc",
            "getRoleUsers",
            "getUserDesc",
            "getUserRoles",
            "isRoleExists",
            "isUserExists",
            "isUserInRoles"
        };
        
        // Half-open search range [left, right); the index stays -1 when no name matches.
        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;
        while(_ob_left < _ob_right)
        {
            // Example for "getRoleDesc": the range 0..11 probes 5 ("getRoleUsers", greater), so
            // right becomes 5. It then probes 2 ("getAllUsers", smaller), so left becomes 3, and
            // then probes 4, which matches.
            int _ob_m = (_ob_left + _ob_right) / 2;
            int _ob_res = _ob_names[_ob_m].compareTo(opName);
            if(_ob_res == 0)
            {
                _ob_index = _ob_m;
                break;
            }
            // A table entry greater than opName means any match lies left of the midpoint.
            if(_ob_res > 0)
                _ob_right = _ob_m;
            else
                _ob_left = _ob_m + 1;
        }
        
        switch(_ob_index)
        {
        case 0:  // authByUsrPwd
            return _OB_op_authByUsrPwd(in, handler);

        case 1:  // getAllRoles
            return _OB_op_getAllRoles(in, handler);

        case 2:  // getAllUsers
            return _OB_op_getAllUsers(in, handler);

        case 3:  // getDomain
            return _OB_op_getDomain(in, handler);

        case 4:  // getRoleDesc
            return _OB_op_getRoleDesc(in, handler);

        case 5:  // getRoleUsers
            return _OB_op_getRoleUsers(in, handler);

        case 6:  // getUserDesc
            return _OB_op_getUserDesc(in, handler);

        case 7:  // getUserRoles
            return _OB_op_getUserRoles(in, handler);

        case 8:  // isRoleExists
            return _OB_op_isRoleExists(in, handler);

        case 9:  // isUserExists
            return _OB_op_isUserExists(in, handler);

        case 10:  // isUserInRoles
            return _OB_op_isUserInRoles(in, handler);

        // Reached when the search left the index at -1, meaning opName is not one of the eleven
        // names in the table.
        default:
            throw new BAD_OPERATION();
        }
    }

    /**
     * Reads two wide strings in order and replies with the short returned by authByUsrPwd.
     */
    private OutputStream _OB_op_authByUsrPwd(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String _ob_a0 = in.read_wstring();
            String _ob_a1 = in.read_wstring();
            // The operation runs before createReply, so if it throws SBSignOnConnectorException no
            // normal reply has been started and the catch block can create an exception reply
            // instead.
            short _ob_r = authByUsrPwd(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_short(_ob_r);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            // The declared exception is marshalled into the exception reply, and that stream is
            // returned like a normal result; other runtime exceptions are not caught here and
            // leave the method.
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads no arguments; the subclass fills the holder's value with an array of wide strings,
     * which WStrSeqHelper writes as the only reply value.
     */
    private OutputStream _OB_op_getAllRoles(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // A new holder is created for each call, so no value carries over between requests.
            com.dranetor.erps.siebel.sso.connector.WStrSeqHolder _ob_ah0 = new com.dranetor.erps.siebel.sso.connector.WStrSeqHolder();
            getAllRoles(_ob_ah0);
            out = handler.createReply();
            com.dranetor.erps.siebel.sso.connector.WStrSeqHelper.write(out, _ob_ah0.value);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Same shape as getAllRoles, but delegates to getAllUsers.
     */
    private OutputStream _OB_op_getAllUsers(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            com.dranetor.erps.siebel.sso.connector.WStrSeqHolder _ob_ah0 = new com.dranetor.erps.siebel.sso.connector.WStrSeqHolder();
            getAllUsers(_ob_ah0);
            out = handler.createReply();
            com.dranetor.erps.siebel.sso.connector.WStrSeqHelper.write(out, _ob_ah0.value);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Unlike the other handlers, this one has no catch block, so any exception thrown by getDomain
     * leaves _invoke instead of producing an exception reply. The value comes back through a
     * StringHolder and is written as a wide string.
     */
    private OutputStream _OB_op_getDomain(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        com.dranetor.thirdparty.org.omg.CORBA.StringHolder _ob_ah0 = new com.dranetor.thirdparty.org.omg.CORBA.StringHolder();
        getDomain(_ob_ah0);
        out = handler.createReply();
        out.write_wstring(_ob_ah0.value);
        return out;
    }

    /**
     * Reads one wide string, passes an empty StringHolder for the result, and writes the holder's
     * value as a wide string.
     */
    private OutputStream _OB_op_getRoleDesc(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String _ob_a0 = in.read_wstring();
            com.dranetor.thirdparty.org.omg.CORBA.StringHolder _ob_ah1 = new com.dranetor.thirdparty.org.omg.CORBA.StringHolder();
            getRoleDesc(_ob_a0, _ob_ah1);
            out = handler.createReply();
            out.write_wstring(_ob_ah1.value);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads one wide string and replies with the wide-string array that the subclass puts into the
     * holder.
     */
    private OutputStream _OB_op_getRoleUsers(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String _ob_a0 = in.read_wstring();
            com.dranetor.erps.siebel.sso.connector.WStrSeqHolder _ob_ah1 = new com.dranetor.erps.siebel.sso.connector.WStrSeqHolder();
            getRoleUsers(_ob_a0, _ob_ah1);
            out = handler.createReply();
            com.dranetor.erps.siebel.sso.connector.WStrSeqHelper.write(out, _ob_ah1.value);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Same pattern as getRoleDesc, delegating to getUserDesc.
     */
    private OutputStream _OB_op_getUserDesc(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String _ob_a0 = in.read_wstring();
            com.dranetor.thirdparty.org.omg.CORBA.StringHolder _ob_ah1 = new com.dranetor.thirdparty.org.omg.CORBA.StringHolder();
            getUserDesc(_ob_a0, _ob_ah1);
            out = handler.createReply();
            out.write_wstring(_ob_ah1.value);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Same pattern as getRoleUsers, delegating to getUserRoles.
     */
    private OutputStream _OB_op_getUserRoles(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String _ob_a0 = in.read_wstring();
            com.dranetor.erps.siebel.sso.connector.WStrSeqHolder _ob_ah1 = new com.dranetor.erps.siebel.sso.connector.WStrSeqHolder();
            getUserRoles(_ob_a0, _ob_ah1);
            out = handler.createReply();
            com.dranetor.erps.siebel.sso.connector.WStrSeqHelper.write(out, _ob_ah1.value);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Reads one wide string and replies with a single boolean.
     */
    private OutputStream _OB_op_isRoleExists(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String _ob_a0 = in.read_wstring();
            boolean _ob_r = isRoleExists(_ob_a0);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Same as isRoleExists, but delegates to isUserExists.
     */
    private OutputStream _OB_op_isUserExists(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String _ob_a0 = in.read_wstring();
            boolean _ob_r = isUserExists(_ob_a0);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Arguments are read in declared order, first a wide string and then a wide-string sequence;
     * swapping the two reads would misread the request bytes.
     */
    private OutputStream _OB_op_isUserInRoles(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String _ob_a0 = in.read_wstring();
            // WStrSeqHelper decodes the sequence into a String[] that is passed straight to
            // isUserInRoles.
            String[] _ob_a1 = com.dranetor.erps.siebel.sso.connector.WStrSeqHelper.read(in);
            boolean _ob_r = isUserInRoles(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_boolean(_ob_r);
        }
        catch(SBSignOnConnectorException _ob_ex)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, _ob_ex);
        }
        return out;
    }

}
