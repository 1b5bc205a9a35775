/*
 * Defines the framework's exception, which carries an array of message parameters, an int error
 * code and an optional message ID from the IDL. Each nested subclass builds the parameter array in
 * a fixed order and gets its code from the inherited getExceptionCode, passing the cause and an
 * SDKExceptionCode value. Most subclasses also pass a ServerMsgIDs message ID. convertToOcaAbuse
 * packs the code and parameters into an oca_abuse, but only when a message ID was set.
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.celib.exception.AbstractException;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_id;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKExceptionCode;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;

/**
 * Represents an exception in the OCA framework system.
 */
public class OCAFrameworkException extends AbstractException {

    /**
     * Constructor for OCAFrameworkException.
     * 
     * @param message a message describing the exception.
     * @param cause the original exception thrown (if applicable). use null if no original exception was thrown.
     * @param errCode an int code describing the exception.
     */
    public OCAFrameworkException(String[] message, Throwable cause, int errCode) {
        // No message ID is stored here, so m_messageID stays -1 and convertToOcaAbuse returns null
        // for exceptions built this way, including CMSSocket, SSLMissingArgument and
        // SSLFileOpenError.
        super(message, cause, errCode);
    }

    /**
     * Constructor for OCAFrameworkException that takes the additional message id parameter
     * 
     * @param message a message describing the exception.
     * @param cause the original exception thrown (if applicable). use null if no original exception was thrown.
     * @param errCode an int code describing the exception.
     * @param messageID an int code describing the exception in the oca idl
     */
    public OCAFrameworkException(String[] message, Throwable cause, int errCode, int messageID) {
        super(message, cause, errCode);
        // The ID is kept so convertToOcaAbuse can put a message_id first in the message array;
        // without it, no oca_abuse is produced.
        m_messageID = messageID;
    }

    /**
     * Error codes of the OCA framework exceptions.
     */
    public static class ErrorCode {
        /**
         * Codes run from 0 to 16, but the nested subclasses below pass SDKExceptionCode values
         * rather than these constants.
         */
        public static final int Error_Unknown = 0;
        public static final int Error_LogonFailover = 1;
        public static final int Error_NotFoundInDirectory = 2;
        public static final int Error_InvalidCMSPort = 3;
        public static final int Error_CMSSocket = 4;
        public static final int Error_ServiceConnection = 5;
        public static final int Error_ServiceListing = 6;
        public static final int Error_ClusterDown = 7;
        public static final int Error_CMSNotUnique = 8;
        public static final int Error_AllServersDown = 9;
        public static final int Error_CommunicationError = 10;
        public static final int Error_ServerGroupNotFound = 11;
        public static final int Error_ServiceNotFound = 12;
        public static final int Error_SSLMissingArgument = 13;
        public static final int Error_SSLFileOpenError = 14;
        public static final int Error_ServerError = 15;
        public static final int Error_AllServicesDown = 16;
    }

    public static class ServerError extends OCAFrameworkException {

        public ServerError(String server, Exception e) {

            // The server name is the only message parameter; the error code depends on the cause
            // through getExceptionCode.
            super(new String[] { server },
                    e,
                    getExceptionCode(e, SDKExceptionCode.Error_ServerError),
                    ServerMsgIDs.IDS_OCAFW_SERVER_ERROR);

        }
    };

    public static class LogonFailover extends OCAFrameworkException {

        public LogonFailover(String server, Exception e) {

            super(new String[] { server },
                    e,
                    getExceptionCode(e, SDKExceptionCode.Error_LogonFailover),
                    ServerMsgIDs.IDS_OCAFW_LOGON_FAILOVER);

        }
    }

    public static class NotFoundInDirectory extends OCAFrameworkException {

        public NotFoundInDirectory(String server, Exception e) {

            super(new String[] { server },
                    e,
                    getExceptionCode(e, SDKExceptionCode.Error_NotFoundInDirectory),
                    ServerMsgIDs.IDS_OCAFW_NOT_IN_DIR);

        }
    }

    public static class InvalidCMSPort extends OCAFrameworkException {

        /**
         * The IPv6 message is picked only when the server string has two colons and the first is
         * not at index 0. For "host:6400", the first colon is at 4 and indexOf(":", 5) is -1, so
         * the plain ID is kept. For "fe80::1:6400", the colons are at 4 and 5, so the IPv6 ID is
         * used. The server must be non-null because indexOf is called on it.
         */
        private static int getMsgId(String server) {
            int msgId = ServerMsgIDs.IDS_OCAFW_INVALID_PORT;
            int firstColon = server.indexOf(":");
            int secondColon = server.indexOf(":", firstColon + 1);

            if ((firstColon > 0) && (secondColon > 0)) {
                msgId = ServerMsgIDs.IDS_OCAFW_INVALID_PORT_IPV6;
            }

            return msgId;
        }

        public InvalidCMSPort(String server, Exception e) {
            super(new String[] { server },
                    e,
                    getExceptionCode(e, SDKExceptionCode.Error_InvalidCMSPort),
                    getMsgId(server));
        }

    }

    public static class CMSSocket extends OCAFrameworkException {

        public CMSSocket(String server, Exception e) {

            // Only three arguments are passed, so this exception has no message ID and cannot be
            // converted to an oca_abuse.
            super(new String[] { server },
                    e,
                    getExceptionCode(e, SDKExceptionCode.Error_CMSSocket));

        }
    }

