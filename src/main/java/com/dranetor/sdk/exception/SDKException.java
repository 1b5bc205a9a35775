package com.dranetor.sdk.exception;

import com.torvevia.foundation.exception.IException;
import com.torvevia.foundation.exception.IInternalException;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.exception.AbstractException;
import com.dranetor.celib.exception.CEException;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.UserException;

import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

public class SDKException extends AbstractException
{
    private static final ILogger LOG = LoggerManager
        .getLogger("com.dranetor.sdk.exception.SDKException");

    /**
     * Construct an exception object with simple message parameter.
     *
     * @param message
     * @param cause Optional cause exception.
     */
    protected SDKException(String[] message, Throwable cause)
    {
        // Messages are resolved through this class's loader unless a caller supplies one.
        this(message, cause, SDKException.class.getClassLoader());
    }

    /**
     * Construct an exception object with simple message parameter.
     *
     * @param message
     * @param cause Optional cause exception.
     * @param cl
     */
    protected SDKException(String[] message, Throwable cause, ClassLoader cl)
    {
        // The error code comes from the cause when it is a CEException, else Error_Undefined, and
        // is passed on as a decimal string.
        super(message, cause, String.valueOf(getExceptionCode(cause, SDKExceptionCode.Error_Undefined)), cl);
    }

    /**
     * This is the fundamental constructor that allows users of
     * boe-foundation to customize messages as they see fit.
     *
     * @param resourceID
     * @param locID Optional locale identifier
     * @param messageParams
     * @param cause Optional cause exception.
     */
    protected SDKException(String resourceID, String locID,
        String[] messageParams, Throwable cause)
    {
        // Same code rule as the message-array form; the message is looked up by resourceID in
        // locID's locale.
        super(resourceID, locID, String.valueOf(getExceptionCode(cause, SDKExceptionCode.Error_Undefined)), messageParams,
            cause);
    }

    /**
     * The same as {@link #SDKException(String[],Throwable)} but with ability
     * to set the error code depending on the specific error.  Use this constructor ONLY
     * if you must set the error code to something different than the default, use the
     * above shortcut constructor otherwise.
     *
     * @param message
     * @param cause Optional cause exception.
     * @param errorCode A custom error code.  Use with caution.
     */
    protected SDKException(String[] message, Throwable cause, int errorCode)
    {
        // The given code is used as is, even when the cause carries a code of its own.
        super(message, cause, String.valueOf(errorCode));
    }

    /**
     * The same as {@link #SDKException(String,String,String[],Throwable)} but with ability
     * to set the error code depending on the specific error.
     *
     * @param resourceID
     * @param locID Optional locale identifier
     * @param messageParams
     * @param cause Optional cause exception.
     * @param errorCode A custom error code.  Use with caution.
     */
    protected SDKException(String resourceID, String locID,
        String[] messageParams, Throwable cause, int errorCode)
    {
        this(resourceID, locID, messageParams, cause, errorCode,
            SDKException.class.getClassLoader());
    }

    /**
     * The same as {@link #SDKException(String,String,String[],Throwable,int)} but with ability
     * to specify the class loader that should be used to load messages from
     * resource.
     *
     * @param resourceID
     * @param locID Optional locale identifier
     * @param messageParams
     * @param cause Optional cause exception.
     * @param errorCode A custom error code.  Use with caution.
     * @param cl Class loader for loading messages from resources
     */
    protected SDKException(String resourceID, String locID,
        String[] messageParams, Throwable cause, int errorCode, ClassLoader cl)
    {
        super(resourceID, locID, String.valueOf(errorCode), messageParams, cause, cl);
    }

    /**
     * The same as {@link #SDKException(String,String,String[],Throwable,int)} but with
     * the error code given as a string.
     *
     * @param resourceID
     * @param locID Optional locale identifier
     * @param messageParams
     * @param cause Optional cause exception.
     * @param errorCode A custom error code.  Use with caution.
     */
    protected SDKException(String resourceID, String locID,
        String[] messageParams, Throwable cause, String errorCode)
    {
        super(resourceID, locID, errorCode, messageParams, cause);
    }

    /**
     * Returns the cause's own code when it is a CEException, so wrapping keeps the original code;
     * a null or other cause yields defaultCode. The null check is implied by instanceof.
     */
    protected static int getExceptionCode(Throwable cause, int defaultCode) {
        return cause != null && cause instanceof CEException
            ? ((CEException)cause).getExceptionCode()
            : defaultCode;
    }

    /**
     * Map a CORBA system exception.
     *
     * @param ex
     * @return SDKException
     * @deprecated
     */
    @Deprecated
    public static SDKException map(SystemException ex)
    {
        return new CORBASystem(ex);
    }

    /**
     * Map a CORBA user exception.
     *
     * @param ex
     * @return SDKException
     * @deprecated
     */
    @Deprecated
    public static SDKException map(UserException ex)
    {
        return new CORBAUser(ex);
    }

    /**
     * Map a CORBA exception from the CMS.
     *
     * @param ex
     * @return SDKException
     */

    public static SDKException map(oca_abuse ex)
    {
        // A non-zero errCode means the server reported a coded error, so the details payload is
        // not deserialized.
        if (ex.errCode != 0) {
            return SDKServerException.map(ex);
        }
        // With errCode 0 the details may hold a serialized boe-foundation exception; it is rebuilt
        // and wrapped so its own code and message reach the caller.
        try {
            Throwable e = IException.Factory.deserialize(ex.details);
            return new SDKServerExceptionWrapper(e);
        }
        catch (Exception e) {
            return SDKServerException.map(ex);
        }
    }

    /**
     * Map a RMI Style exception from the CMS
     */
    public static SDKException map(OCAFrameworkException ex)
    {
        if (ex instanceof OCAFrameworkException.ServerError) {
            // A ServerError carries the server's oca_abuse as its cause; the cast assumes that and
            // throws ClassCastException otherwise.
            return SDKServerException.map((oca_abuse)ex.getCause());
        }
        else {
            return new OCAFramework(ex);
        }
    }

    /**
     * Map a RMI exception from the CMS. <br>
     * Returns the first SDKException in the cause chain, otherwise wraps the first
     * boe-foundation exception found, or the %RemoteException itself, into an
     * SDKServerExceptionWrapper.
     *
     * @param ex
     * @return SDKException
     */

    public static SDKException map(RemoteException ex)
    {
        // Walks the cause chain from the RemoteException's direct cause; the RemoteException
        // itself is never returned as an SDKException.
        Throwable e = ex.getCause();
        while (e != null) {
            // An SDKException found in the chain is returned as is, so its type and code are kept.
            if (e instanceof SDKException) {
                return (SDKException)e;
            }
            // The first boe-foundation exception wins over any SDKException further down the
            // chain.
            if (e instanceof IException) {
                return new SDKServerExceptionWrapper(e);
            }
            e = e.getCause();
        }
        // Reached when the chain is empty or holds neither kind; the RemoteException itself
        // becomes the cause.
        return new SDKServerExceptionWrapper(ex);
    }

    /**
     * This exception is used when a service cannot be used.
     *
     * @category Exception
     */
    public static class ServiceFailure extends SDKException
    {
        /**
         * @param serviceName
         * @param instance
         * @param cause Optional cause exception.
         */
        public ServiceFailure(String serviceName, String instance, Exception cause)
        {
            // The cause's code, if it is a CEException, overrides Error_ServiceFailure.
            super(new String[] {
                serviceName, instance
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_ServiceFailure));
        }

        /**
         * @param serviceName
         * @param instance
         */
        public ServiceFailure(String serviceName, String instance)
        {
            super(new String[] {
                serviceName, instance
            }, null, SDKExceptionCode.Error_ServiceFailure);
        }
    }

    /**
     * This exception is thrown when handling a CORBA system exception.
     *
     * @category Exception
     */
    public static class CORBASystem extends SDKException
    {
        /**
         * @param cause Optional exception cause.
         */
        public CORBASystem(Exception cause)
        {
            super(null, cause, getExceptionCode(cause, SDKExceptionCode.Error_CORBASystem));
        }
    }

