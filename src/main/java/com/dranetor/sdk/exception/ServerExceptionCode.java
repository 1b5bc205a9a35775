/*
 * Defines the integer error codes that server failures are reported with, grouped into an
 * unspecified class, an InfoStore class and a Security class. Each public constant is computed
 * once, during class initialization, by passing a class number and a per-class base number through
 * makeInfoStoreExceptionCode or makeSecurityExceptionCode to makeServerExceptionCode. That method
 * hands them, with a true flag, to ExceptionCodeHandler.makeCode. Because the initializers call
 * methods, the constants are not compile-time constants. They cannot be used as switch case
 * labels, and reading any of them from another class first initializes this one.
 */
package com.dranetor.sdk.exception;

/**
 * Commonly-used server error codes.<br>
 * Refer to the codes using the fully-qualified class name.<br>
 * For example, the fully-qualified name of
 * <code>ERROR_SECURITY_FAILED</code> is
 * <code>ServerExceptionCode.ERROR_SECURITY_FAILED</code>
 * 
 */
public class ServerExceptionCode
{

    /**
     * Class numbers passed as the exceptionClass argument of makeServerExceptionCode. The values
     * 0, 1 and 2 must stay distinct so that codes from different classes built with the same base
     * number reach makeCode with different arguments.
     */
    public class ExceptionClasses
    {

        /**
         * UNSPECIFIED is used only for ERROR_UNDEFINED; every other constant goes through one of
         * the two class-specific helpers.
         */
        public static final int UNSPECIFIED = 0;
        public static final int InfoStore = 1;
        public static final int Security = 2;
    }

    /**
     * Built from class UNSPECIFIED and base 0, that is makeCode(true, 0, 0). ServerExceptionMap
     * also returns this value for every server code it does not map.
     */
    public static final int ERROR_UNDEFINED = makeServerExceptionCode(
        ExceptionClasses.UNSPECIFIED,
        0);
    /**
     * Base 0 is kept for each class's undefined code, so the named codes in each class start at
     * base 1.
     */
    public static final int ERROR_INFOSTORE_UNDEFINED = makeInfoStoreExceptionCode(0);
    public static final int ERROR_SECURITY_UNDEFINED = makeSecurityExceptionCode(0);

    /***
     * InfoStore exception codes.
     *
     */    
    public static final int ERROR_INFOSTORE_SECURITY_VIOLATION = makeInfoStoreExceptionCode(1);
    /**
     * InfoStore base numbers run without gaps from 1 to 34. A new InfoStore code should take the
     * next unused base, since reusing one passes the same arguments to makeCode as an existing
     * constant.
     */
    public static final int ERROR_INFOSTORE_COMMIT = makeInfoStoreExceptionCode(2);
    public static final int ERROR_INFOSTORE_BAD_QUERYSTRING = makeInfoStoreExceptionCode(3);
    public static final int ERROR_INFOSTORE_MEM_ALLOCATION = makeInfoStoreExceptionCode(4);
    public static final int ERROR_INFOSTORE_OBJECT_NONEXIST = makeInfoStoreExceptionCode(5);
    public static final int ERROR_INFOSTORE_OBJECT_NAME = makeInfoStoreExceptionCode(6);
    public static final int ERROR_INFOSTORE_OBJECT_DUP_NAME = makeInfoStoreExceptionCode(7);
    public static final int ERROR_INFOSTORE_OBJECT_CREATE = makeInfoStoreExceptionCode(8);
    public static final int ERROR_INFOSTORE_OBJECT_DELETE = makeInfoStoreExceptionCode(9);
    public static final int ERROR_INFOSTORE_OBJECT_UPDATE = makeInfoStoreExceptionCode(10);
    public static final int ERROR_INFOSTORE_OBJECT_MOVE = makeInfoStoreExceptionCode(11);
    public static final int ERROR_INFOSTORE_OBJECT_SYSTEM = makeInfoStoreExceptionCode(12);
    public static final int ERROR_INFOSTORE_OBJECT_RETRIEVE = makeInfoStoreExceptionCode(13);
    public static final int ERROR_INFOSTORE_OBJECT_PARENT = makeInfoStoreExceptionCode(14);
    public static final int ERROR_INFOSTORE_INSTANCE_UPDATE = makeInfoStoreExceptionCode(15);
    public static final int ERROR_INFOSTORE_INSTANCE_NONEXIST = makeInfoStoreExceptionCode(16);
    public static final int ERROR_INFOSTORE_INSTANCE_SCHEDULE = makeInfoStoreExceptionCode(17);
    public static final int ERROR_INFOSTORE_RIGHT_CREATE = makeInfoStoreExceptionCode(18);
    public static final int ERROR_INFOSTORE_RIGHT_DELETE = makeInfoStoreExceptionCode(19);
    public static final int ERROR_INFOSTORE_RIGHT_MOVE = makeInfoStoreExceptionCode(20);
    public static final int ERROR_INFOSTORE_RIGHT_INSTANCEOP = makeInfoStoreExceptionCode(21);
    public static final int ERROR_INFOSTORE_RIGHT_UPDATEOBJECT = makeInfoStoreExceptionCode(22);
    public static final int ERROR_INFOSTORE_RIGHT_UPDATEINSTANCE = makeInfoStoreExceptionCode(23);
    public static final int ERROR_INFOSTORE_RIGHT_SCHEDULE = makeInfoStoreExceptionCode(24);
    public static final int ERROR_INFOSTORE_GROUP_UPDATE = makeInfoStoreExceptionCode(25);
    public static final int ERROR_INFOSTORE_FAVORITE_DELETE = makeInfoStoreExceptionCode(26);
    public static final int ERROR_INFOSTORE_FAVORITE_CREATE = makeInfoStoreExceptionCode(27);
    public static final int ERROR_INFOSTORE_FAVORITE_MOVE = makeInfoStoreExceptionCode(28);
    public static final int ERROR_INFOSTORE_INSTANCE_PLUGIN = makeInfoStoreExceptionCode(29);
    public static final int ERROR_INFOSTORE_THREAD_TIMEOUT = makeInfoStoreExceptionCode(30);
    public static final int ERROR_INFOSTORE_RETRY_OPERATION = makeInfoStoreExceptionCode(31);
    public static final int ERROR_INFOSTORE_OPTIMISTIC_LOCK_FAILURE = makeInfoStoreExceptionCode(32);
    public static final int ERROR_INFOSTORE_PESSIMISTIC_LOCK_FAILURE = makeInfoStoreExceptionCode(33);
    public static final int ERROR_INFOSTORE_DUPLICATE_FRIENDLY_NAME = makeInfoStoreExceptionCode(34);

