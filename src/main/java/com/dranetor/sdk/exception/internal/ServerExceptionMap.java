/*
 * Translates raw numeric error values reported by the server into the codes defined in
 * ServerExceptionCode. A static initializer fills one shared HashMap once, when the class is first
 * used, and mapServerExceptionCode afterwards only reads it, returning ERROR_UNDEFINED for any
 * value without an entry. Server values come in two ranges, 0x1E00 to 0x1E25 for InfoStore codes
 * and 0x2900 to 0x2918 for Security codes. Neither range lines up one-to-one with the base numbers
 * in ServerExceptionCode, so each entry has to be checked against its target constant rather than
 * derived.
 */
package com.dranetor.sdk.exception.internal;

import com.dranetor.sdk.exception.ServerExceptionCode;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * This internal class maps server error values to a ServerExceptionCode value.
 * Unmapped values map to ServerExceptionCode.ERROR_UNDEFINED.
 * </p>
 * 
 */
public class ServerExceptionMap
{
    /**
     * defines the exception map; server error code to ServerExceptionCode value
     */
    private static Map s_serverErrorMap = new HashMap();

    /**
     * Fills the map from server error codes to ServerExceptionCode values.
     *  
     */
    static
    {
        // Filling the map reads ServerExceptionCode's constants, which are computed by method
        // calls, so loading this class also initializes ServerExceptionCode. Java runs a class's
        // static initializer once, under the JVM's initialization lock, so the map is fully filled
        // before any thread can call mapServerExceptionCode. Server value 0x1E00 maps to the
        // general ERROR_UNDEFINED rather than to ERROR_INFOSTORE_UNDEFINED, so a caller gets the
        // same result for it as for an unmapped value.
        s_serverErrorMap.put(new Integer(0x1E00), new Integer(
            ServerExceptionCode.ERROR_UNDEFINED));
        // From 0x1E01 through 0x1E1E the low byte equals the InfoStore base number. For example,
        // 0x1E01 gives base 1, and 0x1E1E (low byte 30) gives base 30, THREAD_TIMEOUT.
        s_serverErrorMap.put(new Integer(0x1E01), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_SECURITY_VIOLATION));
        s_serverErrorMap.put(new Integer(0x1E02), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_COMMIT));
        s_serverErrorMap.put(new Integer(0x1E03), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_BAD_QUERYSTRING));
        s_serverErrorMap.put(new Integer(0x1E04), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_MEM_ALLOCATION));
        s_serverErrorMap.put(new Integer(0x1E05), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_NONEXIST));
        s_serverErrorMap.put(new Integer(0x1E06), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_NAME));
        s_serverErrorMap.put(new Integer(0x1E07), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_DUP_NAME));
        s_serverErrorMap.put(new Integer(0x1E08), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_CREATE));
        s_serverErrorMap.put(new Integer(0x1E09), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_DELETE));
        s_serverErrorMap.put(new Integer(0x1E0A), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_UPDATE));
        s_serverErrorMap.put(new Integer(0x1E0B), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_MOVE));
        s_serverErrorMap.put(new Integer(0x1E0C), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_SYSTEM));
        s_serverErrorMap.put(new Integer(0x1E0D), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_RETRIEVE));
        s_serverErrorMap.put(new Integer(0x1E0E), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OBJECT_PARENT));
        s_serverErrorMap.put(new Integer(0x1E0F), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_INSTANCE_UPDATE));
        s_serverErrorMap.put(new Integer(0x1E10), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_INSTANCE_NONEXIST));
        s_serverErrorMap.put(new Integer(0x1E11), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_INSTANCE_SCHEDULE));
        s_serverErrorMap.put(new Integer(0x1E12), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_RIGHT_CREATE));
        s_serverErrorMap.put(new Integer(0x1E13), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_RIGHT_DELETE));
        s_serverErrorMap.put(new Integer(0x1E14), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_RIGHT_MOVE));
        s_serverErrorMap.put(new Integer(0x1E15), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_RIGHT_INSTANCEOP));
        s_serverErrorMap.put(new Integer(0x1E16), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_RIGHT_UPDATEOBJECT));
        s_serverErrorMap.put(new Integer(0x1E17), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_RIGHT_UPDATEINSTANCE));
        s_serverErrorMap.put(new Integer(0x1E18), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_RIGHT_SCHEDULE));
        s_serverErrorMap.put(new Integer(0x1E19), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_GROUP_UPDATE));
        s_serverErrorMap.put(new Integer(0x1E1A), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_FAVORITE_DELETE));
        s_serverErrorMap.put(new Integer(0x1E1B), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_FAVORITE_CREATE));
        s_serverErrorMap.put(new Integer(0x1E1C), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_FAVORITE_MOVE));
        s_serverErrorMap.put(new Integer(0x1E1D), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_INSTANCE_PLUGIN));
        s_serverErrorMap.put(new Integer(0x1E1E), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_THREAD_TIMEOUT));
        // Server values 0x1E1F to 0x1E21 have no entry and fall through to ERROR_UNDEFINED. From
        // here the low byte is three more than the base number: 0x1E22 (34) gives base 31, and
        // 0x1E25 (37) gives base 34.
        s_serverErrorMap.put(new Integer(0x1E22), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_RETRY_OPERATION));
        s_serverErrorMap.put(new Integer(0x1E23), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_OPTIMISTIC_LOCK_FAILURE));
        s_serverErrorMap.put(new Integer(0x1E24), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_PESSIMISTIC_LOCK_FAILURE));
        s_serverErrorMap.put(new Integer(0x1E25), new Integer(
            ServerExceptionCode.ERROR_INFOSTORE_DUPLICATE_FRIENDLY_NAME));
        // Security values start at 0x2900 but bases start at 1, so each is shifted by one. For
        // example, 0x2900 gives ERROR_SECURITY_FAILED (base 1), and 0x2909 gives base 10.
        s_serverErrorMap.put(new Integer(0x2900), new Integer(
            ServerExceptionCode.ERROR_SECURITY_FAILED));
        s_serverErrorMap.put(new Integer(0x2901), new Integer(
            ServerExceptionCode.ERROR_SECURITY_NOT_SUPPORTED));
        s_serverErrorMap.put(new Integer(0x2902), new Integer(
            ServerExceptionCode.ERROR_SECURITY_PASSWORD));
        s_serverErrorMap.put(new Integer(0x2903), new Integer(
            ServerExceptionCode.ERROR_SECURITY_NOT_FOUND));
        s_serverErrorMap.put(new Integer(0x2904), new Integer(
            ServerExceptionCode.ERROR_SECURITY_DISABLED));
        s_serverErrorMap.put(new Integer(0x2905), new Integer(
            ServerExceptionCode.ERROR_SECURITY_WRONG_TYPE));
        s_serverErrorMap.put(new Integer(0x2906), new Integer(
            ServerExceptionCode.ERROR_SECURITY_BATCH_MODE));
        s_serverErrorMap.put(new Integer(0x2907), new Integer(
            ServerExceptionCode.ERROR_SECURITY_DENIED));
        s_serverErrorMap.put(new Integer(0x2908), new Integer(
            ServerExceptionCode.ERROR_SECURITY_BUFFER_TOO_SMALL));
        s_serverErrorMap.put(new Integer(0x2909), new Integer(
            ServerExceptionCode.ERROR_SECURITY_PLUGIN_ERROR));
        // The entries jump from 0x2909 to 0x2910, leaving 0x290A to 0x290F unmapped. 0x2910 gives
        // base 11, and 0x2918 gives base 19, the last Security code.
        s_serverErrorMap.put(new Integer(0x2910), new Integer(
            ServerExceptionCode.ERROR_SECURITY_LICENSE));
        s_serverErrorMap.put(new Integer(0x2911), new Integer(
            ServerExceptionCode.ERROR_SECURITY_LOGON_DISABLED));
        s_serverErrorMap.put(new Integer(0x2912), new Integer(
            ServerExceptionCode.ERROR_SECURITY_PASSWORD_TOOSHORT));
        s_serverErrorMap.put(new Integer(0x2913), new Integer(
            ServerExceptionCode.ERROR_SECURITY_PASSWORD_TOOSIMPLE));
        s_serverErrorMap.put(new Integer(0x2914), new Integer(
            ServerExceptionCode.ERROR_SECURITY_PASSWORD_TOOLONG));
        s_serverErrorMap.put(new Integer(0x2915), new Integer(
            ServerExceptionCode.ERROR_SECURITY_PASSWORD_ISREPEATED));
        s_serverErrorMap.put(new Integer(0x2916), new Integer(
            ServerExceptionCode.ERROR_SECURITY_PASSWORD_TOOSOON));
        s_serverErrorMap.put(new Integer(0x2917), new Integer(
            ServerExceptionCode.ERROR_SECURITY_INVALID_SESSION_ID));
        s_serverErrorMap.put(new Integer(0x2918), new Integer(
            ServerExceptionCode.ERROR_SECURITY_TOKEN_EXCEEDS_LIMIT));
    }

    /**
     * Maps a server error code to the ServerExceptionCode value
     * 
     * @param err
     *            server error code
     * @return ServerExceptionCode value, or ERROR_UNDEFINED if unmapped
     */
    public static int mapServerExceptionCode(int err)
    {
        // Integer.equals compares values, so a freshly boxed key finds the entry stored under an
        // equal Integer. The cast holds because the initializer stores only Integer values.
        Integer code = (Integer) s_serverErrorMap.get(new Integer(err));
        // A null from get means err has no entry, since the initializer never stores a null value.
        if (code == null)
        {
            // Any unmapped value, including 0 and negative numbers, yields the same result as
            // server value 0x1E00.
            return ServerExceptionCode.ERROR_UNDEFINED;
        }

        // Unboxes the stored ServerExceptionCode value; for example, err 0x2907 returns
        // ERROR_SECURITY_DENIED.
        return code.intValue();
    }

}