    /**
     * The is exception is thrown when handling a CORBA user exception.
     *
     * @category Exception
     */
    public static class CORBAUser extends SDKException
    {
        /**
         * @param cause
         *            Optional exception cause
         */
        public CORBAUser(Exception cause)
        {
            super(null, cause, getExceptionCode(cause, SDKExceptionCode.Error_CORBAUser));
        }
    }

    /**
     * The is exception is thrown when an invalid URL is specified.
     *
     * @category Exception
     */
    public static class URIFormat extends SDKException
    {
        /**
         * @param cause
         *            Optional exception cause
         */
        public URIFormat(String uri, Exception cause)
        {
            super(new String[] {
                uri
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_URIFormat));
        }
    }

    /**
     * This exception is thrown when reading a file content failed.
     *
     * @category Exception
     */
    public static class FileRead extends SDKException
    {
        /**
         * @param filename
         * @param cause
         *            Optional exception cause
         */
        public FileRead(String filename, Exception cause)
        {
            super(new String[] {
                filename
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_FileRead));
        }
    }

    /**
     * This exception is thrown when reading a stream content failed.
     *
     * @category Exception
     */
    public static class StreamRead extends SDKException
    {
        /**
         * Construct
         */
        public StreamRead()
        {
            // Uses the fixed Error_StreamRead code since there is no cause to take one from.
            super(null, null, SDKExceptionCode.Error_StreamRead); // no additional
                                                       // [%1]s, no
                                                       // exceptions cause
        }

        /**
         * @param cause
         *            Optional exception cause
         */
        public StreamRead(Exception cause)
        {
            // Takes its code from the cause, or Error_Undefined, rather than Error_StreamRead.
            super(null, cause);
        }
    }

    /**
     * This exception is thrown when writing file content failed.
     *
     * @category Exception
     */
    public static class FileWrite extends SDKException
    {
        /**
         * @param filename
         * @param cause
         *            Optional exception cause
         */
        public FileWrite(String filename, Exception cause)
        {
            super(new String[] {
                filename
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_FileWrite));
        }
    }

    /**
     * This exception is thrown when writing stream content failed.
     *
     * @category Exception
     */
    public static class StreamWrite extends SDKException
    {
        /**
         * @param cause
         *            Optional exception cause
         */
        public StreamWrite(Exception cause)
        {
            super(null, cause); // no additional [%1]s
        }
    }

    /**
     * This exception is thrown when copying a file failed.
     *
     * @param source
     * @param destination
     * @param cause
     */
    public static class FileCopyError extends SDKException
    {

        public FileCopyError(String source, String destination, Exception cause)
        {
            super(new String[] {
                source, destination
            }, cause);
        }
    }

    /**
     * This exception is thrown when an error occurred in a file reader.
     */
    public static class FileReaderError extends SDKException
    {

        public FileReaderError(Exception cause)
        {
            super(null, cause);
        }
    }

    /**
     * This exception is thrown when an error occurred in a file writer.
     */
    public static class FileWriterError extends SDKException
    {
        public FileWriterError(Exception cause)
        {
            super(null, cause);
        }
    }

    /**
     * This exception is thrown when error occurred removing a file.
     */
    public static class FileRemoveError extends SDKException
    {
        public FileRemoveError(String filename, Exception cause)
        {
            super(new String[] {
                filename
            }, cause);
        }
    }

    /**
     * This exception is thrown when error occurred seeking in a stream.
     */
    public static class StreamSeekError extends SDKException
    {
        public StreamSeekError(Exception cause)
        {
            super(null, cause);
        }
    }

    /**
     * This exception is thrown on a generic file store error.
     */
    public static class GenericFileStoreError extends SDKException
    {
        public GenericFileStoreError(Exception cause)
        {
            super(null, cause);
        }
    }

    /**
     * This exception is thrown when something unexpected happened. The text of
     * this exception is typically not documented.
     *
     * @category Exception
     */
    public static class Unexpected extends SDKException
    {
        /**
         * @param cause
         *            Optional exception cause
         */
        public Unexpected(Exception cause)
        {
            super(null, cause, getExceptionCode(cause, SDKExceptionCode.Error_Unexpected)); // no additional [%1]s
        }

        public Unexpected(Throwable cause)
        {
            super(null, cause, getExceptionCode(cause, SDKExceptionCode.Error_Unexpected));
        }

        public Unexpected()
        {
            super(null, null, SDKExceptionCode.Error_Unexpected); // no additional [%1]s, no exceptions
                                                       // cause
        }
    }

    /**
     * This exception is thrown when trying to access an out of range element.
     *
     * @category Exception
     */
    public static class InvalidPagingIndex extends SDKException
    {
        /**
         * @param cause
         *            Optional exception cause
         */
        public InvalidPagingIndex(Exception cause)
        {
            super(null, cause, getExceptionCode(cause, SDKExceptionCode.Error_InvalidPagingIndex));
        }

        public InvalidPagingIndex()
        {
            super(null, null, SDKExceptionCode.Error_InvalidPagingIndex);
        }
    }

    /**
     * This exception is thrown when an object ID or CUID is invalid.
     *
     * @category Exception
     */
    public static class InvalidObjectID extends SDKException
    {
        /**
         * @param id
         */
        public InvalidObjectID(int id)
        {
            super(new String[] {
                Integer.toString(id)
            }, null, SDKExceptionCode.Error_InvalidObjectID); // [%1]s is id
        }

        /**
         * @param cuidOrId
         */
        public InvalidObjectID(String cuidOrId)
        {
            super(new String[] {
                cuidOrId
            }, null, SDKExceptionCode.Error_InvalidObjectID); // [%1]s is cuidOrId
        }
    }

    /**
     * This exception is thrown when trying to load a plugin that can not be found.
     *
     * @category Exception
     */
    public static class PluginNotFound extends SDKException
    {
        /**
         * @param progid
         * @param cause
         *            Optional exception cause
         */
        public PluginNotFound(String progid, Exception cause)
        {
            super(new String[] {
                progid
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_PluginNotFound)); // [%1]s is progid
        }

        /**
         * @param progid
         */
        public PluginNotFound(String progid)
        {
            super(new String[] {
                progid
            }, null, SDKExceptionCode.Error_PluginNotFound); // [%1]s is progid
        }
    }

    /**
     * This exception is thrown when trying to load a plugin that is not registered at
     * the CMS.
     *
     * @category Exception
     */

    public static class PluginNotFoundAtCMS extends SDKException
    {
        /**
         * @param progid
         * @param cause
         *            Optional exception cause
         */
        public PluginNotFoundAtCMS(String progid, Exception cause)
        {
            super(new String[] {
                progid
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_PluginNotFoundAtCMS)); // [%1]s is progid
        }
    }

    /**
     * This exception is thrown when failing to initialize a plugin.
     *
     * @category Exception
     */

    public static class PluginInitialization extends SDKException
    {

        /**
         * Failed to initialize the plugin
         *
         * @param progid - the prog id of the plugin
         */
        public PluginInitialization(String progid)
        {
            super(new String[] {
                progid
            }, null, SDKExceptionCode.Error_PluginInitialization); // [%1]s is progid.
        }

        /**
         * Plugin initialization.
         *
         * @param progid - the prog id of the plugin
         * @param e - the exception
         */
        public PluginInitialization(String progid, Exception e)
        {
            super(new String[] {
                progid
            }, e, getExceptionCode(e, SDKExceptionCode.Error_PluginInitialization)); // [%1]s is progid.
        }

    }

    /**
     * This exception is thrown when the plugin loaded have an unexpected category.
     *
     * @category Exception
     */

    public static class PluginCategory extends SDKException
    {
        /**
         * @param progid
         * @param cause
         *            Optional exception cause
         */
        public PluginCategory(String progid, Exception cause)
        {
            super(new String[] {
                progid
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_PluginCategory)); // [%1]s is progid
        }

        /**
         * @param progid
         */
        public PluginCategory(String progid)
        {
            super(new String[] {
                progid
            }, null, SDKExceptionCode.Error_PluginCategory);
        }
    }

