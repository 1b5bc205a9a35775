/*
 * Forwards every logon operation and every CORBA object operation of the LogonEx6 interface family
 * to an IProxyHandler instead of carrying any of them out locally. Each forwarding method boxes
 * its arguments into an Object array in declared parameter order. It then calls m_handler.invoke
 * with a Method constant resolved once when the class loads, plus the current context map, and
 * casts the returned Object back to the declared result type. The handler and the context map are
 * the only instance state, and setContext replaces the map used by every later call. The declared
 * oca_abuse exception passes through unchanged, while anything else is cast to RuntimeException
 * and rethrown.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6Operations;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Declares LogonEx5 alongside LogonEx6Operations and IDLEntity, so one instance can be passed
 * wherever any of those types is expected.
 */
class _LogonEx6Proxy implements LogonEx6Operations, LogonEx5, IDLEntity
{
    // ////////////////////////////////////////////////////////////
    // Method Objects for the Logon Methods
    // These are private to guarantee type-safety
    // ////////////////////////////////////////////////////////////
    static private final Method CONTINUE_LOGON_BJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonOperations.class, "ContinueLogon", new Class[]
                                                                        { byte[].class, String.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    /**
     * Each Method is taken from the interface that declares the operation, for example
     * ContinueLogonEx3 from LogonEx3Operations rather than from this class, so the handler
     * receives the interface method. The Class array must list the parameter types in exactly the
     * order in which the forwarding method packs its arguments.
     */
    static private final Method CONTINUE_LOGON_EX3_IBJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Operations.class, "ContinueLogonEx3", new Class[]
                                                                             { Integer.TYPE, byte[].class, String.class, StringHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    /**
     * Compared with ContinueLogonEx3, ContinueLogonEx4 inserts a String between the int and the
     * byte[], and the forwarding method packs sesid into that second slot to match.
     */
    static private final Method CONTINUE_LOGON_EX4_IJBJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4Operations.class, "ContinueLogonEx4", new Class[]
                                                                              { Integer.TYPE, String.class, byte[].class, String.class, StringHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    /**
     * Primitive parameters are described with Integer.TYPE and Long.TYPE, while the forwarding
     * methods pass boxed Integer and Long values, which is the form reflection uses for primitive
     * arguments.
     */
    static private final Method CONTINUE_LOGON_EX5_IBBJLCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5Operations.class, "ContinueLogonEx5", new Class[]
                                                                               { Integer.TYPE, byte[].class, byte[].class, String.class, Long.TYPE, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    // method object for the ContinueSessionLogon method
    static private final Method CONTINUE_SESSION_LOGON_IBBJLCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6Operations.class, "ContinueSessionLogon", new Class[]
                                                                                   { Integer.TYPE, byte[].class, byte[].class, String.class, Long.TYPE, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    /**
     * GetParams and GetParamsEx3 are void operations, so their forwarding methods discard the
     * handler's return value, and the holder argument is the only object written during the call
     * that the caller still holds.
     */
    static private final Method GET_PARAMS_JC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonOperations.class, "GetParams", new Class[]
                                                                  { String.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder.class });

    static private final Method GET_PARAMS_EX3_IJC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Operations.class, "GetParamsEx3", new Class[]
                                                                       { Integer.TYPE, String.class, StringHolder.class });

    /**
     * LogonWithToken takes the ticket as a byte[], while LogonWithTokenEx below takes it as a
     * String; the two descriptors differ only in that first type and in the declaring interface.
     */
    static private final Method LOGON_WITH_TOKEN_BC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonOperations.class, "LogonWithToken", new Class[]
                                                                        { byte[].class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder.class });

    static private final Method LOGON_WITH_TOKEN_EX_JC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonExOperations.class, "LogonWithTokenEx", new Class[]
                                                                           { String.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder.class });

    /**
     * LogonWithTokenEx3 has the same parameter list as GetParamsEx3 (int, String, StringHolder),
     * so only the operation name keeps the two Method constants apart.
     */
    static private final Method LOGON_WITH_TOKEN_EX3_IJC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Operations.class, "LogonWithTokenEx3", new Class[]
                                                                             { Integer.TYPE, String.class, StringHolder.class });