    /***
     * Security exception codes.
     *
     */
    public static final int ERROR_SECURITY_FAILED = makeSecurityExceptionCode(1);
    /**
     * Security base numbers run without gaps from 1 to 19, separate from the InfoStore sequence.
     * Equal base numbers here and above are told apart only by the class argument, 2 versus 1.
     */
    public static final int ERROR_SECURITY_NOT_SUPPORTED = makeSecurityExceptionCode(2);
    public static final int ERROR_SECURITY_PASSWORD = makeSecurityExceptionCode(3);
    public static final int ERROR_SECURITY_NOT_FOUND = makeSecurityExceptionCode(4);
    public static final int ERROR_SECURITY_DISABLED = makeSecurityExceptionCode(5);
    public static final int ERROR_SECURITY_WRONG_TYPE = makeSecurityExceptionCode(6);
    public static final int ERROR_SECURITY_BATCH_MODE = makeSecurityExceptionCode(7);
    public static final int ERROR_SECURITY_DENIED = makeSecurityExceptionCode(8);
    public static final int ERROR_SECURITY_BUFFER_TOO_SMALL = makeSecurityExceptionCode(9);
    public static final int ERROR_SECURITY_PLUGIN_ERROR = makeSecurityExceptionCode(10);
    public static final int ERROR_SECURITY_LICENSE = makeSecurityExceptionCode(11);
    public static final int ERROR_SECURITY_LOGON_DISABLED = makeSecurityExceptionCode(12);
    public static final int ERROR_SECURITY_PASSWORD_TOOSHORT = makeSecurityExceptionCode(13);
    public static final int ERROR_SECURITY_PASSWORD_TOOSIMPLE = makeSecurityExceptionCode(14);
    public static final int ERROR_SECURITY_PASSWORD_TOOLONG = makeSecurityExceptionCode(15);
    public static final int ERROR_SECURITY_PASSWORD_ISREPEATED = makeSecurityExceptionCode(16);
    public static final int ERROR_SECURITY_PASSWORD_TOOSOON = makeSecurityExceptionCode(17);
    public static final int ERROR_SECURITY_INVALID_SESSION_ID = makeSecurityExceptionCode(18);
    public static final int ERROR_SECURITY_TOKEN_EXCEEDS_LIMIT = makeSecurityExceptionCode(19);

    /**
     * Makes a server exception code.
     * 
     * @param exceptionClass
     *            the raw class of the exception
     * @param baseErrorCode
     *            the raw error code to be used within the provided class
     * @return the server exception code for these parameters
     */
    private static int makeServerExceptionCode(
        int exceptionClass,
        int baseErrorCode)
    {
        // The first argument is true for every code built in this class; what the flag and the
        // packing mean is left to ExceptionCodeHandler.makeCode.
        return ExceptionCodeHandler.makeCode(true, exceptionClass, baseErrorCode);
    }

    /**
     * Makes an infostore exception code.
     * 
     * @param baseErrorCode
     *            the raw error code to be used within the InfoStore class
     * @return an infostore exception code
     */
    private static int makeInfoStoreExceptionCode(int baseErrorCode)
    {
        // Fixes the class to InfoStore (1), so for example ERROR_INFOSTORE_COMMIT becomes
        // makeCode(true, 1, 2).
        return makeServerExceptionCode(ExceptionClasses.InfoStore, baseErrorCode);
    }

    /**
     * Makes a security exception code.
     * 
     * @param baseErrorCode
     *            the raw error code to be used within the Security class
     * @return a security exception code
     */
    private static int makeSecurityExceptionCode(int baseErrorCode)
    {
        // Fixes the class to Security (2), so for example ERROR_SECURITY_DENIED becomes
        // makeCode(true, 2, 8).
        return makeServerExceptionCode(ExceptionClasses.Security, baseErrorCode);
    }
}