    /**
     * This exception is thrown when a property is not found.
     *
     * @category Exception
     */
    public static class PropertyNotFound extends SDKException
    {
        /**
         * @param propname
         */
        public PropertyNotFound(String propname)
        {
            super(new String[] {
                propname
            }, null, SDKExceptionCode.Error_PropertyNotFound); // [%1]s is propname
        }

        /**
         * @param id
         */
        public PropertyNotFound(Integer id)
        {
            // The numeric property id is turned into its name for the message.
            this(PropertyIDs.idToName(id));
        }

        protected PropertyNotFound(String[] s, Throwable cause, int errorCode)
        {
            super(s, cause, errorCode);
        }

        protected PropertyNotFound(String[] s, Throwable cause)
        {
            super(s, cause);
        }
    }

    public static class LocaleNotSet extends SDKException.PropertyNotFound
    {
        public LocaleNotSet(String userid, String username)
        {
            // Passes no explicit code, so it gets the cause-derived default, here Error_Undefined,
            // not Error_PropertyNotFound.
            super(new String[] {
                userid, username
            }, null);
        }
    }

    public static class PVLNotSet extends SDKException.PropertyNotFound
    {
        public PVLNotSet(String userid, String username)
        {
            super(new String[] {
                userid, username
            }, null);
        }
    }

    /**
     * This exception is thrown when assigning a property to a read-only property.
     *
     * @category Exception
     */
    public static class PropertyReadOnly extends SDKException
    {
        /**
         * @param id
         */
        public PropertyReadOnly(Integer id)
        {
            super(new String[] {
                PropertyIDs.idToName(id)
            }, null, SDKExceptionCode.Error_PropertyReadOnly); // [%1]s is the propertyID
        }

    }

    /**
     * This exception is thrown when the value of an InfoObject could not be copied due
     * to unknown mode.
     *
     * @category Exception
     */
    public static class InvalidCopyMode extends SDKException
    {
        public InvalidCopyMode()
        {
            super(null, null, SDKExceptionCode.Error_InvalidCopyMode); // no additional [%1]s, no
                                                        // exceptions cause
        }
    }

    /**
     * This exception is thrown when an argument is beyond an allowable range of values.
     *
     * @category Exception
     */
    public static class InvalidArg extends SDKException
    {
        public InvalidArg()
        {
            // One empty parameter keeps the message's single placeholder filled.
            super(new String[] {
                ""
            }, null, SDKExceptionCode.Error_InvalidArg);
        }

        public InvalidArg(String value)
        {
            super(new String[] {
                value
            }, null, SDKExceptionCode.Error_InvalidArg);
        }

        public InvalidArg(int value)
        {
            super(new String[] {
                Integer.toString(value)
            }, null, SDKExceptionCode.Error_InvalidArg);
        }

        public InvalidArg(long value)
        {
            super(new String[] {
                Long.toString(value)
            }, null, SDKExceptionCode.Error_InvalidArg);
        }

        public InvalidArg(Exception e)
        {
            // Empty parameters; the code comes from the cause or Error_Undefined.
            super(new String[] {}, e);
        }
    }

    /**
     * This exception is thrown when an invalid operation is used.
     *
     * @category Exception
     */
    public static class InvalidOperation extends SDKException
    {
        public InvalidOperation()
        {
            super(null, null, SDKExceptionCode.Error_InvalidOperation); // no additional [%1]s, no
                                                         // exceptions cause
        }
    }

    /**
     * This exception is thrown when the value of a property is invalid or unexpected.
     *
     * @category Exception
     */
    public static class UnexpectedValue extends SDKException
    {
        public UnexpectedValue(String propName, Object values)
        {
            // A null values is shown as the text "null" rather than failing.
            super(new String[] {
                propName, (values == null ? "null" : values.toString())
            }, null, SDKExceptionCode.Error_UnexpectedValue);
        }

        /**
         * @param propName
         * @param value
         */
        public UnexpectedValue(String propName, int value)
        {
            super(new String[] {
                propName, Integer.toString(value)
            }, null, SDKExceptionCode.Error_UnexpectedValue);
        }

        /**
         * @param propID
         * @param values
         */
        public UnexpectedValue(Integer propID, Object values)
        {
            this(PropertyIDs.idToName(propID), values);
        }

        /**
         * @param propID
         * @param value
         */
        public UnexpectedValue(Integer propID, int value)
        {
            this(PropertyIDs.idToName(propID), value);
        }
    }

    /**
     * This exception is thrown when specifying a service that does not exists.
     *
     * @category Exception
     */
    public static class ServiceNotFound extends SDKException
    {
        /**
         * Create a service not found exception.
         *
         * @param name
         * @param cause the cause of this exception
         */
        public ServiceNotFound(String name, Exception cause)
        {
            super(new String[] {
                name
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_ServiceNotFound)); // [%1]s is name of the
                                                                 // service
        }
    }

    /**
     * This exception is thrown for errors regarding security.
     *
     * @category Exception
     */
    public static class SecurityError extends SDKException implements IInternalException
    {
        /**
         * Create a security error exception.
         *
         * @param resourceID
         * @param locID
         * @param messageParams
         * @param cause the cause of this exception
         */
        public SecurityError(String resourceID, String locID,
            String[] messageParams, Exception cause)
        {
            super(resourceID, locID, messageParams, cause,
                getExceptionCode(cause, SDKExceptionCode.Error_SecurityError));
        }

