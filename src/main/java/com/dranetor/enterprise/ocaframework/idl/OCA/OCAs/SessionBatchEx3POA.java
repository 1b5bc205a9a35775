/*
 * Server-side CORBA skeleton that takes requests for a session and batch interface and hands each
 * one to an abstract operation that a subclass implements. The ORB calls _invoke with an operation
 * name. A binary search over a sorted name table finds an index, and a switch sends the request to
 * a private helper for that operation. Each helper reads the in-parameters from the request stream
 * in parameter order, calls the abstract method with holders for the out-parameters, then creates
 * a reply and writes the results to it. An oca_abuse thrown by an operation becomes an exception
 * reply instead; the only shared state is the static table of repository IDs.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInStreamHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Concrete servants extend this class and implement the SessionBatchEx3Operations methods. This
 * class supplies only the dispatch and marshalling, so adding an operation means changing the name
 * table, the switch and a new helper together.
 */
public abstract class SessionBatchEx3POA
    extends Servant
    implements InvokeHandler, SessionBatchEx3Operations
{

    /**
     * Repository IDs for this servant, listing the most derived interface first and then the
     * interfaces it extends. _all_interfaces hands out this array itself rather than a copy, so
     * changing an element would change what every later call reports.
     */
    static final String[] _ob_ids_ = { "IDL:OCA/OCAs/SessionBatchEx3:4.1",
        "IDL:OCA/OCAs/SessionBatchEx2:1.0", "IDL:OCA/OCAs/SessionBatchEx:1.0",
        "IDL:OCA/OCAs/SessionBatch:3.0", "IDL:OCA/OCAs/SessionEx:3.0",
        "IDL:OCA/OCAs/Session:3.0" };

    /**
     * Gets the object reference for this servant from the Servant base and narrows it through the
     * helper, so callers get a typed SessionBatchEx3 rather than a plain object reference.
     */
    public SessionBatchEx3 _this()
    {
        return SessionBatchEx3Helper.narrow(_this_object());
    }

    /**
     * Same as the no-argument form, but the caller names the ORB used to obtain the reference.
     */
    public SessionBatchEx3 _this(ORB orb)
    {
        return SessionBatchEx3Helper.narrow(_this_object(orb));
    }

    /**
     * Both arguments are ignored: every POA and object ID gets the same static list of six IDs.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return _ob_ids_;
    }

    /**
     * Entry point the ORB uses for each incoming request. It returns the reply stream built by the
     * chosen helper, or throws BAD_OPERATION when the name is not in the table.
     */
    public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        // Sorted so the operation can be found by binary search
        String[] operationNames = { "AdmGetUserId", "AdmGetUserName", "AdmValidateGroup",
            "AdmValidateUser", "AssignAlias", "ChangePassword", "ChangePasswordEx",
            "ComponentLogoffEx", "GetLogonToken", "GetLogonTokenEx", "GetLogonTokenEx2",
            "GetPasswordExpiry", "GetSecondaryCredential", "GetSecondaryCredential2",
            "GetSessionToken", "GetTemporaryStorageFolderId", "GetUserInfo",
            "GetUserInfoEx2", "GetV7LogonToken", "Process", "ReleaseToken",
            "ReleaseTokenEx", "ReleaseTokenEx2", "RemoveSecondaryCredential",
            "SessionLogoffEx", "SetSecondaryCredential", "SetSecondaryCredential2",
            "UserLogoff", "UserLogoffEx", "free", "processSerializedBatch" };
        // Stays -1 when the search ends without a match, which sends control to the default branch
        // of the switch.
        int opFound = -1;
        int nLow = 0;
        // The upper bound is exclusive, so the search window is operationNames[nLow..nHigh-1], and
        // the window is empty once nLow reaches nHigh.
        int nHigh = operationNames.length;
        int nSearch;
        int nCmp;

        // For opName "Process", the window 0..31 gives index 15; "GetTemporaryStorageFolderId"
        // sorts before it, so nLow becomes 16. Index 23, "RemoveSecondaryCredential", sorts after,
        // so nHigh becomes 23. Index 19 then matches. compareTo is case-sensitive and compares
        // UTF-16 code units, so the lowercase names free and processSerializedBatch belong after
        // every capitalised name. The table must keep that order or some lookups can miss.
        while (nLow < nHigh) {
            // With 31 entries, the sum of the two bounds stays far below int overflow.
            nSearch = (nLow + nHigh) / 2;
            nCmp = operationNames[nSearch].compareTo(opName);
            if (nCmp == 0) {
                opFound = nSearch;
                break;
            } else if (nCmp > 0) {
                nHigh = nSearch;
            } else {
                nLow = nSearch + 1;
            }
        }
        // Each case number is the position of its name in operationNames. Inserting a name shifts
        // every later index, so the cases must be renumbered along with the table.
        switch (opFound) {
        case 0:
            out = _invoke_AdmGetUserId(in, rh);
            break;
        case 1:
            out = _invoke_AdmGetUserName(in, rh);
            break;
        case 2:
            out = _invoke_AdmValidateGroup(in, rh);
            break;
        case 3:
            out = _invoke_AdmValidateUser(in, rh);
            break;
        case 4:
            out = _invoke_AssignAlias(in, rh);
            break;
        case 5:
            out = _invoke_ChangePassword(in, rh);
            break;
        case 6:
            out = _invoke_ChangePasswordEx(in, rh);
            break;
        case 7:
            out = _invoke_ComponentLogoffEx(in, rh);
            break;
        case 8:
            out = _invoke_GetLogonToken(in, rh);
            break;
        case 9:
            out = _invoke_GetLogonTokenEx(in, rh);
            break;
        case 10:
            out = _invoke_GetLogonTokenEx2(in, rh);
            break;
        case 11:
            out = _invoke_GetPasswordExpiry(in, rh);
            break;
        case 12:
            out = _invoke_GetSecondaryCredential(in, rh);
            break;
        case 13:
            out = _invoke_GetSecondaryCredential2(in, rh);
            break;
        case 14:
            out = _invoke_GetSessionToken(in, rh);
            break;
        case 15:
            out = _invoke_GetTemporaryStorageFolderId(in, rh);
            break;
        case 16:
            out = _invoke_GetUserInfo(in, rh);
            break;
        case 17:
            out = _invoke_GetUserInfoEx2(in, rh);
            break;
        case 18:
            out = _invoke_GetV7LogonToken(in, rh);
            break;
        case 19:
            out = _invoke_Process(in, rh);
            break;
        case 20:
            out = _invoke_ReleaseToken(in, rh);
            break;
        case 21:
            out = _invoke_ReleaseTokenEx(in, rh);
            break;
        case 22:
            out = _invoke_ReleaseTokenEx2(in, rh);
            break;
        case 23:
            out = _invoke_RemoveSecondaryCredential(in, rh);
            break;
        case 24:
            out = _invoke_SessionLogoffEx(in, rh);
            break;
        case 25:
            out = _invoke_SetSecondaryCredential(in, rh);
            break;
        case 26:
            out = _invoke_SetSecondaryCredential2(in, rh);
            break;
        case 27:
            out = _invoke_UserLogoff(in, rh);
            break;
        case 28:
            out = _invoke_UserLogoffEx(in, rh);
            break;
        case 29:
            out = _invoke_free(in, rh);
            break;
        case 30:
            out = _invoke_processSerializedBatch(in, rh);
            break;
        // Reached only for names missing from the table, including names that differ only in case,
        // since the match is exact.
        default:
            throw new BAD_OPERATION();
        }

        return out;

    } // _invoke

    // Helper methods to process each method

    private OutputStream _invoke_AdmGetUserId(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // Reads the domain ID, then the user name, as wide strings. The order must match the
            // caller's marshalling, because the stream carries no field names.
            java.lang.String _domainId = in.read_wstring();
            java.lang.String _userName = in.read_wstring();
            // Holders carry the out-parameters: the operation fills in value, and the reply writes
            // whatever is there after the call.
            StringHolder _authType = new StringHolder();

            StringHolder _userId = new StringHolder();
            int $result = AdmGetUserId(_domainId, _userName, _authType, _userId);
            // The reply is created only after the operation returns. If the operation throws
            // oca_abuse, no normal reply has been started, and the catch can build an exception
            // reply instead.
            out = rh.createReply();
            // The status code goes first, then the out-parameters in parameter order: auth type,
            // then user ID.
            STATUSHelper.write(out, $result);
            out.write_wstring(_authType.value);

            out.write_wstring(_userId.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_AdmGetUserName(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // Mirrors AdmGetUserId with the roles swapped: the user ID comes in and the user name
            // goes out, again after the auth type.
            java.lang.String _domainId = in.read_wstring();
            java.lang.String _userId = in.read_wstring();
            StringHolder _authType = new StringHolder();

            StringHolder _userName = new StringHolder();
            int $result = AdmGetUserName(_domainId, _userId, _authType, _userName);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            out.write_wstring(_authType.value);

            out.write_wstring(_userName.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_AdmValidateGroup(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The outcome is reported only through the returned status and the auth type; there is
            // no other out-parameter.
            java.lang.String _domainId = in.read_wstring();
            java.lang.String _groupId = in.read_wstring();
            StringHolder _authType = new StringHolder();

            int $result = AdmValidateGroup(_domainId, _groupId, _authType);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            out.write_wstring(_authType.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_AdmValidateUser(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // Same wire layout as AdmValidateGroup, with a user ID in place of the group ID.
            java.lang.String _domainId = in.read_wstring();
            java.lang.String _userId = in.read_wstring();
            StringHolder _authType = new StringHolder();

            int $result = AdmValidateUser(_domainId, _userId, _authType);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            out.write_wstring(_authType.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_AssignAlias(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The payload arrives as an octet sequence read by BufferHelper and is passed on
            // without being examined here. The reply carries only the status.
            byte[] _encryptedInformation = BufferHelper.read(in);
            int $result = AssignAlias(_encryptedInformation);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_ChangePassword(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The old password is read before the new one. Both are wide strings, so swapping the
            // two reads would silently swap their meanings.
            java.lang.String _oldPassword = in.read_wstring();
            java.lang.String _newPassword = in.read_wstring();
            int $result = ChangePassword(_oldPassword, _newPassword);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_ChangePasswordEx(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // Byte-array variant of ChangePassword: both values are octet sequences, old then new.
            byte[] _oldEncPswd = BufferHelper.read(in);
            byte[] _newEncPswd = BufferHelper.read(in);
            int $result = ChangePasswordEx(_oldEncPswd, _newEncPswd);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_ComponentLogoffEx(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The operation takes no arguments, so the request stream is not read at all.
            int $result = ComponentLogoffEx();
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetLogonToken(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            java.lang.String _securityHint = in.read_wstring();
            // IDL unsigned longs map to Java int, so values above 2147483647 arrive negative. For
            // example, 4294967295 reads as -1, and the operation must treat the bits as unsigned.
            int _turnOver = in.read_ulong();
            int _timeOut = in.read_ulong();
            SeqOctetHolder _logonData = new SeqOctetHolder();
            // The logon data comes back as bytes in the SeqOctetHolder and is written out with
            // BufferHelper.
            int $result = GetLogonToken(_securityHint, _turnOver, _timeOut, _logonData);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            BufferHelper.write(out, _logonData.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetLogonTokenEx(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            java.lang.String _securityHint = in.read_wstring();
            int _turnOver = in.read_ulong();
            int _timeOut = in.read_ulong();
            // Same inputs as GetLogonToken, but the token comes back as a wide string rather than
            // bytes.
            StringHolder _logonToken = new StringHolder();
            int $result = GetLogonTokenEx(_securityHint, _turnOver, _timeOut, _logonToken);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            out.write_wstring(_logonToken.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetLogonTokenEx2(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            java.lang.String _securityHint = in.read_wstring();
            int _turnOver = in.read_ulong();
            int _timeOut = in.read_ulong();
            // Same three inputs again, with the token returned as an octet sequence.
            SeqOctetHolder _logonToken = new SeqOctetHolder();
            int $result = GetLogonTokenEx2(_securityHint, _turnOver, _timeOut, _logonToken);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            BufferHelper.write(out, _logonToken.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetPasswordExpiry(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The value is written as an unsigned long after the status. A negative Java int in
            // the holder therefore goes out as a large unsigned number, for example -1 as
            // 4294967295.
            IntHolder _expiryInSeconds = new IntHolder();
            int $result = GetPasswordExpiry(_expiryInSeconds);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            out.write_ulong(_expiryInSeconds.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetSecondaryCredential(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The auth type chooses which credential comes back; the credential is returned as a
            // wide string.
            java.lang.String _authType = in.read_wstring();
            StringHolder _credential = new StringHolder();
            int $result = GetSecondaryCredential(_authType, _credential);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            out.write_wstring(_credential.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetSecondaryCredential2(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            java.lang.String _authType = in.read_wstring();
            SeqOctetHolder _credential = new SeqOctetHolder();
            // Byte-array counterpart of GetSecondaryCredential, with the same request layout.
            int $result = GetSecondaryCredential2(_authType, _credential);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            BufferHelper.write(out, _credential.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetSessionToken(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The token and its hash are separate out-parameters, written in that order after the
            // status.
            int _tokenType = in.read_ulong();
            SeqOctetHolder _token = new SeqOctetHolder();
            SeqOctetHolder _tokenHash = new SeqOctetHolder();
            int $result = GetSessionToken(_tokenType, _token, _tokenHash);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            BufferHelper.write(out, _token.value);

            BufferHelper.write(out, _tokenHash.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetTemporaryStorageFolderId(InputStream in,
        ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            int $result = GetTemporaryStorageFolderId();
            out = rh.createReply();
            // Unlike most operations here, the returned int is written directly as an unsigned
            // long with no STATUSHelper call, so the reply holds only this value.
            out.write_ulong($result);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetUserInfo(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // No input is read. The operation fills the four holders, which are written in the
            // order ID, name, description, org unit.
            StringHolder _userId = new StringHolder();
            StringHolder _userName = new StringHolder();
            StringHolder _userDesc = new StringHolder();
            StringHolder _orgUnit = new StringHolder();
            int $result = GetUserInfo(_userId, _userName, _userDesc, _orgUnit);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            out.write_wstring(_userId.value);

            out.write_wstring(_userName.value);

            out.write_wstring(_userDesc.value);

            out.write_wstring(_orgUnit.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetUserInfoEx2(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            StringHolder _userId = new StringHolder();
            StringHolder _userName = new StringHolder();
            StringHolder _userDesc = new StringHolder();
            StringHolder _orgUnit = new StringHolder();
            // Extends GetUserInfo's reply with the auth type as a fifth string at the end, so the
            // first four fields keep their positions.
            StringHolder _authType = new StringHolder();
            int $result = GetUserInfoEx2(_userId, _userName, _userDesc, _orgUnit,
                _authType);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            out.write_wstring(_userId.value);

            out.write_wstring(_userName.value);

            out.write_wstring(_userDesc.value);

            out.write_wstring(_orgUnit.value);

            out.write_wstring(_authType.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_GetV7LogonToken(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // Takes only the security hint, with no turnover or timeout values, and returns the
            // logon data as bytes.
            java.lang.String _securityHint = in.read_wstring();
            SeqOctetHolder _logonData = new SeqOctetHolder();
            int $result = GetV7LogonToken(_securityHint, _logonData);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
            BufferHelper.write(out, _logonData.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_Process(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The whole input chunk array is read before the call; the output chunks come back
            // through the holder.
            BatchInChunk[] _in = BatchInStreamHelper.read(in);
            BatchOutStreamHolder out1 = new BatchOutStreamHolder();
            // The operation returns nothing, so the reply holds only the output chunk stream and
            // no status code.
            Process(_in, out1);
            out = rh.createReply();
            BatchOutStreamHelper.write(out, out1.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_ReleaseToken(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The token to release is read as an octet sequence; the reply holds only the status.
            byte[] _logonData = BufferHelper.read(in);
            int $result = ReleaseToken(_logonData);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_ReleaseTokenEx(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // Wide-string form of the token release, again replying with status only.
            java.lang.String _logonToken = in.read_wstring();
            int $result = ReleaseTokenEx(_logonToken);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_ReleaseTokenEx2(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // Octet-sequence form, read the same way as in ReleaseToken.
            byte[] _logonToken = BufferHelper.read(in);
            int $result = ReleaseTokenEx2(_logonToken);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_RemoveSecondaryCredential(InputStream in,
        ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The auth type names the credential to remove; the reply carries only the status.
            java.lang.String _authType = in.read_wstring();
            int $result = RemoveSecondaryCredential(_authType);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_SessionLogoffEx(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // No arguments are read; only the status is written.
            int $result = SessionLogoffEx();
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_SetSecondaryCredential(InputStream in,
        ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The auth type is read first and the credential second, matching the order of the
            // operation's parameters.
            java.lang.String _authType = in.read_wstring();
            java.lang.String _credential = in.read_wstring();
            int $result = SetSecondaryCredential(_authType, _credential);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_SetSecondaryCredential2(InputStream in,
        ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            java.lang.String _authType = in.read_wstring();
            // Here the credential is bytes, so the second read uses BufferHelper instead of
            // read_wstring.
            byte[] _credential = BufferHelper.read(in);
            int $result = SetSecondaryCredential2(_authType, _credential);
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_UserLogoff(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // No request data is read; the status is the whole reply.
            int $result = UserLogoff();
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_UserLogoffEx(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // Same wire layout as UserLogoff.
            int $result = UserLogoffEx();
            out = rh.createReply();
            STATUSHelper.write(out, $result);
        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

    private OutputStream _invoke_free(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        // Nothing is read or written: free runs first, then an empty reply is created. There is no
        // catch here, so any exception it throws passes straight out of _invoke.
        free();
        out = rh.createReply();
        return out;
    }

    private OutputStream _invoke_processSerializedBatch(InputStream in, ResponseHandler rh)
    {
        OutputStream out = null;
        try {
            // The batch arrives as one opaque octet sequence read with SeqOctetHelper rather than
            // BufferHelper. The serialized result comes back through the holder.
            byte[] serializedBatchIn = SeqOctetHelper.read(in);
            SeqOctetHolder serializedBatchOut = new SeqOctetHolder();
            processSerializedBatch(serializedBatchIn, serializedBatchOut);
            out = rh.createReply();
            // No status comes before the output bytes, since the operation itself returns nothing.
            SeqOctetHelper.write(out, serializedBatchOut.value);

        } catch (oca_abuse ex) {
            out = rh.createExceptionReply();
            oca_abuseHelper.write(out, ex);
        }

        return out;
    }

}
