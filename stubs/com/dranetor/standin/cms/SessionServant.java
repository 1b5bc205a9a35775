/*
 * Stand-in for the central management server: the Session service of one logged on session: user information, logon tokens, logoff, and the security batch that answers rights checks.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.*;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchExPOA;
import com.dranetor.thirdparty.org.omg.CORBA.NO_IMPLEMENT;
import com.dranetor.sdk.occa.security.internal.serializer.*;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class SessionServant extends SessionBatchExPOA
{
    static final short ERR_SESSION_EXPIRED = 10504;

    private final CmsStandIn m_cms;
    private final CmsStandIn.Session m_session;

    SessionServant(CmsStandIn cms, CmsStandIn.Session session)
    {
        m_cms = cms;
        m_session = session;
    }

    static final short ERR_BAD_BATCH = 10507;
    static final int ERR_NOT_SUPPORTED = 10508;
    static final short ERR_WRONG_PASSWORD = 10509;

    /**
     * The answer to one security call, computed from the objects, users and rights the stand-in
     * holds; a call it does not know fails.
     */
    private SerializableCommand answer(SerializableCommand command, SecurityType tag, int index)
    {
        if (command instanceof CheckRightBoolCommand)
        {
            CheckRightBoolCommand c = (CheckRightBoolCommand) command;
            return new CheckRightBoolResult(granted(c.objectID, m_session.userID, c.rightID, null, Rights.SCOPE_THIS));
        }
        if (command instanceof CheckRightBoolScopedCommand)
        {
            CheckRightBoolScopedCommand c = (CheckRightBoolScopedCommand) command;
            return new CheckRightBoolResult(granted(c.objectID, m_session.userID, c.rightID, c.objectType, c.scope));
        }
        if (command instanceof CheckRightBoolCommandForPrincipal)
        {
            CheckRightBoolCommandForPrincipal c = (CheckRightBoolCommandForPrincipal) command;
            return new CheckRightBoolResult(granted(c.objectID, c.principalID, c.rightID, null, Rights.SCOPE_THIS));
        }
        if (command instanceof CheckRightBoolScopedForPrincipalCommand)
        {
            CheckRightBoolScopedForPrincipalCommand c = (CheckRightBoolScopedForPrincipalCommand) command;
            return new CheckRightBoolResult(granted(c.objectID, c.principalID, c.rightID, c.objectType, c.scope));
        }
        SerializableCommand result = SecurityAnswers.answer(m_cms, m_session, command, tag, index);
        return result != null ? result : new CallFailureResult(tag.getTag(), index, ERR_NOT_SUPPORTED, new java.util.ArrayList());
    }

    /**
     * The stand-in's rights rule: the Administrator has every right on every object, and a user
     * has every right on the objects he owns and on his own user object; others have the rights
     * granted them explicitly on the object or inherited from its folders (see Rights), a denial winning.
     */
    static boolean granted(CmsStandIn cms, int objectID, int principalID, int rightID, String kind, int scope)
    {
        ObjectStore.Entry user = cms.m_store.get(principalID);
        if (user != null && "Administrator".equalsIgnoreCase(user.name) || objectID == principalID)
        {
            return true;
        }
        ObjectStore.Entry object = cms.m_store.get(objectID);
        if (object != null && object.props.getItem(PropertyIDs.SI_OWNERID) != null
            && object.props.getInt(PropertyIDs.SI_OWNERID) == principalID)
        {
            return true;
        }
        return Boolean.TRUE.equals(cms.m_rights.decide(cms.m_store, objectID, principalID, rightID, kind, scope));
    }

    private boolean granted(int objectID, int principalID, int rightID, String kind, int scope)
    {
        return granted(m_cms, objectID, principalID, rightID, kind, scope);
    }

    /** a call on a session that has logged off is refused */
    private void check() throws oca_abuse
    {
        if (m_session.loggedOff)
        {
            throw CmsStandIn.abuse(ERR_SESSION_EXPIRED, "The session has been logged off.");
        }
    }

    public int AdmGetUserId(String arg0, String arg1, StringHolder holder2, StringHolder holder3) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int AdmGetUserName(String arg0, String arg1, StringHolder holder2, StringHolder holder3) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int AdmValidateGroup(String arg0, String arg1, StringHolder holder2) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int AdmValidateUser(String arg0, String arg1, StringHolder holder2) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    /** checks the old password of the session's user and keeps the new one */
    public int ChangePassword(String oldPassword, String newPassword) throws oca_abuse
    {
        check();
        if (!m_cms.changePassword(m_session.user, oldPassword, newPassword))
        {
            throw CmsStandIn.abuse(ERR_WRONG_PASSWORD, "The old password is not correct.");
        }
        return 0;
    }

    public int GetLogonToken(String clientComputerName, int validMinutes, int validLogons, SeqOctetHolder holder3) throws oca_abuse
    {
        check();
        try
        {
            holder3.value = m_cms.createToken(m_session, validMinutes, validLogons).getBytes("UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    public int GetPasswordExpiry(IntHolder holder0) throws oca_abuse
    {
        check();
        holder0.value = 0;
        return 0;
    }

    /** a value kept for the session's user under a name ("" when none is kept) */
    public int GetSecondaryCredential(String name, StringHolder holder1) throws oca_abuse
    {
        check();
        holder1.value = m_cms.secondaryCredential(m_session.user, name);
        return 0;
    }

    public int GetUserInfo(StringHolder holder0, StringHolder holder1, StringHolder holder2, StringHolder holder3) throws oca_abuse
    {
        check();
        holder0.value = m_session.user;
        holder1.value = "";
        holder2.value = "#" + m_session.userID;
        holder3.value = m_session.auth;
        return 0;
    }

    public int GetV7LogonToken(String arg0, SeqOctetHolder holder1) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int ReleaseToken(byte[] token) throws oca_abuse
    {
        check();
        try
        {
            return m_cms.releaseToken(new String(token, "UTF-8")) ? 0 : 1;
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public int SetSecondaryCredential(String name, String value) throws oca_abuse
    {
        check();
        m_cms.setSecondaryCredential(m_session.user, name, value);
        return 0;
    }

    public int UserLogoff() throws oca_abuse
    {
        check();
        m_cms.logoff(m_session);
        return 0;
    }

    public void free()
    {

    }

    public int GetLogonTokenEx(String clientComputerName, int validMinutes, int validLogons, StringHolder holder3) throws oca_abuse
    {
        check();
        holder3.value = m_cms.createToken(m_session, validMinutes, validLogons);
        return 0;
    }

    public int ReleaseTokenEx(String token) throws oca_abuse
    {
        check();
        return m_cms.releaseToken(token) ? 0 : 1;
    }

    /** the older batch form: each chunk answered with the same rules as the serialized batch */
    public void Process(BatchInChunk[] chunks, BatchOutStreamHolder holder1) throws oca_abuse
    {
        check();
        java.util.List<BatchOutChunk> out = new java.util.ArrayList<BatchOutChunk>();
        for (int i = 0; i < chunks.length; i++)
        {
            SecurityAnswers.answer(m_cms, m_session, chunks[i], i, out);
        }
        holder1.value = out.toArray(new BatchOutChunk[out.size()]);
    }

    public void processSerializedBatch(byte[] batch, SeqOctetHolder holder1) throws oca_abuse
    {
        check();
        SecurityDeserializer in = new SecurityDeserializer(batch);
        SecuritySerializer out = new SecuritySerializer();
        int index = 0;
        try
        {
            while (in.hasMore())
            {
                SecurityType tag = SecurityType.getEnumForTag(in.readByte());
                SerializableCommand command = SecurityCommandFactory.getCommandForTag(tag);
                command.read(in);
                SerializableCommand result = answer(command, tag, index++);
                out.writeByte(result.getTypeTag().getTag());
                out.writeObject(result);
            }
        }
        catch (java.io.IOException e)
        {
            throw CmsStandIn.abuse(ERR_BAD_BATCH, "The security batch could not be read: " + e);
        }
        holder1.value = out.retrieveBuffer();
    }
}