        /**
         * Builds the text shown for a security error: the bundle string for strID followed by its
         * code from the key strID + "_code" in parentheses.
         */
        public String constructErrorMessage(ResourceBundle bundle, Locale locale, String strID)
        {
            // Starts empty so a missing message still yields a string, possibly only the code.
            String message = "";
            String errorCode = null;
            try {
                message = bundle.getString(strID);
            }
            catch (MissingResourceException e) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("cannot obtain string. bundle: " + bundle + ", strID: "
                        + strID, e);
                }
            }
            try {
                errorCode = bundle.getString(strID + "_code");
            }
            catch (MissingResourceException e) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("getErrorMessage(): cannot obtain string. strID: " + strID
                        + "_code", e);
                }
            }
            // Without a code the plain message is returned, which may be empty.
            if (errorCode == null || errorCode.length() == 0)
                return message;
            // For example code "FWB 00008" becomes "(FWB 00008)".
            errorCode = '(' + errorCode + ')';
            // Skips appending when the message text already ends with the same parenthesised code,
            // so it never appears twice.
            if (message.trim().endsWith(errorCode)) // already ends with the error
                // code, skip this step
                return message;

            // For example "Access denied." with code "ABC 1" gives "Access denied. (ABC 1)".
            return message + ' ' + errorCode;
        }
    }

    /**
     * This exception is thrown when the user does not have sufficient right to perform
     * an operation.
     *
     * @category Exception
     */
    public static class NoRight extends SDKException
    {
        /**
         * @param requiredRightStringID
         * @param givenRightsStringID
         */
        public NoRight(int requiredRightStringID, int givenRightsStringID)
        {
            super(new String[] {
                Integer.toString(requiredRightStringID),
                Integer.toString(givenRightsStringID)
            }, null, SDKExceptionCode.Error_NoRight);
        }

        public NoRight(int requiredRightStringID)
        {
            // The given-rights parameter is left empty so the two-placeholder message still
            // formats.
            super(new String[] {
                Integer.toString(requiredRightStringID), ""
            }, null, SDKExceptionCode.Error_NoRight);
        }
    }

    /**
     * This exception is thrown when a kind of right is not known to a security plugin.
     *
     * @category Exception
     */
    public static class InvalidRightKind extends SDKException
    {
        /**
         * @param requiredRightStringID
         * @param givenRightsStringID
         */
        public InvalidRightKind(int requiredRightStringID, int givenRightsStringID)
        {
            super(new String[] {
                Integer.toString(requiredRightStringID),
                Integer.toString(givenRightsStringID)
            }, null, SDKExceptionCode.Error_InvalidRightKind);
        }

        public InvalidRightKind(int requiredRightStringID)
        {
            // Second parameter left empty for the same two-placeholder message.
            super(new String[] {
                Integer.toString(requiredRightStringID), ""
            }, null, SDKExceptionCode.Error_InvalidRightKind);
        }
    }

    /**
     * This exception is thrown when a native call fails.
     *
     * @category Exception
     */
    public static class NativeError extends SDKException
    {
        /**
         * @param nt_value
         * @param reason
         */
        public NativeError(int nt_value, String reason)
        {
            super(new String[] {
                Integer.toString(nt_value), reason
            }, null, SDKExceptionCode.Error_NativeError);
        }
    }

    /**
     * This exception is thrown when an operation timed out.
     *
     * @category Exception
     */
    public static class TimeOut extends SDKException
    {
        /**
         * @param maxWaitSeconds
         */
        public TimeOut(int maxWaitSeconds)
        {
            super(new String[] {
                Integer.toString(maxWaitSeconds)
            }, null, SDKExceptionCode.Error_TimeOut);
        }

        public TimeOut(int maxWaitSeconds, Exception cause) {
            super(new String[] {
                Integer.toString(maxWaitSeconds)
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_TimeOut));
        }
    }

    /**
     * An exceptions which signals a mostly unrecoverable error from the Program/Page
     * server. Unlike SDKServerException for example, it holds a message to be
     * displayed.
     *
     * @category Exception
     */
    public static class PageServerError extends SDKException
    {
        /**
         * @param resourceID
         * @param locID
         * @param messageParams
         * @param cause
         *            Optional exception cause
         */
        public PageServerError(String resourceID, String locID,
            String[] messageParams, Exception cause)
        {
            super(resourceID, locID, messageParams, cause,
                getExceptionCode(cause, SDKExceptionCode.Error_PageServerError));
        }
    }

    /**
     * This exception is thrown on a configuration error.
     *
     * @category Exception
     */
    public static class ConfigurationError extends SDKException
    {
        /**
         * @param systemProperty
         * @param propertyValue
         */
        public ConfigurationError(String systemProperty, String propertyValue)
        {
            super(new String[] {
                systemProperty, propertyValue
            }, null, SDKExceptionCode.Error_ConfigurationError);
        }

        /**
         * @param systemProperty
         * @param propertyValue
         * @param cause
         *            Optional exception cause
         */
        public ConfigurationError(String systemProperty, String propertyValue, Exception cause)
        {
            super(new String[] {
                systemProperty, propertyValue
            }, cause, getExceptionCode(cause, SDKExceptionCode.Error_ConfigurationError));
        }
    }

    /**
     * This exception is thrown for failure during serialization / deserialization.
     *
     * @category Exception
     */
    public static class Serialization extends ObjectStreamException
    {
        /**
         * The SDKException this serialization failure wraps; getCause and getMessage both read it.
         */
        private SDKException m_cause;

        /**
         * Create a serialization error.
         *
         * @param sdkException
         */
        public Serialization(SDKException sdkException)
        {
            m_cause = sdkException;
        }

        /**
         * @param e
         */
        public Serialization(OCAFrameworkException e)
        {
            // Maps through SDKException.map, so a ServerError cause must wrap an oca_abuse.
            m_cause = SDKException.map(e);
        }

        @Override
        public Throwable getCause()
        {
            return m_cause;
        }

        @Override
        public String getMessage()
        {
            // Uses the default locale of the JVM; the wrapped exception supplies the text.
            return m_cause.getMessage(Locale.getDefault());
        }
    }

    /**
     * This exception is thrown when the SDK version is not supported by the CMS
     * version.
     *
     * @category Exception
     */
    public static class UnsupportedEnterpriseVersion extends SDKException
    {
        /**
         * @param currentSdkVersion
         * @param currentCmsVersion
         */
        public UnsupportedEnterpriseVersion(int currentSdkVersion,
            int currentCmsVersion)
        {
            super(new String[] {
                Integer.toString(currentSdkVersion),
                Integer.toString(currentCmsVersion)
            }, null, SDKExceptionCode.Error_UnsupportedEnterpriseVersion);
        }
    }

    /**
     * This exception is not formatted. This is thrown when a certain operation is not
     * available for some version of the Enterprise. <br>
     * Note, if this is thrown, the OperationNotAvailableInThisEnterpriseVersion key
     * must be updated with the details of the operation.
     *
     * @category Exception
     */
    public static class OperationNotAvailableInThisEnterpriseVersion extends SDKException
    {
        public OperationNotAvailableInThisEnterpriseVersion()
        {
            super(null, null); // no additional [%1]s, no exceptions cause
        }
    }

    /**
     * This exception is thrown when the object model versions on two clients don't
     * match.
     *
     * @category Exception
     */
    public static class DifferentEnterpriseVersion extends SDKException
    {
        public DifferentEnterpriseVersion(int version1, int version2)
        {
            super(new String[] {
                Integer.toString(version1), Integer.toString(version2)
            }, null, SDKExceptionCode.Error_DifferentEnterpriseVersion);
        }
    }

    /**
     * This exception is thrown when the deployments of two clients don't match.
     *
     * @category Exception
     */
    public static class DifferentDeployment extends SDKException
    {
        public DifferentDeployment(String server1, String port2)
        {
            super(new String[] {
                server1, port2
            }, null, SDKExceptionCode.Error_DifferentDeployment);
        }
    }

    /**
     * This exception is thrown for an obsolete/unimplemented functionality.
     *
     * @category Exception
     */
    public static class NotImplemented extends SDKException
    {
        public NotImplemented(String methodName)
        {
            super(new String[] {
                methodName
            }, null, SDKExceptionCode.Error_NotImplemented); // [%1]s is the method
        }
    }

    /**
     * This exception is thrown when the user lacks a right on the children of an object.
     *
     * @category Exception
     */
    public static class NoRightChildren extends SDKException
    {
        public NoRightChildren(int reqRight, int parentID)
        {
            super(new String[] {
                Integer.toString(reqRight), Integer.toString(parentID)
            }, null, SDKExceptionCode.Error_NoRightChildren);
        }

        public NoRightChildren(int reqRight)
        {
            // Parent id left empty so the two-placeholder message still formats.
            super(new String[] {
                Integer.toString(reqRight), ""
            }, null, SDKExceptionCode.Error_NoRightChildren);
        }
    }

    /**
     * This exception is thrown when the object not found.
     *
     * @category Exception
     */
    public static class ObjectNotFound extends SDKException
    {
        /**
         * @param cuid
         */
        public ObjectNotFound(String cuid)
        {
            super(new String[] {
                cuid
            }, null, SDKExceptionCode.Error_ObjectNotFound);
        }
    }

    /**
     * This exception is thrown when the same deployment is used where different ones
     * are expected.
     *
     * @category Exception
     */
    public static class SameDeployment extends SDKException
    {
        public SameDeployment()
        {
            super(null, null, SDKExceptionCode.Error_SameDeployment); // no additional [%1]s, no
                                                       // exceptions cause
        }
    }

    /**
     * This exception is thrown when the end of a file is reached.
     *
     * @category Exception
     */
    public static class EndOfFile extends SDKException
    {
        public EndOfFile()
        {
            super(null, null, SDKExceptionCode.Error_EndOfFile); // no additional [%1]s, no
                                                  // exceptions cause
        }
    }

    /**
     * This exception is thrown on an invalid CMS query syntax.
     *
     * @category Exception
     */
    public static class InvalidCMSSyntax extends SDKException
    {
        /**
         * @param term
         */
        public InvalidCMSSyntax(String term)
        {
            super(new String[] {
                term
            }, null, SDKExceptionCode.Error_InvalidCMSSyntax); // [%1]s is the term
        }
    }

    /**
     * This exception is thrown when setting a value that is outside if allowable
     * limits.
     *
     * @category Exception
     */
    public static class OutOfRange extends SDKException
    {
        /**
         * @param invalidValue
         * @param beyondLowerBound
         * @param lowerBound
         */
        public OutOfRange(int invalidValue, int beyondLowerBound, int lowerBound)
        {
            super(new String[] {
                Integer.toString(invalidValue),
                Integer.toString(beyondLowerBound),
                Integer.toString(lowerBound)
            }, null, SDKExceptionCode.Error_OutOfRange);
        }

        /**
         * @param invalidValue
         * @param beyondLowerBound
         * @param lowerBound
         */
        public OutOfRange(Object invalidValue, int beyondLowerBound, int lowerBound)
        {
            // invalidValue must be non-null, since toString is called on it.
            super(new String[] {
                invalidValue.toString(), Integer.toString(beyondLowerBound),
                Integer.toString(lowerBound)
            }, null, SDKExceptionCode.Error_OutOfRange);
        }
    }
    
    /**
     * This exception can be thrown when the length of a string is outside
     * the allowed range.
     */
    public static class LengthOutOfRange extends SDKException
    {
        public LengthOutOfRange(String invalidValue, int beyondLowerBound, int lowerBound)
        {
            // Shares the Error_OutOfRange code with OutOfRange.
            super(new String[] {
                invalidValue, Integer.toString(beyondLowerBound),
                Integer.toString(lowerBound)
            }, null, SDKExceptionCode.Error_OutOfRange);
        }        
    }

    /**
     * This exception is thrown when an instance number is invalid.
     *
     * @category Exception
     */
    public static class InstanceNumberError extends SDKException
    {
        /**
         * @param value
         */
        public InstanceNumberError(Object value)
        {
            // Reports under Error_InvalidArg; value must be non-null.
            super(new String[] {
                value.toString()
            }, null, SDKExceptionCode.Error_InvalidArg);
        }
    }

    /**
     * This exception is thrown when setting conflicting values.
     *
     * @category Exception
     */
    public static class ContradictingValues extends SDKException
    {
        public ContradictingValues(Object val, Object previouslySetValue,
            Object property, Object propVal)
        {
            // All four arguments must be non-null, since toString is called on each.
            super(new String[] {
                val.toString(), previouslySetValue.toString(),
                property.toString(), propVal.toString()
            }, null, SDKExceptionCode.Error_ContradictingValues);
        }
    }

    public static class MultiplePublicationDocumentsNotSupported extends SDKException
    {
        public MultiplePublicationDocumentsNotSupported()
        {
            super(new String[] {}, null,
                SDKExceptionCode.Error_MultiplePublicationDocumentsNotSupported);
        }
    }

    public static class AmbiguousDestinationUpdate extends SDKException
    {
        public AmbiguousDestinationUpdate()
        {
            super(new String[] {}, null, SDKExceptionCode.Error_AmbiguousDestinationUpdate);
        }
    }

    public static class TrustedPrincipalConfigError extends SDKException
    {
        public TrustedPrincipalConfigError()
        {
            super(new String[] {}, null, SDKExceptionCode.Error_TrustedPrincipalConfigError);
        }
    }

    public static class EncryptionError extends SDKException
    {
        public EncryptionError(Exception e) {
            super(new String[] {}, e, SDKExceptionCode.Error_EncryptionError);
        }
    }

    public static class SerializationError extends SDKException
    {
        public SerializationError(Exception e) {
            super(new String[] {}, e, SDKExceptionCode.Error_SerializationError);
        }
    }

    public static class InvalidFileError extends SDKException
    {
        public InvalidFileError() {
            super(new String[]{}, null, SDKExceptionCode.Error_InvalidFileError);
        }
    }

    public static class InvalidType extends SDKException
    {
        public InvalidType(Object o, String className) {
            // Uses Error_SerializationError, not Error_InvalidType; o must be non-null.
            super(new String[]{o.toString(), className}, null,
                    SDKExceptionCode.Error_SerializationError);
        }
    }

    public static class OriginalObjectHasChanged extends SDKException
    {
        public OriginalObjectHasChanged(Integer id, String title, String kind) {
            // id must be non-null.
            super(new String[]{id.toString(), title, kind}, null,
                    SDKExceptionCode.Error_OriginalObjectHasChanged);
        }
    }

    public static class InvalidNewPropertyValueNonNegativeOnly extends SDKException
    {
        public InvalidNewPropertyValueNonNegativeOnly(String mName, Integer prop, int val){
            // prop is converted to its property name for the message.
            super(new String[]{mName, PropertyIDs.idToName(prop), Integer.toString(val)}, null,
                    SDKExceptionCode.Error_InvalidNewPropertyValueNonNegativeOnly);
        }
    }

    public static class RightsAdmin extends SDKException
    {
        public RightsAdmin() {
            super(new String[] {}, null);
        }
    }

    public static class PropagationNotPossible extends SDKException
    {
        public PropagationNotPossible(String parent, String child, int flag) {
            super(new String[]{parent, child, Integer.toString(flag)}, null);
        }
    }

    public static class MissingEdge extends SDKException
    {
        public MissingEdge(int parent, int child) {
            super(new String[] {
                Integer.toString(parent), Integer.toString(child)
            }, null);
        }

        public MissingEdge(String parentCUID, String childCUID) {
            super(new String[]{parentCUID, childCUID}, null);
        }
    }

    public static class ServiceInUse extends SDKException
    {
        public ServiceInUse(int id) {
            super(new String[]{Integer.toString(id)}, null);
        }
    }

    public static class ServiceContainerInUse extends SDKException
    {
        public ServiceContainerInUse(int id) {
            super(new String[]{Integer.toString(id)}, null);
        }
    }

    public static class MissingSessionInfo extends SDKException
    {
        public MissingSessionInfo(String s) {
            super(new String[]{s}, null);
        }
    }

    public static class ServiceNotSupported extends SDKException
    {
        public ServiceNotSupported(int serverID, int serviceID) {
            super(new String[]{Integer.toString(serverID), Integer.toString(serviceID)}, null);
        }
    }

    public static class InvalidPublicationConfiguration extends SDKException
    {
        protected InvalidPublicationConfiguration(String[] params, Exception cause,
            int errorCode) {
            super(params, cause, errorCode);
        }

        protected InvalidPublicationConfiguration(String[] params, Exception cause) {
            super(params, cause);
        }
    }

    public static class CertificateGenerationError extends SDKException
    {
        public CertificateGenerationError(Exception e) {
            // e must be non-null; its localised message is the single parameter.
            super(new String[]{e.getLocalizedMessage()}, e);
        }
    }

    public static class MultipleDocumentKinds extends SDKException.InvalidPublicationConfiguration
    {
        public MultipleDocumentKinds(){
            super(new String[]{}, null);
        }
    }

    public static class MissingProcessingInfo extends SDKException.InvalidPublicationConfiguration
    {
        public MissingProcessingInfo(int docID, String kind){
            super(new String[]{ Integer.toString(docID), kind }, null);
        }
    }

    public static class DuplicateFormatInfo extends SDKException.InvalidPublicationConfiguration
    {
        public DuplicateFormatInfo(String format){
            super(new String[]{ format }, null);
        }
    }

    public static class InvalidDestinationDocument extends SDKException.InvalidPublicationConfiguration
    {
        public InvalidDestinationDocument(int docID){
            super(new String[]{ Integer.toString(docID) }, null);
        }
    }

    public static class InvalidDestinationFormat extends SDKException.InvalidPublicationConfiguration
    {
        public InvalidDestinationFormat(int docID, String format){
            super(new String[]{ Integer.toString(docID), format }, null);
        }
    }

    public static class InvalidDestinationStaticDocument extends SDKException.InvalidPublicationConfiguration
    {
        public InvalidDestinationStaticDocument(int docID){
            super(new String[]{ Integer.toString(docID) }, null);
        }
    }

    public static class DuplicateDestinationStaticDocument extends SDKException.InvalidPublicationConfiguration
    {
        public DuplicateDestinationStaticDocument(int docID){
            super(new String[]{ Integer.toString(docID) }, null);
        }
    }

    public static class DuplicateEntry extends SDKException
    {
        public DuplicateEntry() {
            super(new String[]{}, null);
        }
    }

    public static class AuditBatchTooLarge extends SDKException
    {
        public AuditBatchTooLarge(long entries, long cs) {
            super(new String[]{String.valueOf(entries), String.valueOf(cs)}, null);
        }
    }

    public static class AuditFailure extends SDKException
    {
        public AuditFailure(Throwable cause) {
            // The cause argument is not attached; the exception carries no cause.
            super(new String[]{}, null, SDKExceptionCode.Error_BatchFailure);
        }
    }

    public static class EventTypeDisabled extends SDKException
    {
        public EventTypeDisabled(String s) {
            super(new String[]{s}, null);
        }
    }

    public static class EventTypeNotSupported extends SDKException
    {
        public EventTypeNotSupported(int eventID, String app) {
            super(new String[]{Integer.toString(eventID), app}, null);
        }
    }

    public static class InvalidEventValues extends SDKException
    {
        public InvalidEventValues() {
            super(new String[]{}, null);
        }
    }

    public static class InvalidEventType extends SDKException
    {
        public InvalidEventType(Integer id) {
            // id must be non-null.
            super(new String[]{id.toString()}, null);
        }
    }

    public static class InvalidEventDetail extends SDKException
    {
        public InvalidEventDetail(Integer detailID) {
            // detailID must be non-null.
            super(new String[]{detailID.toString()}, null);
        }
    }

    public static class InvalidEventDetailValue extends SDKException
    {
        public InvalidEventDetailValue() {
            super(new String[]{}, null);
        }
    }

    public static class AuditServiceDisabled extends SDKException
    {
        public AuditServiceDisabled() {
            super(new String[]{ }, null);
        }
    }
    public static class ApplicationObjectCUIDNotSet extends SDKException
    {
        public ApplicationObjectCUIDNotSet() {
            super(new String[]{ }, null);
        }
    }
    public static class FailedToBuildAxisService extends SDKException
    {
        public FailedToBuildAxisService(String serviceName, Exception cause) {
            super(new String[]{serviceName}, cause);
        }
    }
    public static class ServiceAdminError extends SDKException
    {
        public ServiceAdminError(Exception cause) {
            super(null, cause);
        }
    }
    public static class ServerAdminError extends SDKException
    {
        public ServerAdminError(Exception cause) {
            super(null, cause);
        }
    }
    public static class ServiceDisabled extends SDKException
    {
        public ServiceDisabled(String service) {
            super(new String[]{service}, null);
        }
    }
    public static class InvalidLogonToken extends SDKException
    {
        public InvalidLogonToken(String token) {
            super(new String[]{token}, null);
        }
    }
    public static class FileNotFound extends SDKException
    {
        public FileNotFound(String path){
            super(new String[]{path}, null);
        }
    }
    public static class InvalidFilesStructure extends SDKException
    {
        public InvalidFilesStructure(){
            super(null, null);
        }
    }
    public static class InvalidLocale extends SDKException
    {
        public InvalidLocale(){
            super(null, null);
        }
    }
    public static class CMSDatabaseUnavailable extends SDKException
    {
        public CMSDatabaseUnavailable(OCAFrameworkException cause){
            super(null, cause);
        }
    }
    public static class FailedToCreateDoc extends SDKException
    {
        public FailedToCreateDoc(Throwable cause){
            // cause must be non-null; its localised message is also the message parameter.
            super(new String[]{cause.getLocalizedMessage()}, cause);
        }
    }
    public static class IndexNotReady extends SDKException
    {
        public IndexNotReady(Throwable cause){
            super(new String[]{cause.getLocalizedMessage()}, cause);
        }
    }
    public static class NoSearcher extends SDKException
    {
        public NoSearcher(){
            super(null, null);
        }
    }
    public static class SearchServiceNotReady extends SDKException
    {
        public SearchServiceNotReady(){
            super(null, null);
        }
    }
    public static class PJSServerShutDown extends SDKException
    {
        public PJSServerShutDown(){
            super(null, null);
        }
    }
    public static class InvalidSearch extends SDKException
    {
        public InvalidSearch(String query, Throwable cause){
            super(new String[]{query}, cause);
        }
    }
    public static class EmptyQuery extends SDKException
    {
        public EmptyQuery(){
            super(null, null);
        }
    }
    public static class AlreadyIndexing extends SDKException
    {
        public AlreadyIndexing(){
            super(null, null);
        }
    }
    public static class IndexingFailure extends SDKException
    {
        public IndexingFailure(Throwable cause){
            super(new String[]{cause.getLocalizedMessage()}, cause);
        }
    }
    public static class FailedIndexingTaskException extends SDKException
    {
        public FailedIndexingTaskException(Throwable cause){
            super(new String[]{cause.getLocalizedMessage()}, cause);
        }
    }
    public static class IndexWriteException extends SDKException
    {
        public IndexWriteException(Throwable cause){
            super(new String[]{cause.getLocalizedMessage()}, cause);
        }
    }
    public static class WinADNotSupported extends SDKException
    {
        public WinADNotSupported(){
            super(null, null);
        }
    }

    /**
     * Exception thrown when Enterprise fails to commit.<br>
     * Use getFailedID or getFailedIDs to get the infoObjIDs that failed to commit.
     *
     * @category Exception
     */
    static public class CommitError extends SDKException
    {
        private static final long serialVersionUID = 1L;

        /**
         * The InfoObject that failed to commit.
         */
        protected int m_infoObjID = 0;

        /**
         * Set of Integers identifying InfoObjects that failed to commit.
         */
        protected Set<Integer> m_infoObjIDs = new HashSet<Integer>();

        /**
         * @param errMessage
         * @param cause
         */
        protected CommitError(String[] errMessage, Throwable cause)
        {
            super(errMessage, cause);
        }

        /**
         * @param errString string representation of the error
         * @param cause exception cause
         * @param infoObjID infoObjectID identifying which that failed to commit.
         */
        protected CommitError(String[] errString, Throwable cause, int infoObjID)
        {
            // Both the single id and the set are filled so getFailedID and getFailedIDs agree.
            super(errString, cause);
            m_infoObjID = infoObjID;
            // The set starts empty from the field initialiser, so after this it holds exactly
            // infoObjID.
            m_infoObjIDs.add(new Integer(infoObjID));
        }

        /**
         * @param errString string representation of the error
         * @param cause exception cause
         * @param infoObjIDs infoObjectIDs which failed to commit.
         */
        protected CommitError(String[] errString, Throwable cause, Set<Integer> infoObjIDs)
        {
            super(errString, cause);
            // The caller's set is kept by reference, not copied, and may be null; getFailedIDs
            // then returns null.
            m_infoObjIDs = infoObjIDs;
            // With a null or empty set getFailedID stays 0.
            if (infoObjIDs != null) {
                Iterator<Integer> iter = infoObjIDs.iterator();
                // Takes the first element the set's iterator gives; for a HashSet that order is
                // not the insertion order.
                if (iter.hasNext()) {
                    m_infoObjID = iter.next().intValue();
                }
            }
        }

        /**
         * Return the infoObjID which failed to commit.<br>
         * This is the first of getFailedIDs, or 0 when none is known.
         *
         * @return int
         */
        public int getFailedID()
        {
            return m_infoObjID;
        }

        /**
         * Return set of infoObjID which failed to commit.
         *
         * @return Set
         */
        public Set<Integer> getFailedIDs()
        {
            return m_infoObjIDs;
        }
    }

    /**
     * Exception thrown when Enterprise fails to commit to file.
     *
     * @category Exception
     */
    static public class FileCommitError extends CommitError
    {
        private static final long serialVersionUID = 1L;

        /**
         * Specify the InfoObject that failed to commit.
         *
         * @param infoObjID InfoObject identifier that failed to commit.
         * @param cause Exception cause
         */
        public FileCommitError(int infoObjID, Throwable cause)
        {
            // No message parameters; only the id and cause describe the failure.
            super(null, cause, infoObjID);
        }
    }

    /**
     * Exception thrown when Enterprise fails to commit or save to Enterprise database
     * AND the error is caused by a particular InfoObject security.
     *
     * @category Exception
     */
    static public class SecurityCommitError extends CommitError
    {
        private static final long serialVersionUID = 1L;

        /**
         * @param errMessage
         * @param infoObjIDs Set of Integers identifying which InfoObject(s) that
         *            failed to commit.
         */
        public SecurityCommitError(String errMessage, Set<Integer> infoObjIDs)
        {
            // Delegates with a null cause.
            this(errMessage, infoObjIDs, null);
        }

        /**
         * Specify the security errMessage, infoObjectID that caused the exception, and
         * finally exception cause.
         *
         * @param errMessage error string
         * @param infoObjIDs Set of Integers identifying which InfoObject(s) that
         *            failed to commit.
         * @param cause Exception cause
         */
        public SecurityCommitError(String errMessage, Set<Integer> infoObjIDs,
            Throwable cause)
        {
            super(new String[] {
                errMessage
            }, cause, infoObjIDs);
        }
    }

    /**
     * Exception is thrown when parsing an invalid cms-styled query.
     *
     * @category Exception
     */
    public static class InvalidCMSQuery extends SDKException
    {
        /**
         * @param token
         */
        public InvalidCMSQuery(String token)
        {
            super(new String[] {
                token
            }, null);
        }

        /**
         * @param token
         * @param cause
         */
        public InvalidCMSQuery(String token, Throwable cause)
        {
            super(new String[] {
                token
            }, cause);
        }
    }

    /**
     * The exception is thrown when there is a problem parsing the CMS-styled query.
     *
     * @category Exception
     */
    public static class CMSQueryParseException extends SDKException
    {

        /**
         * @param extra string that is unexpected or unimplemented
         */
        public CMSQueryParseException(String extra)
        {
            super(new String[] {
                extra
            }, null); // failed to parse [%1]s
        }
    }

    /**
     * This exception is thrown when failing to read a file.
     *
     * @category Exception
     */
    public static class FailToReadFile extends SDKException
    {
        /**
         * @param tempfile
         */
        public FailToReadFile(String tempfile)
        {
            super(new String[] {
                tempfile
            }, null);
        }
    }

    /**
     * This exception is thrown when a file exceeds the maximum allowed size.
     *
     * @category Exception
     */
    public static class FileTooLarge extends SDKException
    {
        /**
         * @param file the path to the file
         * @param max the maximum size
         */
        public FileTooLarge(String file, long max)
        {
            super(new String[] {
                file, Long.toString(max)
            }, null);
        }
    }

    /**
     * This exception is thrown when failing to read a whole file.
     *
     * @category Exception
     */
    public static class FailToReadWholeFile extends SDKException
    {
        public FailToReadWholeFile(String extra)
        {
            super(new String[] {
                extra
            }, null);
        }
    }

    public static class SuspendWrongKeyState extends SDKException
    {
        public SuspendWrongKeyState() {
            super(null, null);
        }
    }

    public static class ResumeWrongKeyState extends SDKException
    {
        public ResumeWrongKeyState() {
            super(null, null);
        }
    }

    public static class RekeyWrongKeyState extends SDKException
    {
        public RekeyWrongKeyState() {
            super(null, null);
        }
    }

    public static class CompromiseWrongKeyState extends SDKException
    {
        public CompromiseWrongKeyState() {
            super(null, null);
        }
    }

    public static class NotActiveKeyState extends SDKException
    {
        public NotActiveKeyState() {
            super(null, null);
        }
    }

    public static class InvalidOperationOnEncryptedFile extends SDKException
    {
        public InvalidOperationOnEncryptedFile() {
            super(new String[]{}, null);
        }
    }

    public static class FileEncryptionKeyGenerationFailed extends SDKException
    {
        public FileEncryptionKeyGenerationFailed(Throwable cause) {
            super(new String[]{}, cause);
        }
    }

    public static class FileEncryptionStreamFailure extends SDKException
    {
        public FileEncryptionStreamFailure(Throwable cause) {
            super(new String[]{}, cause);
        }
    }

    public static class CollectionSizeMismatch extends SDKException
    {
        public CollectionSizeMismatch(int size1, int size2)
        {
            super(new String[] { Integer.toString(size1), Integer.toString(size2) }, null);
        }
    }

    public static class AuditLevelError extends SDKException
    {
        public AuditLevelError() {
            super(null, null);
        }
    }

    public static class AuditDetailUnsettableError extends SDKException
    {
        public AuditDetailUnsettableError() {
            super(null, null);
        }
    }

    public static class ConfidentialChannelFailed extends SDKException
    {
        public ConfidentialChannelFailed(Throwable cause) {
            super(new String[]{ }, cause);
        }
    }

    public static class ConfidentialChannelMandatory extends SDKException
    {
        public ConfidentialChannelMandatory() {
            super(null, null);
        }
    }

    public static class PublishingNotSupported extends SDKException
    {
        public PublishingNotSupported(String plugin) {
            super(new String[]{plugin}, null);
        }
    }

    public static class HotBackupInvalidValue extends SDKException
    {
        public HotBackupInvalidValue(String min, String max) {
            super(new String[]{min, max}, null);
        }
    }

    public static class SAMLAssertionGenerationFailure extends SDKException
    {
        public SAMLAssertionGenerationFailure(Throwable t) {
            // t must be non-null; its localised message fills the parameter and it is kept as
            // cause.
            super(new String[]{t.getLocalizedMessage()}, t);
        }
    }

    public static class StreamWorkIntegrationConfigError extends SDKException
    {
        public StreamWorkIntegrationConfigError(Throwable t, String sp) {
            // t must be non-null; its message comes first, then sp.
            super(new String[]{t.getLocalizedMessage(), sp}, t);
        }
    }

    public static class StreamWorkIntegrationDisabled extends SDKException
    {
        public StreamWorkIntegrationDisabled(String sp) {
            super(new String[]{sp}, null);
        }
    }

    public static class SignatureGenerationFailure extends SDKException
    {
        public SignatureGenerationFailure(Throwable t) {
            super(new String[]{t.getLocalizedMessage()}, t);
        }
    }

    public static class SAMLSLORequestGenerationFailure extends SDKException
    {
        public SAMLSLORequestGenerationFailure(Throwable t) {
            super(new String[]{t.getLocalizedMessage()}, t);
        }
    }

    public static class SAMLTestConnectionFailure extends SDKException
    {
        public SAMLTestConnectionFailure(Throwable t) {
            super(new String[]{t.getLocalizedMessage()}, t);
        }
    }

    public static class SAMLTestConnectionMustBeAdministrator extends SDKException
    {
        public SAMLTestConnectionMustBeAdministrator() {
            super(null, null);
        }
    }

    public static class SAMLServiceProviderNotFoundByHostAndPort extends SDKException
    {
        public SAMLServiceProviderNotFoundByHostAndPort(String host, int port) {
            super(new String[]{host, Integer.toString(port)}, null);
        }
    }

    public static class SAMLMissingSPRequiredUserProperty extends SDKException
    {
        public SAMLMissingSPRequiredUserProperty(int userID, Integer propId, String sp) {
            // propId is shown by its property name.
            super(new String[]{Integer.toString(userID), PropertyIDs.idToName(propId), sp}, null);
        }
    }

    public static class HanaAuthenticationConfigError extends SDKException
    {
        public HanaAuthenticationConfigError(Throwable t) {
            super(new String[]{ t.getLocalizedMessage() }, t);
        }
    }

    public static class VISISessionAcquiringException extends SDKException
    {
        public VISISessionAcquiringException(String serverGroup) {
            super(new String[]{ serverGroup }, null);
        }
    }

    public static class InvalidHostSpecification extends SDKException.InvalidArg
    {
        public InvalidHostSpecification(String hc) {
            // Reported as an InvalidArg carrying the host text.
            super(hc);
        }
    }

    public static class InvalidPortError extends SDKException.InvalidArg
    {
        public InvalidPortError(String p) {
            // Reported as an InvalidArg carrying the port text.
            super(p);
        }
    }

    public static class ExpectedOneOfError extends SDKException {
        /**
         * Joins the values with a space after each, including the last; an empty iterator gives
         * "".
         */
        static String listToString(Iterator<Object> values) {
            String s = "";
            // Consumes the iterator, so the caller cannot reuse it afterwards.
            while (values.hasNext()) { s += values.next() + " "; }
            return s;
        }

        public ExpectedOneOfError(Object value, Iterator<Object> expectedValues) {
            // value must be non-null, since toString is called on it.
            super(new String[]{value.toString(), listToString(expectedValues)}, null);
        }
    }

    public static class InfoObjectFileCommitError extends SDKException {
        public InfoObjectFileCommitError(String objectPaths, CEException cause) {
            // A CEException cause supplies the code; otherwise Error_InfoObjectFileCommitError is
            // used.
            super(new String[]{objectPaths}, cause,
                    getExceptionCode(cause, SDKExceptionCode.Error_InfoObjectFileCommitError));
        }
    }

    /**
     * Numeric codes kept in this class; note that two names share 44, so a code alone does not
     * tell them apart.
     */
    public static class ErrorCode {
        public static final int Error_Unknown = 0;
        public final static int Error_ServiceFailure = 1;
        public final static int Error_CORBASystem = 2;
        public final static int Error_CORBAUser = 3;
        public final static int Error_URIFormat = 4;
        public final static int Error_FileRead = 5;
        public final static int Error_StreamRead = 6;
        public final static int Error_FileWrite = 7;
        public final static int Error_Unexpected = 8;
        public final static int Error_InvalidPagingIndex = 9;
        public final static int Error_InvalidObjectID = 10;
        public final static int Error_PluginNotFound = 11;
        public final static int Error_PluginNotFoundAtCMS = 12;
        public final static int Error_PluginInitialization = 13;
        public final static int Error_PluginCategory = 14;
        public final static int Error_PropertyNotFound = 15;
        public final static int Error_PropertyReadOnly = 16;
        public final static int Error_InvalidCopyMode = 17;
        public final static int Error_InvalidArg = 18;
        public final static int Error_InvalidOperation = 19;
        public final static int Error_UnexpectedValue = 20;
        public final static int Error_ServiceNotFound = 21;
        public final static int Error_SecurityError = 22;
        public final static int Error_NoRight = 23;
        public final static int Error_InvalidRightKind = 24;
        public final static int Error_NativeError = 25;
        public final static int Error_TimeOut = 26;
        public final static int Error_PageServerError = 27;
        public final static int Error_ConfigurationError = 28;
        public final static int Error_Serialization = 29;
        public final static int Error_UnsupportedEnterpriseVersion = 30;
        public final static int Error_DifferentEnterpriseVersion = 31;
        public final static int Error_DifferentDeployment = 32;
        public final static int Error_NotImplemented = 33;
        public final static int Error_NoRightChildren = 34;
        public final static int Error_ObjectNotFound = 35;
        public final static int Error_SameDeployment = 36;
        public final static int Error_EndOfFile = 37;
        public final static int Error_InvalidCMSSyntax = 38;
        public final static int Error_OutOfRange = 39;
        public final static int Error_ContradictingValues = 40;
        public final static int Error_MultiplePublicationDocumentsNotSupported = 41;
        public final static int Error_OCAFramework = 42;
        public final static int Error_AmbiguousDestinationUpdate = 43;
        public final static int Error_TrustedPrincipalConfigError = 44;
        public final static int Error_EncryptionError = 44; // duplicate code
        public final static int Error_SerializationError = 45;
        public final static int Error_InvalidFileError = 46;
        public final static int Error_InvalidType = 47;
        public final static int Error_OriginalObjectHasChanged = 48;
        public final static int Error_InvalidNewPropertyValueNonNegativeOnly = 49;
        public final static int Error_InfoObjectFileCommitError = 50;
        
    }

    public static class OCAFramework extends SDKException
    {
        public OCAFramework(OCAFrameworkException cause) {
            // cause must be non-null; its class name and message become the two message
            // parameters.
            super(new String[] { cause.getClass().getName(), cause.getMessage() },
                    cause, getExceptionCode(cause, SDKExceptionCode.Error_OCAFramework));
        }

        @Override
        public String getErrorCodeString()
        {
            // When the cause is a boe-foundation exception, its code, messages and serialized form
            // are reported in place of this wrapper's own.
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.getErrorCodeString();
            }

            return super.getErrorCodeString();
        }

        @Override
        public String getMessage(Locale locale)
        {
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.getMessage(locale);
            }

            return super.getMessage(locale);
        }

        @Override
        public String getDetailMessage(Locale locale)
        {
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.getDetailMessage(locale);
            }

            return super.getDetailMessage(locale);
        }

        @Override
        public String serialize()
        {
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.serialize();
            }

            return super.serialize();
        }

        @Override
        public void printStackTrace()
        {
            Throwable t = getCause();
            // Prints only the cause's trace, not this wrapper's frames; a null cause throws
            // NullPointerException.
            t.printStackTrace();
        }

        @Override
        public void printStackTrace(PrintStream s)
        {
            Throwable t = getCause();
            // Holding the stream's lock keeps the header line and the cause's trace together when
            // other threads print to it.
            synchronized (s) {
                s.println("SDKServerExceptionWrapper:");
                t.printStackTrace(s);
            }
        }
    }

    /**
     * This wraps an exception object from the CMS, which is Serializable
     */
    public static class SDKServerExceptionWrapper extends SDKException
    {
        public SDKServerExceptionWrapper(Throwable cause)
        {
            // cause must be non-null; its class name and unlocalised message fill the message
            // parameters.
            super(new String[] { cause.getClass().getName(), cause.getMessage() },
                    cause);
        }

        @Override
        public String getErrorCodeString()
        {
            // Delegates to a boe-foundation cause so the server's original code and text are shown
            // rather than the wrapper's.
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.getErrorCodeString();
            }

            return super.getErrorCodeString();
        }

        @Override
        public String getMessage(Locale locale)
        {
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.getMessage(locale);
            }

            return super.getMessage(locale);
        }

        @Override
        public String getDetailMessage(Locale locale)
        {
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.getDetailMessage(locale);
            }

            return super.getDetailMessage(locale);
        }

        @Override
        public String serialize()
        {
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.serialize();
            }

            return super.serialize();
        }

        @Override
        public void printStackTrace()
        {
            Throwable t = getCause();
            // Prints only the wrapped cause's trace.
            t.printStackTrace();
        }

        @Override
        public void printStackTrace(PrintStream s)
        {
            Throwable t = getCause();
            // The lock keeps the header and trace from interleaving with other writers on the same
            // stream.
            synchronized (s) {
                s.println("SDKServerExceptionWrapper:");
                t.printStackTrace(s);
            }
        }
    }

    /**
     * This wraps an ordinary JDK exception object
     * (well, actually, any other than SDKServerException)
     */
    public static class ExceptionWrapper extends SDKException
    {
        public ExceptionWrapper(Throwable cause)
        {
            // Unlike SDKServerExceptionWrapper this uses the localised message of the cause; cause
            // must be non-null.
            super(new String[] { cause.getClass().getName(), cause.getLocalizedMessage() },
                    cause);
        }

        @Override
        public String getErrorCodeString()
        {
            // Same delegation as the other wrappers; a non-boe-foundation cause falls back to this
            // class's own code and text.
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.getErrorCodeString();
            }

            return super.getErrorCodeString();
        }

        @Override
        public String getMessage(Locale locale)
        {
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.getMessage(locale);
            }

            return super.getMessage(locale);
        }

        @Override
        public String getDetailMessage(Locale locale)
        {
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.getDetailMessage(locale);
            }

            return super.getDetailMessage(locale);
        }

        @Override
        public String serialize()
        {
            Throwable t = getCause();
            if (t instanceof IException) {
                IException bobjException = (IException)t;
                return bobjException.serialize();
            }

            return super.serialize();
        }
    }
}