    public static class ServiceConnection extends OCAFrameworkException {

        public ServiceConnection(String svc, String svr, String aps, String uri, Exception e) {

            // The parameter order is service, server, APS; the uri argument is accepted but does
            // not go into the message parameters.
            super(new String[] { svc, svr, aps },
                    e,
                    getExceptionCode(e, SDKExceptionCode.Error_ServiceConnection),
                    ServerMsgIDs.IDS_OCAFW_SVC_CONNECTION);

        }

        /**
         * With no cause, the SDK code is used directly instead of going through getExceptionCode.
         */
        public ServiceConnection(String svc, String svr, String aps, String uri) {
            super(new String[] { svc, svr, aps },
                    null,
                    SDKExceptionCode.Error_ServiceConnection, ServerMsgIDs.IDS_OCAFW_SVC_CONNECTION);
        }

    }

    public static class ServiceListing extends OCAFrameworkException {

        public ServiceListing(String svr, String aps, String uri, Exception e) {

            super(new String[] { svr, aps },
                    e,
                    getExceptionCode(e, SDKExceptionCode.Error_ServiceListing),
                    ServerMsgIDs.IDS_OCAFW_SVC_LISTING);

        }
    }

    public static class AllServersDown extends OCAFrameworkException {

        public AllServersDown(String aps, String cluster, String kind, String criteria, Exception cause) {
            // The four parameters keep the order aps, cluster, kind, criteria, which the message
            // text indexes by position.
            super(new String[] { aps, cluster, kind, criteria },
                    cause,
                    getExceptionCode(cause, SDKExceptionCode.Error_AllServersDown),
                    ServerMsgIDs.IDS_OCAFW_SERVERS_DOWN);

        }
    }

    public static class AllServicesDown extends OCAFrameworkException {

        public AllServicesDown(String aps, String cluster, String kind, String service, Exception cause) {
            super(new String[] { aps, cluster, kind, service },
                    cause,
                    getExceptionCode(cause, SDKExceptionCode.Error_AllServicesDown),
                    ServerMsgIDs.IDS_OCAFW_SERVICES_DOWN);

        }
    }

    public static class CommunicationError extends OCAFrameworkException {
        public CommunicationError(String server, Throwable cause) {
            super(new String[] { server },
                    cause,
                    getExceptionCode(cause, SDKExceptionCode.Error_CommunicationError),
                    ServerMsgIDs.IDS_OCAFW_COMM_ERROR);
        }
    }

    public static class ServerGroupNotFound extends OCAFrameworkException {
        public ServerGroupNotFound(String groupIDs, String server, Exception cause) {
            super(new String[] { groupIDs, server },
                    cause,
                    getExceptionCode(cause, SDKExceptionCode.Error_ServerGroupNotFound),
                    ServerMsgIDs.IDS_OCAFW_SERVERGROUP);
        }
    }

    public static class ServiceNotFound extends OCAFrameworkException {
        public ServiceNotFound(String svc, String server) {
            // Has no cause, so the error code is always the fixed SDK value.
            super(new String[] { svc, server },
                    null,
                    SDKExceptionCode.Error_ServiceNotFound,
                    ServerMsgIDs.IDS_OCAFW_SVC_NOTFOUND);
        }
    }

    public static class SSLMissingArgument extends OCAFrameworkException {

        public SSLMissingArgument(String name) {
            // Without a message ID, this exception yields null from convertToOcaAbuse.
            super(new String[] { name }, null, SDKExceptionCode.Error_SSLMissingArgument);
        }
    }

    public static class SSLFileOpenError extends OCAFrameworkException {

        public SSLFileOpenError(String filename, Exception ex) {
            // The cause's own message becomes the second parameter, so ex must be non-null here.
            super(new String[] { filename, ex.getMessage() }, ex, getExceptionCode(ex, SDKExceptionCode.Error_SSLFileOpenError));
        }

    }

    // the message ID of the exception in the oca idl, or -1 if there is none
    private int m_messageID = -1;

    // package-level converter to oca_abuse
    oca_abuse convertToOcaAbuse() {

        oca_abuse abuse = new oca_abuse();

        // The cast to short keeps only the low 16 bits, so a code above 32767 wraps to a negative
        // value.
        abuse.errCode = (short) this.getExceptionCode();

        String params[] = this.getMessageParams();

        // create a message_union array
        message_union messages[] = new message_union[params.length + 1];

        // create the first message_union
        message_union msg_id = new message_union();

        // and fill in a message_id, if necessary
        int messageID = m_messageID;

        // The array is sized params.length + 1 so the message_id can sit in slot 0 ahead of the
        // strings. For example, three params {svc, svr, aps} give a length-4 array: slot 0 holds
        // the ID with count 3, and slots 1 to 3 hold the strings in order.
        if (messageID != -1) {

            // The count stored with the ID is the number of string parameters that follow it, not
            // the array length.
            message_id id = new message_id(messageID, (short) params.length);

            msg_id.msgId(id);

            // store it as the first element of the message array
            messages[0] = msg_id;

            // now store the rest of the message params as message_union's
            for (int i = 0; i < params.length; i++) {

                message_union msg_string = new message_union();

                msg_string.msgString(params[i]);

                messages[i + 1] = msg_string;

            }

            // assign the message array to the abuse object
            abuse.messages = messages;

            return abuse;

        }
        // Reached only when no message ID was set; the partly filled abuse object is discarded and
        // callers get null.
        return null;
    }
}
