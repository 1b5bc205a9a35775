/*
 * Acts as the CORBA factory for Siebel query sessions. The constructor stores the server host,
 * user, password and language, then checks them with a throwaway Siebel login. CreateApp activates
 * a new SBAppObj servant and counts it, and freeApp logs the session off and releases that count.
 * When the count falls to zero, destroy clears the stored settings and deactivates this factory
 * from its POA. The BuildConnectorException helpers turn errors into SBQueryConnectorException
 * values carrying a status code, detail text and, when given, the cause's localized message.
 */
package com.dranetor.erps.siebel.query;

import com.dranetor.erps.siebel.query.connector.SBAppInstance;
import com.dranetor.erps.siebel.query.connector.SBAppInstanceHolder;
import com.dranetor.erps.siebel.query.connector.SBQueryConnectorException;
import com.dranetor.erps.siebel.query.connector.SBQueryFactoryPOA;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.siebel.data.SiebelDataBean;
import com.siebel.data.SiebelException;

import org.apache.log4j.Logger;

/**
 * Implementation of the Factory interface for the
 * Siebel Query Server. This interface represents the
 * factory for the query sessions.
 *
 */
public class SBQueryFactoryImpl
    extends SBQueryFactoryPOA
{

    // MemberVariables

    protected   String  m_SvrHost = null;
    /**
     * These settings are read only by LoginValidate; CreateApp takes its host and user from its
     * own arguments instead.
     */
    protected   String  m_UserNam = null;
    protected   String  m_UserPwd = null;
    protected   String  m_SvrLang = null;


    //static logger variable
    private static Logger logger = Logger.getLogger(SBQueryFactoryImpl.erpLoggerClass == null ? (erpLoggerClass = SBQueryFactoryImpl.classForName("com.dranetor.erps.data.elib.ERPLogger")) : SBQueryFactoryImpl.erpLoggerClass);
    /**
     * The logger is keyed to the ERPLogger class rather than this one, loaded by name once and
     * cached here; if that class is absent, classForName raises NoClassDefFoundError while this
     * class initializes.
     */
    static  Class erpLoggerClass;

    /**
     * Number of sessions handed out by CreateApp and not yet released; it starts at zero and
     * changes only through RegReference and RelReference.
     */
    protected int m_RefCnt = 0;

    // building a SBQueryConnectorException exception helper
    protected SBQueryConnectorException BuildConnectorException(
                                            SiebelException excpt,
                                            String          errmsg,
                                            short           errcod)
        {
        SBQueryConnectorException ReturnException = new SBQueryConnectorException();

        ReturnException.m_Status = errcod;
        ReturnException.m_Details= errmsg ;

        // Only the cause's localized text is kept; the SiebelException object itself is not
        // attached.
        ReturnException.m_Inherit = excpt.getLocalizedMessage();

        return ReturnException;
        }

    // building a SBQueryConnectorException exception helper
    protected SBQueryConnectorException BuildConnectorException(
                                            Exception excpt,
                                            String          errmsg,
                                            short           errcod)
        {
        SBQueryConnectorException ReturnException = new SBQueryConnectorException();

        ReturnException.m_Status = errcod;
        ReturnException.m_Details= errmsg ;

        ReturnException.m_Inherit = excpt.getLocalizedMessage();

        return ReturnException;
        }

    // building a SBQueryConnectorException exception helper
    protected SBQueryConnectorException BuildConnectorException(
                                            String          errmsg,
                                            short           errcod)
        {
        // With no cause, m_Inherit is left as the no-argument constructor set it, unlike the other
        // two overloads.
        SBQueryConnectorException ReturnException = new SBQueryConnectorException();

        ReturnException.m_Status = errcod;
        ReturnException.m_Details= errmsg ;

        return ReturnException;
        }

    /**
     * Constructs a Factory.
     *
     */
    public SBQueryFactoryImpl(POA          parent,
                              java.lang.String SvrHost,
                              java.lang.String UserNam,
                              java.lang.String UserPwd,
                              java.lang.String SvrLang)
        {
        this.m_SvrHost  = SvrHost  ;
        this.m_UserNam  = UserNam  ;
        this.m_UserPwd  = UserPwd  ;
        this.m_SvrLang  = SvrLang  ;
        // LoginValidate logs a failed login but throws nothing, so the factory is built even with
        // bad credentials.
        LoginValidate();
        }

    /**
     * Destroys the factory.
     *
     */
    public void destroy()
        {
        m_SvrHost = null;
        m_UserNam = null;
        m_UserPwd = null;
        m_SvrLang = null;
        logger.info("Destroy Factory Invoked...");

        try
            {
            // Deregister the object implementation from the ORB.
            POA TmpPOA = _default_POA();

            // servant_to_id finds the object id this servant holds in the default POA, and
            // deactivate_object removes it so no further requests reach it.
            TmpPOA.deactivate_object(TmpPOA.servant_to_id(this));
            TmpPOA  = null;

            }
        catch (Exception excpt)
            {
            // A deregistration failure is logged with status 106 rather than thrown, so destroy
            // still finishes and the fields stay cleared.
            new SBQryException(
                (short) 106,
                "Error encountered while deregistering a session object from the ORB.",
                excpt.getLocalizedMessage()).logException();
            }
        logger.info("factory deactivated");
        logger.info("Factory Released...");
        }


    /* ----------
     * Reference counting
     * ---------- */
     public int GetRefCnt()
        {
        return this.m_RefCnt;
        }

     public void RegReference()
        {
        this.m_RefCnt += 1;
        }

     public void RelReference()
        {
        logger.info("Factory RefCnt Decreased... ");
        this.m_RefCnt -= 1;
        // Destroy runs only when the count lands exactly on zero: after two CreateApp calls the
        // count is 2, the first freeApp leaves 1, and the second reaches 0 and destroys the
        // factory.
        if(GetRefCnt() == 0)
            {
            logger.info("Factory Destroy Invoked... ");
            destroy();
            }

        }

    /**
     * Creates a new query session, returning the session object
     * through the given holder.
     *
     * @param   AppInst         The holder receiving the session object.
     * @param   SvrHost         The query server host name.
     * @param   UserNam         The user name for the query logon.
     *
     */
    public void CreateApp(SBAppInstanceHolder  AppInst,
                                    String          SvrHost,
                                    String          UserNam)
        {
        SBAppObj            TmpApp;

        // The session is built from the host and user passed in, not from the factory's stored
        // settings, and gets no password.
        TmpApp = new SBAppObj(SvrHost, UserNam);

        // _this activates the servant on the ORB and returns its object reference, which the
        // holder passes back to the caller as an out parameter.
        AppInst.value = TmpApp._this(_orb());
        TmpApp    = null;

        // The count rises only after activation succeeds, so a failure in SBAppObj or _this leaves
        // it unchanged.
        RegReference();
        }


    /**
     * End a query session.
     *
     */
    public void freeApp(SBAppInstance AppInst)
        throws SBQueryConnectorException
        {
        try
            {
            logger.info("Begin set app logoff");
            AppInst.logoff();
            logger.info("app logoff successfully");
            }
        catch (SBQueryConnectorException excpt)
            {
            // A connector exception from logoff is rethrown before RelReference, so that session
            // stays counted; any other exception is only logged and the count still drops.
            logger.info(" Error: Fail to get servant with parent Trans reference");
            throw excpt;
            }
       catch(Exception ex)
           {
           logger.info(ex.getLocalizedMessage());
           }

        RelReference();
        AppInst = null;
        }

    /**
     * Test the user name and password are valid or not
     *
     */
    public void LoginValidate()
        {
        SiebelDataBean      blHome = null;
        String              errcod = null;
        try
            {
            // This changes a JVM-wide system property on every validation, not just for this
            // login.
            System.setProperty("file.encoding","utf8");

            blHome = new SiebelDataBean();
            logger.info("New Siebel Data Bean successfully");

            blHome.login(this.m_SvrHost,
                         this.m_UserNam,
                         this.m_UserPwd,
                         this.m_SvrLang);
            // The session is closed at once; it exists only to show that the credentials log in.
            blHome.logoff();

            blHome =null;
            }
        catch (SiebelException excpt)
            {
            logger.error("Login Validation Error");
            // errcod is reused to log each of the three Siebel message accessors in turn.
            errcod = excpt.getMessage();
            logger.error("GetMessage = " + errcod);

            errcod = excpt.getErrorMessage();
            logger.error("GetErrorMessage = " + errcod);

            errcod = excpt.getDetailedMessage();
            logger.error("GetDetailedMessage = " +errcod);
            }
        }

    static  Class classForName(String p0)
    {
        try {
            return Class.forName(p0);
        }
        catch(ClassNotFoundException x) {
            // initCause keeps the ClassNotFoundException as the cause of an unchecked error, which
            // a static field initializer is allowed to throw.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }

} // class SBQueryFactoryImpl
