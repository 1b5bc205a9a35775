/*
 * Raises and describes errors for a right that was checked and denied. The static checkThrow
 * overloads ask a security info object whether a right is granted and, if it is not, throw
 * NoRight. NoRight always stores the right as a bare ID and, where it can, as a full IRightID
 * taken from the object's known rights. Its message parameters carry the right ID, the object
 * title and the object ID. Slot 0 is filled with the right's localized description only when a
 * message is requested.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKExceptionCode;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class SecurityInfoException extends SDKException
{

    public SecurityInfoException(String resourceID, String locID, String[] messageParams, Exception cause, int errorCode)
    {
        super(resourceID, locID, messageParams, cause, errorCode);
    }

    public SecurityInfoException(String[] msgParams, Exception cause, int errorCode)
    {
        super(msgParams, cause, errorCode);
    }

    /**
     * Dispatches on the concrete type so that the plugin-aware checkPluginRight is used; an
     * implementation that is neither SecurityInfo nor SecurityInfoBackward passes without any
     * check.
     */
    public static void checkThrow(ISecurityInfo securityInfo, int rightID)
    throws SDKException
    {
        if(securityInfo instanceof SecurityInfo)
        {
            SecurityInfo secInfo = (SecurityInfo)securityInfo;
            if(!secInfo.checkPluginRight(rightID))
                throwNoRightException(securityInfo.getKnownRights(), ((SecurityInfo)securityInfo).getObject(), rightID);
        } else
        if(securityInfo instanceof SecurityInfoBackward)
        {
            SecurityInfoBackward secInfo = (SecurityInfoBackward)securityInfo;
            if(!secInfo.checkPluginRight(rightID))
                throwNoRightException(securityInfo.getKnownRights(), ((SecurityInfoBackward)securityInfo).getObject(), rightID);
        }
    }

    /**
     * Translates the generic right into its form for objType through SecurityIDs, then checks and
     * reports that translated ID, so the exception names the right that was actually tested.
     */
    public static void checkThrow(ISecurityInfo securityInfo, int rightID, int objType)
    throws SDKException
    {
        int authenticRightID = SecurityIDs.getAuthenticRightID(rightID, objType);
        if(!securityInfo.checkRight(authenticRightID))
            throwNoRightException(securityInfo.getKnownRights(), ((SecurityInfo)securityInfo).getObject(), authenticRightID);
    }

    /**
     * A denial here goes through the NoRight constructor that looks the right up among the
     * object's plugin rights under the kind "Any".
     */
    public static void checkThrow(ISecurityInfo2 securityInfo, int rightID)
    throws SDKException
    {
        SecurityInfo2 secInfo = (SecurityInfo2)securityInfo;
        if(!secInfo.checkPluginRight(rightID))
            throw new NoRight(rightID, ((SecurityInfo2)securityInfo).getObject());
    }

    /**
     * Never returns normally: it scans the known rights for a matching ID. For example, known IDs
     * {3, 5} with rightID 5 throw NoRight carrying that IRightID, while rightID 7 falls through to
     * the constructor that takes only the int.
     */
    private static void throwNoRightException(IRightID rightIDs[], IInfoObject obj, int rightID)
    throws SDKException
    {
        for(int i = 0; i < rightIDs.length; i++)
        {
            IRightID rid = rightIDs[i];
            if(rid.getID() == rightID)
                throw new NoRight(rid, obj.getID(), obj.getTitle());
        }

        throw new NoRight(rightID, obj.getID(), obj.getTitle());
    }

    public static class ErrorCode
    {

        public static final int Error_Unknown = 0;
        public static final int Error_NoRight = 1;

        public ErrorCode()
        {
        }
    }

    public static class NoRight extends SecurityInfoException
    {

        public NoRight(int secID, IInfoObject obj)
        {
            // Slot 0 stays null here and is filled with the right's localized description when a
            // message is built; slots 1 to 3 hold the right ID, the title and the object ID.
            super(ServerMsgResourcesBundle.getBaseName(), LOC_ID, new String[] {
                null, Integer.toString(secID), obj.getTitle(), Integer.toString(obj.getID())
            }, null, SDKExceptionCode.Error_SecurityInfo_NoRight);
            initialize(secID, obj, "Any");
        }

        public NoRight(int secID, IInfoObject obj, String applicableKind)
        {
            super(ServerMsgResourcesBundle.getBaseName(), LOC_ID, new String[] {
                null, Integer.toString(secID), obj.getTitle(), Integer.toString(obj.getID())
            }, null, SDKExceptionCode.Error_SecurityInfo_NoRight);
            initialize(secID, obj, applicableKind);
        }

        public NoRight(int secID, int id, String title)
        {
            super(ServerMsgResourcesBundle.getBaseName(), LOC_ID, new String[] {
                null, Integer.toString(secID), title, Integer.toString(id)
            }, null, SDKExceptionCode.Error_SecurityInfo_NoRight);
            m_secID = secID;
            m_secRightID = null;
        }

        public NoRight(IRightID secRightID, int id, String title)
        {
            super(ServerMsgResourcesBundle.getBaseName(), LOC_ID, new String[] {
                null, Integer.toString(secRightID.getID()), title, Integer.toString(id)
            }, null, SDKExceptionCode.Error_SecurityInfo_NoRight);
            m_secID = secRightID.getID();
            m_secRightID = secRightID;
        }

        /**
         * Leaves m_secRightID null when the kind has no rights, when no right matches, or when the
         * lookup throws SDKException; the message methods then fall back to a RightID built from
         * m_secID.
         */
        private void initialize(int secID, IInfoObject obj, String applicableKind)
        {
            m_secID = secID;
            try
            {
                ISecurityInfo2 secInfo2 = obj.getSecurityInfo2();
                Set rights = (Set)secInfo2.getKnownRightsByPlugin().getPluginRights().get(applicableKind);
                if(rights == null)
                    return;
                Iterator iter = rights.iterator();
                do
                {
                    if(!iter.hasNext())
                        break;
                    IRightID rightID = (IRightID)iter.next();
                    // A match needs the same base ID and the owner flag that SecurityIDs derives
                    // for secID, and the first match wins.
                    if(rightID.getBaseID() == secID && rightID.isOwner() == SecurityIDs.isOwnerRight(secID))
                    {
                        m_secRightID = rightID;
                        break;
                    }
                } while(true);
            }
            catch(SDKException ex)
            {
                return;
            }
        }

        /**
         * Resolves the description on each call because it depends on the locale, and writes it
         * into slot 0 of the parameter array before the superclass formats the message.
         */
        public String getDetailMessage(Locale locale)
        {
            Object dummy[] = super.getCheckedExceptionMessageParams();
            if(m_secRightID == null)
                m_secRightID = new RightID(m_secID);
            dummy[0] = m_secRightID.getDescription(locale);
            return super.getDetailMessage(locale);
        }

        /**
         * Fills slot 0 the same way as getDetailMessage, so either entry point yields a complete
         * message.
         */
        public String getMessage(Locale locale)
        {
            Object dummy[] = super.getCheckedExceptionMessageParams();
            if(m_secRightID == null)
                m_secRightID = new RightID(m_secID);
            dummy[0] = m_secRightID.getDescription(locale);
            return super.getMessage(locale);
        }

        private int m_secID;
        private IRightID m_secRightID;
        /**
         * Resource key for the no-right message, shared by all four constructors.
         */
        private static final String LOC_ID;

        static 
        {
            LOC_ID = Integer.toString(49926);
        }
    }

}