    /**
     * LogonWithTokenEx4 adds a second String before the StringHolder, and the forwarding method
     * places username in that slot.
     */
    static private final Method LOGON_WITH_TOKEN_EX4_IJJC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4Operations.class, "LogonWithTokenEx4", new Class[]
                                                                              { Integer.TYPE, String.class, String.class, StringHolder.class });

    /**
     * LogonWithTokenEx5 and SessionLogonWithToken below share the same five parameter types and
     * differ only in declaring interface and name. Swapping the constants between the two
     * forwarding methods would route calls to the wrong operation without any compile error.
     */
    static private final Method LOGON_WITH_TOKEN_EX5_IBBLC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5Operations.class, "LogonWithTokenEx5", new Class[]
                                                                               { Integer.TYPE, byte[].class, byte[].class, Long.TYPE, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    static private final Method SESSION_LOGON_WITH_TOKEN_IBBLC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6Operations.class, "SessionLogonWithToken", new Class[]
                                                                                    { Integer.TYPE, byte[].class, byte[].class, Long.TYPE, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    /**
     * TrustedLogon and TrustedSessionLogon also share one six-parameter list, declared on
     * LogonEx5Operations and LogonEx6Operations respectively.
     */
    static private final Method TRUSTED_LOGON_IBBLCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5Operations.class, "TrustedLogon", new Class[]
                                                                         { Integer.TYPE, byte[].class, byte[].class, Long.TYPE, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    // method object for the TrustedSessionLogon method
    static private final Method TRUSTED_SESSION_LOGON_IBBLCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6Operations.class, "TrustedSessionLogon", new Class[]
                                                                                  { Integer.TYPE, byte[].class, byte[].class, Long.TYPE, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    /**
     * UserLogon has the same four parameter types as ContinueLogon; only the names tell them
     * apart.
     */
    static private final Method USER_LOGON_BJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonOperations.class, "UserLogon", new Class[]
                                                                     { byte[].class, String.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    /**
     * UserLogonEx3 and UserLogonEx4 match ContinueLogonEx3 and ContinueLogonEx4 parameter for
     * parameter, so the forwarding methods pack them identically.
     */
    static private final Method USER_LOGON_EX3_IBJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Operations.class, "UserLogonEx3", new Class[]
                                                                         { Integer.TYPE, byte[].class, String.class, StringHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    static private final Method USER_LOGON_EX4_IJBJCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4Operations.class, "UserLogonEx4", new Class[]
                                                                           { Integer.TYPE, String.class, byte[].class, String.class, StringHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    /**
     * UserLogonEx5, ContinueLogonEx5, UserSessionLogon and ContinueSessionLogon all use the same
     * seven parameter types, with a String placed between the second byte[] and the long.
     */
    static private final Method USER_LOGON_EX5_IBBJLCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5Operations.class, "UserLogonEx5", new Class[]
                                                                            { Integer.TYPE, byte[].class, byte[].class, String.class, Long.TYPE, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    // method object for the UserSessionLogon method
    static private final Method USER_SESSION_LOGON_IBBJLCC = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6Operations.class, "UserSessionLogon", new Class[]
                                                                                { Integer.TYPE, byte[].class, byte[].class, String.class, Long.TYPE, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder.class });

    // ////////////////////////////////////////////////////////////
    // Method Objects for the CORBA object methods
    // These are private to guarantee type-safety
    // ////////////////////////////////////////////////////////////
    static private final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]
                                                                         { com.dranetor.thirdparty.org.omg.CORBA.Context.class, String.class, com.dranetor.thirdparty.org.omg.CORBA.NVList.class, com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class });
    /**
     * The two _create_request overloads share a name, so the Class array is what selects the
     * four-argument or the six-argument variant of the CORBA Object method.
     */
    static private final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[]
                                                                           { com.dranetor.thirdparty.org.omg.CORBA.Context.class, String.class, com.dranetor.thirdparty.org.omg.CORBA.NVList.class, com.dranetor.thirdparty.org.omg.CORBA.NamedValue.class, com.dranetor.thirdparty.org.omg.CORBA.ExceptionList.class, com.dranetor.thirdparty.org.omg.CORBA.ContextList.class });
    /**
     * No-argument methods are described with a null parameter-type array, and their forwarding
     * methods likewise pass null rather than an empty array as the invoke arguments.
     */
    static private final Method _DUPLICATE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null);
    static private final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null);
    static private final Method _GET_INTERFACE_DEF = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null);
    /**
     * _get_policy and _hash each take one int, described with Integer.TYPE and passed as a boxed
     * Integer.
     */
    static private final Method _GET_POLICY_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[]
                                                                  { Integer.TYPE });
    static private final Method _HASH_I = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[]
                                                            { Integer.TYPE });
    static private final Method _IS_A_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[]
                                                            { String.class });
    static private final Method _IS_EQUIVALENT_C = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[]
                                                                     { com.dranetor.thirdparty.org.omg.CORBA.Object.class });
    static private final Method _NON_EXISTENT = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null);
    static private final Method _RELEASE = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null);
    static private final Method _REQUEST_J = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[]
                                                               { String.class });
    static private final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override", new Class[]
                                                                            { com.dranetor.thirdparty.org.omg.CORBA.Policy[].class, com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType.class });

    /**
     * free takes no arguments, so its descriptor is null like the no-argument CORBA methods;
     * freeEx3 below takes a single int.
     */
    static private final Method FREE = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonOperations.class, "free", null);

    static private final Method FREE_EX3_I = ProxyHelper.method(com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Operations.class, "freeEx3", new Class[]
                                                               { Integer.TYPE });

    // ////////////////////////////////////////////////////////////
    // Private data
    // ////////////////////////////////////////////////////////////
    private IProxyHandler m_handler;

    /**
     * This map is handed as the third argument to every handler invoke. The reference is stored
     * and returned as given, so any change a caller makes to the map it passed in, or got from
     * getContext, is seen by later calls.
     */
    private Map           m_context;

    // ////////////////////////////////////////////////////////////
    // Construction
    // ////////////////////////////////////////////////////////////
    _LogonEx6Proxy(IProxyHandler handler)
    {
        // The handler is stored without a null check. A null handler shows up only when the first
        // operation calls invoke, as a NullPointerException that the generic catch rethrows.
        m_handler = handler;
        // Without an explicit context, every forwarded call carries the handler's NO_CONTEXT
        // constant.
        m_context = IProxyHandler.NO_CONTEXT;
    }

    /**
     * Stores the given map by reference; a null map is accepted here and is passed to the handler
     * unchanged on each call.
     */
    _LogonEx6Proxy(IProxyHandler handler, Map context)
    {
        m_handler = handler;
        m_context = context;
    }

    // ////////////////////////////////////////////////////////////
    // Operations
    // ////////////////////////////////////////////////////////////
    public Map getContext()
    {
        // Returns the live map held by this proxy, not a copy.
        return m_context;
    }

    public void setContext(Map ctx)
    {
        // Takes effect from the next forwarded call; a call already inside invoke keeps the map
        // reference it was given.
        m_context = ctx;
    }

    // /////////////////////////////////////////////////////////
    // Logon
    public int ContinueLogon(byte[] NTDomainInfo, String userName, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder infoBag, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder opaqueData) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Arguments go into the array in the same order as the Class array of CONTINUE_LOGON_BJCC.
        // The holders are passed as the same objects, so anything the handler stores in them
        // reaches the caller.
        Object[] args = new Object[]
                      { NTDomainInfo, userName, infoBag, opaqueData };
        try
        {
            // The handler receives the interface Method, the packed arguments and the current
            // context, and must return the operation's int result boxed as an Integer.
            Object __ret = m_handler.invoke(CONTINUE_LOGON_BJCC, args, m_context);
            // Unboxing needs a non-null Integer. A null or differently typed result throws
            // NullPointerException or ClassCastException inside the try, and the generic catch
            // rethrows it unchanged.
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            // oca_abuse is caught first and rethrown as is, so the declared exception reaches the
            // caller with its own type instead of going through the RuntimeException cast below.
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            // Any other exception is cast to RuntimeException. This relies on the handler throwing
            // nothing checked besides oca_abuse, because a checked exception would make the cast
            // itself throw ClassCastException.
            throw (RuntimeException) __ex;
        }
    }

    public int ContinueLogonEx3(int entignore, byte[] ITicket, String ServerReply, StringHolder szAuth, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder Ticket) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // entignore is boxed into an Integer to line up with Integer.TYPE in the descriptor, and
        // the caller's szAuth and Ticket holders travel in the array unchanged.
        Object[] args = new Object[]
                      { new Integer(entignore), ITicket, ServerReply, szAuth, Ticket };
        try
        {
            // The forwarding path is the same as in ContinueLogon, with CONTINUE_LOGON_EX3_IBJCC
            // selecting the operation.
            Object __ret = m_handler.invoke(CONTINUE_LOGON_EX3_IBJCC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int ContinueLogonEx4(int entignore, String sesid, byte[] Ticket, String ServerReply, StringHolder szAuth, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder extra) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // sesid sits in the second slot, matching the String added to the ContinueLogonEx4
        // descriptor. Moving it would misalign every later argument with its declared type.
        Object[] args = new Object[]
                      { new Integer(entignore), sesid, Ticket, ServerReply, szAuth, extra };
        try
        {
            Object __ret = m_handler.invoke(CONTINUE_LOGON_EX4_IJBJCC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int ContinueLogonEx5(int flags, byte[] rawDomain, byte[] binData, String uid, long auth, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder Ticket, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder extra) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // flags is boxed as an Integer and auth as a Long, to match the Integer.TYPE and Long.TYPE
        // entries in CONTINUE_LOGON_EX5_IBBJLCC.
        Object[] args = new Object[]
                      { new Integer(flags), rawDomain, binData, uid, new Long(auth), Ticket, extra };
        try
        {
            Object __ret = m_handler.invoke(CONTINUE_LOGON_EX5_IBBJLCC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    @Override
    public int ContinueSessionLogon(int flags, byte[] rawDomain, byte[] binData, String uid, long auth, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder Ticket, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder extra) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // The argument layout is identical to ContinueLogonEx5; only the Method constant passed to
        // invoke differs.
        Object[] args = new Object[]
                      { new Integer(flags), rawDomain, binData, uid, new Long(auth), Ticket, extra };
        try
        {
            // CONTINUE_SESSION_LOGON_IBBJLCC is resolved from LogonEx6Operations, so the handler
            // receives ContinueSessionLogon rather than ContinueLogonEx5.
            Object invoke = m_handler.invoke(CONTINUE_SESSION_LOGON_IBBJLCC, args, m_context);
            return ((Integer) invoke).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
        {
            // The declared exception is rethrown with its own type, as in the older logon methods.
            throw ex;
        }
        catch (Exception ex)
        {

            throw (RuntimeException) ex;
        }
    }

    public void GetParams(String PortalName, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder infoBag) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] args = new Object[]
                      { PortalName, infoBag };
        try
        {
            // The result of invoke is discarded because GetParams is void; whatever the handler
            // writes into infoBag is the only output the caller can read.
            m_handler.invoke(GET_PARAMS_JC, args, m_context);
            return;
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public void GetParamsEx3(int entignore, String PortalName, StringHolder szAuth) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        Object[] args = new Object[]
                      { new Integer(entignore), PortalName, szAuth };
        try
        {
            // Follows the same void pattern as GetParams; szAuth is the holder the caller can read
            // after the call.
            m_handler.invoke(GET_PARAMS_EX3_IJC, args, m_context);
            return;
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int LogonWithToken(byte[] ticket, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder infoBag) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // The caller's byte[] itself is placed in args, so the handler sees the same array the
        // caller passed.
        Object[] args = new Object[]
                      { ticket, infoBag };
        try
        {
            Object __ret = m_handler.invoke(LOGON_WITH_TOKEN_BC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int LogonWithTokenEx(String Ticket, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder infoBag) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Has the same shape as LogonWithToken, but the ticket is a String and
        // LOGON_WITH_TOKEN_EX_JC comes from LogonExOperations.
        Object[] args = new Object[]
                      { Ticket, infoBag };
        try
        {
            Object __ret = m_handler.invoke(LOGON_WITH_TOKEN_EX_JC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int LogonWithTokenEx3(int flag, String Ticket, StringHolder xignore) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // flag fills the Integer.TYPE slot, and xignore is a StringHolder passed through like the
        // other holders.
        Object[] args = new Object[]
                      { new Integer(flag), Ticket, xignore };
        try
        {
            Object __ret = m_handler.invoke(LOGON_WITH_TOKEN_EX3_IJC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int LogonWithTokenEx4(int entignore, String Ticket, String username, StringHolder passwd) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // passwd is a StringHolder, so it travels by reference in the last slot, after the two
        // plain Strings Ticket and username.
        Object[] args = new Object[]
                      { new Integer(entignore), Ticket, username, passwd };
        try
        {
            Object __ret = m_handler.invoke(LOGON_WITH_TOKEN_EX4_IJJC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    @Override
    public int LogonWithTokenEx5(int flags, byte[] binTicket, byte[] binData, long xignore, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder Which) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Here xignore is the long parameter and is boxed as a Long, and Which is the single
        // SeqOctetHolder.
        Object[] args = new Object[]
                      { new Integer(flags), binTicket, binData, new Long(xignore), Which };
        try
        {
            Object __ret = m_handler.invoke(LOGON_WITH_TOKEN_EX5_IBBLC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    @Override
    public int SessionLogonWithToken(int flags, byte[] binTicket, byte[] binData, long lDurationSeconds, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder sessionInfo) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Packing matches LogonWithTokenEx5 exactly; only SESSION_LOGON_WITH_TOKEN_IBBLC sends
        // this call to SessionLogonWithToken instead.
        Object[] args = new Object[]
                      { new Integer(flags), binTicket, binData, new Long(lDurationSeconds), sessionInfo };
        try
        {
            Object invoke = m_handler.invoke(SESSION_LOGON_WITH_TOKEN_IBBLC, args, m_context);
            return ((Integer) invoke).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException) ex;
        }
    }

    public int TrustedLogon(int flags, byte[] binTicket, byte[] binData, long lDurationSeconds, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder authToken, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder extra) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Two holders follow the boxed lDurationSeconds, authToken first and then extra, in the
        // order TRUSTED_LOGON_IBBLCC lists its two SeqOctetHolder types.
        Object[] args = new Object[]
                      { new Integer(flags), binTicket, binData, new Long(lDurationSeconds), authToken, extra };
        try
        {
            Object __ret = m_handler.invoke(TRUSTED_LOGON_IBBLCC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    @Override
    public int TrustedSessionLogon(int flags, byte[] cluster, byte[] data, long time, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder token, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder extra) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Uses the same argument layout as TrustedLogon, with TRUSTED_SESSION_LOGON_IBBLCC
        // selecting the session operation.
        Object[] args = new Object[]
                      { new Integer(flags), cluster, data, new Long(time), token, extra };
        try
        {
            Object invoke = m_handler.invoke(TRUSTED_SESSION_LOGON_IBBLCC, args, m_context);
            return ((Integer) invoke).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException) ex;
        }
    }

    public int UserLogon(byte[] NTDomainInfo, String userName, com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder infoBag, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder opaqueData) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Packs arguments exactly as ContinueLogon does; the two methods differ only in
        // USER_LOGON_BJCC.
        Object[] args = new Object[]
                      { NTDomainInfo, userName, infoBag, opaqueData };
        try
        {
            Object __ret = m_handler.invoke(USER_LOGON_BJCC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int UserLogonEx3(int entignore, byte[] ITicket, String ServerReply, StringHolder szAuth, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder Ticket) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Mirrors ContinueLogonEx3 argument for argument, with only the Method constant changed.
        Object[] args = new Object[]
                      { new Integer(entignore), ITicket, ServerReply, szAuth, Ticket };
        try
        {
            Object __ret = m_handler.invoke(USER_LOGON_EX3_IBJCC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int UserLogonEx4(int entignore, String sesid, byte[] Ticket, String ServerReply, StringHolder szAuth, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder extra) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Mirrors ContinueLogonEx4, keeping sesid in the second slot.
        Object[] args = new Object[]
                      { new Integer(entignore), sesid, Ticket, ServerReply, szAuth, extra };
        try
        {
            Object __ret = m_handler.invoke(USER_LOGON_EX4_IJBJCC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int UserLogonEx5(int flags, byte[] rawDomain, byte[] binData, String uid, long auth, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder xignore, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder Which) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // The two holders are named xignore and Which here, but they fill the same two
        // SeqOctetHolder slots as Ticket and extra in ContinueLogonEx5.
        Object[] args = new Object[]
                      { new Integer(flags), rawDomain, binData, uid, new Long(auth), xignore, Which };
        try
        {
            Object __ret = m_handler.invoke(USER_LOGON_EX5_IBBJLCC, args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse oca_abuse)
        {
            throw oca_abuse;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    @Override
    public int UserSessionLogon(int flags, byte[] cluster, byte[] data, String user, long time, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder token, com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder Which) throws com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse
    {
        // Uses the same seven-slot layout as UserLogonEx5, routed through
        // USER_SESSION_LOGON_IBBJLCC.
        Object[] args = new Object[]
                      { new Integer(flags), cluster, data, user, new Long(time), token, Which };
        try
        {
            Object invoke = m_handler.invoke(USER_SESSION_LOGON_IBBJLCC, args, m_context);
            return ((Integer) invoke).intValue();
        }
        catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw (RuntimeException) ex;
        }
    }

    public void free()
    {
        try
        {
            // Passes null as the argument array, matching the null descriptor of FREE.
            m_handler.invoke(FREE, null, m_context);
            return;
        }
        catch (Exception __ex)
        {
            // free declares no checked exception, so there is no oca_abuse clause, and every
            // exception from the handler goes through the RuntimeException cast.
            throw (RuntimeException) __ex;
        }
    }

    public void freeEx3(int e)
    {
        // e is boxed into a one-element array for the single Integer.TYPE parameter of freeEx3.
        Object[] args = new Object[]
                      { new Integer(e) };
        try
        {
            m_handler.invoke(FREE_EX3_I, args, m_context);
            return;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    // /////////////////////////////////////////////////////////
    // CORBA object operations
    public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context _ctx, String operation, com.dranetor.thirdparty.org.omg.CORBA.NVList _arg_list, com.dranetor.thirdparty.org.omg.CORBA.NamedValue _result)
    {
        // CORBA Object operations are forwarded the same way as the logon operations, through the
        // same handler and context, rather than being answered by this proxy.
        Object[] __args = new Object[]
                        { _ctx, operation, _arg_list, _result };
        try
        {
            Object __ret = m_handler.invoke(_CREATE_REQUEST_CJCC, __args, m_context);
            // The handler's result is cast to Request; a null result comes back as null, because a
            // reference cast accepts null.
            return (com.dranetor.thirdparty.org.omg.CORBA.Request) __ret;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Request _create_request(com.dranetor.thirdparty.org.omg.CORBA.Context _ctx, String operation, com.dranetor.thirdparty.org.omg.CORBA.NVList _arg_list, com.dranetor.thirdparty.org.omg.CORBA.NamedValue _result, com.dranetor.thirdparty.org.omg.CORBA.ExceptionList _exclist, com.dranetor.thirdparty.org.omg.CORBA.ContextList _ctxlist)
    {
        Object[] __args = new Object[]
                        { _ctx, operation, _arg_list, _result, _exclist, _ctxlist };
        try
        {
            // The six-argument overload differs only in its Method constant and in the two extra
            // list arguments.
            Object __ret = m_handler.invoke(_CREATE_REQUEST_CJCCCC, __args, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Request) __ret;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
    {
        try
        {
            // Returns whatever object the handler produces, not this proxy.
            Object __ret = m_handler.invoke(_DUPLICATE, null, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object) __ret;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.DomainManager[] _get_domain_managers()
    {
        try
        {
            Object __ret = m_handler.invoke(_GET_DOMAIN_MANAGERS, null, m_context);
            // The handler must return a DomainManager array, or null, for this cast to succeed.
            return (com.dranetor.thirdparty.org.omg.CORBA.DomainManager[]) __ret;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
    {
        try
        {
            // _get_interface at the end of the class also reaches the handler through this call.
            Object __ret = m_handler.invoke(_GET_INTERFACE_DEF, null, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object) __ret;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Policy _get_policy(int policy_type)
    {
        Object[] __args = new Object[]
                        { new Integer(policy_type) };
        try
        {
            // policy_type is boxed for the single Integer.TYPE parameter.
            Object __ret = m_handler.invoke(_GET_POLICY_I, __args, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Policy) __ret;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public int _hash(int maximum)
    {
        Object[] __args = new Object[]
                        { new Integer(maximum) };
        try
        {
            // The hash comes from the handler, not from this proxy's fields, and must arrive as a
            // non-null Integer.
            Object __ret = m_handler.invoke(_HASH_I, __args, m_context);
            return ((Integer) __ret).intValue();
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public boolean _is_a(String repository_id)
    {
        Object[] __args = new Object[]
                        { repository_id };
        try
        {
            Object __ret = m_handler.invoke(_IS_A_J, __args, m_context);
            // Boolean results are unboxed, so the handler must return a non-null Boolean here and
            // in the two methods that follow.
            return ((Boolean) __ret).booleanValue();
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public boolean _is_equivalent(com.dranetor.thirdparty.org.omg.CORBA.Object other_object)
    {
        Object[] __args = new Object[]
                        { other_object };
        try
        {
            // other_object is passed as is, leaving the equivalence test to the handler.
            Object __ret = m_handler.invoke(_IS_EQUIVALENT_C, __args, m_context);
            return ((Boolean) __ret).booleanValue();
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public boolean _non_existent()
    {
        try
        {
            Object __ret = m_handler.invoke(_NON_EXISTENT, null, m_context);
            return ((Boolean) __ret).booleanValue();
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public void _release()
    {
        try
        {
            // Unlike the other no-argument operations, _release reads no result from invoke.
            m_handler.invoke(_RELEASE, null, m_context);
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Request _request(String operation)
    {
        Object[] __args = new Object[]
                        { operation };
        try
        {
            // operation is passed as the single String argument described by _REQUEST_J.
            Object __ret = m_handler.invoke(_REQUEST_J, __args, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Request) __ret;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override(com.dranetor.thirdparty.org.omg.CORBA.Policy[] policies, com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType set_add)
    {
        Object[] __args = new Object[]
                        { policies, set_add };
        try
        {
            // Returns the object the handler gives back rather than this proxy.
            Object __ret = m_handler.invoke(_SET_POLICY_OVERRIDE_CC, __args, m_context);
            return (com.dranetor.thirdparty.org.omg.CORBA.Object) __ret;
        }
        catch (Exception __ex)
        {
            throw (RuntimeException) __ex;
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // Has no Method constant of its own; it calls _get_interface_def, so the handler receives
        // a _get_interface_def call. The returned object must also be an InterfaceDef for this
        // second cast to succeed.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef) _get_interface_def();
    }
}
