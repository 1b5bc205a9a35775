/*
 * Describes a managed remote service: its server, session URI, cookie, id, token and key, its stub
 * helper, and whether it is dead. Nested interfaces define how stubs are fetched, narrowed,
 * released and expired. Nested runtime exceptions carry the expiry, retry and fatal outcomes.
 */
package com.dranetor.enterprise.ocaframework;

import java.util.Locale;

public interface IManagedService extends IProxyHandler
{
    String NO_ID = "NO_ID";
    String LB_ID = "LB_ID";
    String NEW_ID = "NEW_ID";

    String getSvc();
    ServerSpec getSvr();
    String getAPS();
    String getURI();
    String getID();
    String getCookie();
    void setCookie(String cookie);
    void setID(String id);
    String getToken();
    void setToken( String fToken );

    byte[] getKey();
    void setKey( byte[] key );



    IStubHelper getHelper();

    boolean isDead();
    void terminate(Exception e);

    // stub helper that can also expire a stub
    interface IStubHelperEx extends IStubHelper
    {
        void expire(Object stub);
    }

    interface IStubHelper2 extends IStubHelperEx
    {
        boolean isInvalidServer(Throwable t);
    }

    interface IHelperFactory
    {
        IStubHelper makeHelper();
    }

    interface IStubHelper {
        Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj);
        void release(Object helper);
        com.dranetor.thirdparty.org.omg.CORBA.Object getService(String svc, ServerSpec svr, String failToken, String uri) throws OCAFrameworkException;
        boolean isRecoverable(Throwable t);
        boolean isStateful();
    }

    class ManagedLogoffException extends ManagedExpiredException{
        public ManagedLogoffException(OCAFrameworkException cause)
        {
            super(cause);
        }
    }
    class ManagedExpiredException extends RuntimeException
    {

        private Throwable m_cause;
        /**
         * The cause is kept only in m_cause and is not passed to RuntimeException. Both getMessage
         * versions cast it back to OCAFrameworkException and take its localized message; the
         * no-argument version uses the default locale.
         */
        public ManagedExpiredException(OCAFrameworkException cause)
        {
            m_cause = cause;
        }
        public String getMessage(Locale locale)
        {
            return  ((OCAFrameworkException) m_cause).getMessage(locale);
        }
        public String getMessage(){
            return  ((OCAFrameworkException) m_cause).getMessage(Locale.getDefault());
        }
    }
    class ManagedServiceRetryException extends RuntimeException
    {
        ManagedServiceRetryException()
        {
        }
    }
    class ManagedServiceFatalException extends RuntimeException
    {
        ManagedServiceFatalException(Throwable cause)
        {
            // The message includes the cause's string form, and the cause is also chained to this
            // exception.
            super("FatalException occured. The cause was : " + cause, cause);
        }
    }
}
