/*
 * Implements the plugin-distribution operations of the base, Ex and Ver interfaces, plus the ORB
 * object operations, as a proxy that does no work itself and hands every call to an IProxyHandler.
 * Each method packs its arguments into an Object array in declared order, boxing primitives, and
 * passes it to the handler's invoke together with a Method constant naming the operation and the
 * current context map. The returned Object is then cast or unboxed to the declared return type.
 * Checked oca_abuse is rethrown as is, and any other exception is rethrown through a cast to
 * RuntimeException. The context map, set at construction or through setContext, is shared by every
 * call made afterwards on the same proxy.
 */
package com.dranetor.sdk.occa.pluginmgr.internal;

import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.ProxyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionEx;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage.Platform;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionVerOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginListener;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.Context;
import com.dranetor.thirdparty.org.omg.CORBA.ContextList;
import com.dranetor.thirdparty.org.omg.CORBA.DomainManager;
import com.dranetor.thirdparty.org.omg.CORBA.ExceptionList;
import com.dranetor.thirdparty.org.omg.CORBA.NVList;
import com.dranetor.thirdparty.org.omg.CORBA.NamedValue;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.Request;
import com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

import java.lang.reflect.Method;

class _PluginDistributionVerProxy implements PluginDistributionVerOperations, PluginDistributionEx, IDLEntity {
   
   
   /**
    * Receives every call made on this proxy; no method checks it for null, so a proxy built with a
    * null handler fails with NullPointerException on its first call.
    */
   private IProxyHandler m_handler;

   /**
    * Passed unchanged as the third argument of every invoke; the one-argument constructor starts
    * it as IProxyHandler.NO_CONTEXT.
    */
   private java.util.Map m_context;

   /**
    * The handler learns which operation is meant only from these Method objects, which are looked
    * up once when the class loads. Each parameter list must match the declared signature exactly,
    * using primitive classes such as int.class even though the values arrive boxed in the params
    * array.
    */
   private static final Method _CREATE_REQUEST_CJCC = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] {
         Context.class, String.class, NVList.class, NamedValue.class
   } );

   private static final Method _CREATE_REQUEST_CJCCCC = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_create_request", new Class[] {
         Context.class, String.class, NVList.class, NamedValue.class, ExceptionList.class, ContextList.class
   } );

   /**
    * A null parameter-class list is used for the no-argument operations, and the matching methods
    * below likewise pass null rather than an empty array as params.
    */
   private static final Method _DUPLICATE = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_duplicate", null );

   private static final Method _GET_DOMAIN_MANAGERS = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_domain_managers", null );

   private static final Method _GET_INTERFACE_DEF = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_interface_def", null );

   private static final Method _GET_POLICY_I = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_get_policy", new Class[] {
         int.class
   } );

   private static final Method _HASH_I = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_hash", new Class[] {
         int.class
   } );

   private static final Method _IS_A_J = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_a", new Class[] {
         String.class
   } );

   private static final Method _IS_EQUIVALENT_C = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_is_equivalent", new Class[] {
         com.dranetor.thirdparty.org.omg.CORBA.Object.class
   } );

   private static final Method _NON_EXISTENT = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_non_existent", null );

   private static final Method _RELEASE = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_release", null );

   private static final Method _REQUEST_J = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_request", new Class[] {
         String.class
   } );

   private static final Method _SET_POLICY_OVERRIDE_CC = ProxyHelper.method(
         com.dranetor.thirdparty.org.omg.CORBA.Object.class, "_set_policy_override",
         new Class[] {
         Policy[].class,
         SetOverrideType.class
   } );

   /**
    * Each constant is resolved against the interface that declares the operation: base operations
    * against PluginDistributionOperations, Ex variants against PluginDistributionExOperations and
    * Ver variants against PluginDistributionVerOperations.
    */
   private static final Method DOWNLOAD_PLUGIN_JC = ProxyHelper.method(
         PluginDistributionOperations.class, "downloadPlugin", new Class[] {
         String.class, PluginListener.class
   } );

   private static final Method DOWNLOAD_PLUGIN_BY_TYPE_SC = ProxyHelper.method(
         PluginDistributionOperations.class, "downloadPluginByType", new Class[] {
         short.class, PluginListener.class
   } );

   private static final Method DOWNLOAD_PLUGIN_BY_TYPE_EX_CSC = ProxyHelper.method(
         PluginDistributionExOperations.class, "downloadPluginByTypeEx", new Class[] {
         Platform.class, short.class, PluginListener.class
   } );

   private static final Method DOWNLOAD_PLUGIN_BY_TYPE_VER_ICSC = ProxyHelper.method(
         PluginDistributionVerOperations.class, "downloadPluginByTypeVer", new Class[] {
         int.class, Platform.class, short.class, PluginListener.class
   } );

   private static final Method DOWNLOAD_PLUGIN_EX_CJC = ProxyHelper.method(
         PluginDistributionExOperations.class, "downloadPluginEx", new Class[] {
         Platform.class, String.class, PluginListener.class
   } );

   private static final Method DOWNLOAD_PLUGIN_VER_ICJC = ProxyHelper.method(
         PluginDistributionVerOperations.class, "downloadPluginVer", new Class[] {
         int.class, Platform.class, String.class, PluginListener.class
   } );

   private static final Method FREE = ProxyHelper.method( PluginDistributionOperations.class,
         "free", null );

   private static final Method GET_PLUGIN_INFO_J = ProxyHelper.method(
         PluginDistributionOperations.class, "getPluginInfo", new Class[] {
         String.class
   } );

   private static final Method GET_PLUGIN_INFO_BY_TYPE_S = ProxyHelper.method(
         PluginDistributionOperations.class, "getPluginInfoByType", new Class[] {
         short.class
   } );

   private static final Method GET_PLUGIN_INFO_BY_TYPE_EX_CS = ProxyHelper.method(
         PluginDistributionExOperations.class, "getPluginInfoByTypeEx", new Class[] {
         Platform.class, short.class
   } );

   private static final Method GET_PLUGIN_INFO_BY_TYPE_VER_ICS = ProxyHelper.method(
         PluginDistributionVerOperations.class, "getPluginInfoByTypeVer", new Class[] {
         int.class, Platform.class, short.class
   } );

   private static final Method GET_PLUGIN_INFO_EX_CJ = ProxyHelper.method(
         PluginDistributionExOperations.class, "getPluginInfoEx", new Class[] {
         Platform.class, String.class
   } );

   private static final Method GET_PLUGIN_INFO_VER_ICJ = ProxyHelper.method(
         PluginDistributionVerOperations.class, "getPluginInfoVer", new Class[] {
         int.class, Platform.class, String.class
   } );

   private static final Method GET_PLUGIN_INFOS_C = ProxyHelper.method(
         PluginDistributionOperations.class, "getPluginInfos", new Class[] {
         plugin_category.class
   } );

   private static final Method GET_PLUGIN_INFOS_EX_CC = ProxyHelper.method(
         PluginDistributionExOperations.class, "getPluginInfosEx", new Class[] {
         Platform.class, plugin_category.class
   } );

   private static final Method GET_PLUGIN_INFOS_VER_ICC = ProxyHelper.method(
         PluginDistributionVerOperations.class, "getPluginInfosVer", new Class[] {
         int.class, Platform.class, plugin_category.class
   } );

   _PluginDistributionVerProxy( final IProxyHandler handler )
   {
      // With this constructor every call carries the shared NO_CONTEXT map until setContext
      // replaces it.
      m_handler = handler;
      m_context = IProxyHandler.NO_CONTEXT;
   }

   _PluginDistributionVerProxy( final IProxyHandler handler, final java.util.Map context )
   {
      // The map is stored by reference, not copied, so entries the caller changes later are seen
      // by later calls.
      m_handler = handler;
      m_context = context;
   }

   public java.util.Map getContext()
   {
      // Returns the same map instance that calls send, not a copy.
      return m_context;
   }

   public void setContext( final java.util.Map context )
   {
      // Takes effect from the next call on; null is stored as given and then passed to the handler
      // as the context.
      m_context = context;
   }

   public Request _create_request( final Context ctx,final String operation, final NVList args, final NamedValue result )
   {
      // The argument order here must match the parameter list of _CREATE_REQUEST_CJCC, because the
      // handler receives the values only by position.
      final Object[] params = { ctx, operation, args, result };
      try {
         final Object returnVal = m_handler.invoke( _CREATE_REQUEST_CJCC, params, m_context );
         return ( Request )returnVal;
      } catch ( final Exception e ) {
         // None of the ORB object operations declares a checked exception, so this cast relies on
         // the handler throwing only unchecked exceptions for them.
         throw ( RuntimeException )e;
      }
   }

   public Request _create_request( final Context ctx,final String operation,final NVList args,final NamedValue result,
   final ExceptionList exceptions,final ContextList contexts )
   {
      // Carries the six arguments of the longer overload, in the order of _CREATE_REQUEST_CJCCCC.
      final Object[] params = { ctx, operation, args, result, exceptions, contexts };
      try {
         final Object returnVal = m_handler.invoke( _CREATE_REQUEST_CJCCCC, params, m_context );
         return ( Request )returnVal;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public com.dranetor.thirdparty.org.omg.CORBA.Object _duplicate()
   {

      try {
         // No-argument operation, so params is null.
         final Object returnVal = m_handler.invoke( _DUPLICATE, null, m_context );
         return ( com.dranetor.thirdparty.org.omg.CORBA.Object )returnVal;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public DomainManager[] _get_domain_managers()
   {

      try {
         final Object returnVal = m_handler.invoke( _GET_DOMAIN_MANAGERS, null, m_context );
         // The handler must return a DomainManager array itself; a plain Object array fails this
         // cast.
         return ( DomainManager[] )returnVal;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public com.dranetor.thirdparty.org.omg.CORBA.Object _get_interface_def()
   {

      try {
         final Object returnVal = m_handler.invoke( _GET_INTERFACE_DEF, null, m_context );
         return ( com.dranetor.thirdparty.org.omg.CORBA.Object )returnVal;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public Policy _get_policy( final int policyType )
   {
      // The int is boxed into an Integer because params is an Object array; the handler matches it
      // against int.class in _GET_POLICY_I.
      final Object[] params = { new Integer( policyType ) };
      try {
         final Object returnVal = m_handler.invoke( _GET_POLICY_I, params, m_context );
         return ( Policy )returnVal;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public int _hash( final int maximum )
   {
      final Object[] params = { new Integer( maximum ) };
      try {
         final Object returnVal = m_handler.invoke( _HASH_I, params, m_context );
         // The result is unboxed, so a null return from the handler throws NullPointerException
         // here instead of returning a value.
         return ( ( Integer )returnVal ).intValue();
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public boolean _is_a( final String repositoryIdentifier )
   {
      final Object[] params = { repositoryIdentifier };
      try {
         final Object returnVal = m_handler.invoke( _IS_A_J, params, m_context );
         // Unboxing the Boolean means a null result throws NullPointerException rather than
         // yielding false.
         return ( ( Boolean )returnVal ).booleanValue();
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public boolean _is_equivalent( final com.dranetor.thirdparty.org.omg.CORBA.Object other )
   {
      final Object[] params = { other };
      try {
         final Object returnVal = m_handler.invoke( _IS_EQUIVALENT_C, params, m_context );
         // Same unboxing rule as _is_a: the handler must return a non-null Boolean.
         return ( ( Boolean )returnVal ).booleanValue();
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public boolean _non_existent()
   {

      try {
         final Object returnVal = m_handler.invoke( _NON_EXISTENT, null, m_context );
         // Same unboxing rule: a null result throws NullPointerException.
         return ( ( Boolean )returnVal ).booleanValue();
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public void _release()
   {

      try {
         // Whatever the handler returns is discarded, since _release is void.
         m_handler.invoke( _RELEASE, null, m_context );
         return;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public Request _request( final String operation )
   {
      final Object[] params = { operation };
      try {
         final Object returnVal = m_handler.invoke( _REQUEST_J, params, m_context );
         // The handler's result is cast to Request; a null result passes through as null.
         return ( Request )returnVal;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public com.dranetor.thirdparty.org.omg.CORBA.Object _set_policy_override( final Policy[] policies,
   final SetOverrideType override )
   {
      // The policies array is passed as one element of params, not spread out, so the handler sees
      // exactly two arguments.
      final Object[] params = { policies, override };
      try {
         final Object returnVal = m_handler.invoke( _SET_POLICY_OVERRIDE_CC, params, m_context );
         return ( com.dranetor.thirdparty.org.omg.CORBA.Object )returnVal;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public boolean downloadPlugin( final String pluginName,final PluginListener listener ) throws oca_abuse
   {
      // The result is unboxed from Boolean, so the handler must not return null for a download
      // operation.
      final Object[] params = { pluginName, listener };
      try {
         final Object returnVal = m_handler.invoke( DOWNLOAD_PLUGIN_JC, params, m_context );
         return ( ( Boolean )returnVal ).booleanValue();
      } catch ( final oca_abuse e ) {
         // This clause comes before the general Exception clause so the declared checked exception
         // leaves the method unchanged and never reaches the RuntimeException cast.
         throw e;
      } catch ( final Exception e ) {
         // Anything other than oca_abuse must be unchecked for this cast to hold.
         throw ( RuntimeException )e;
      }
   }

   public boolean downloadPluginByType( final short type,final PluginListener listener ) throws oca_abuse
   {
      // The short is boxed into a Short, matching short.class in DOWNLOAD_PLUGIN_BY_TYPE_SC.
      final Object[] params = { new Short( type ), listener };
      try {
         final Object returnVal = m_handler.invoke( DOWNLOAD_PLUGIN_BY_TYPE_SC, params, m_context );
         return ( ( Boolean )returnVal ).booleanValue();
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public boolean downloadPluginByTypeEx( final Platform platform,final short type,final PluginListener listener )
   throws oca_abuse
      {
      // The platform comes first and the type second, the same order as
      // DOWNLOAD_PLUGIN_BY_TYPE_EX_CSC lists Platform.class and short.class.
      final Object[] params = { platform, new Short( type ), listener };
      try {
         final Object returnVal = m_handler.invoke( DOWNLOAD_PLUGIN_BY_TYPE_EX_CSC, params, m_context );
         return ( ( Boolean )returnVal ).booleanValue();
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public boolean downloadPluginByTypeVer( final int version,final Platform platform,final short type,
   final PluginListener listener ) throws oca_abuse
      {
      // Four values in the order version, platform, type, listener. For example, version 2 and
      // type 5 travel as Integer 2 and Short 5 in positions 0 and 2. Swapping them would not be
      // caught here, because the handler reads the values by position.
      final Object[] params = { new Integer( version ), platform, new Short( type ), listener };
      try {
         final Object returnVal = m_handler.invoke( DOWNLOAD_PLUGIN_BY_TYPE_VER_ICSC, params, m_context );
         return ( ( Boolean )returnVal ).booleanValue();
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
      }

   public boolean downloadPluginEx( final Platform platform,final String pluginName,final PluginListener listener )
   throws oca_abuse
      {
      // The plugin name takes the place of the type used in the ByType variant; otherwise the flow
      // is the same.
      final Object[] params = { platform, pluginName, listener };
      try {
         final Object returnVal = m_handler.invoke( DOWNLOAD_PLUGIN_EX_CJC, params, m_context );
         return ( ( Boolean )returnVal ).booleanValue();
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public boolean downloadPluginVer( final int version,final Platform platform,final String pluginName,
   final PluginListener listener ) throws oca_abuse
      {
      // The version is boxed into position 0, ahead of platform, name and listener, as
      // DOWNLOAD_PLUGIN_VER_ICJC declares.
      final Object[] params = { new Integer( version ), platform, pluginName, listener };
      try {
         final Object returnVal = m_handler.invoke( DOWNLOAD_PLUGIN_VER_ICJC, params, m_context );
         return ( ( Boolean )returnVal ).booleanValue();
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
      }

   public void free()
   {

      try {
         // free declares no checked exception, so unlike the other plugin operations it has no
         // oca_abuse clause, and every failure goes through the RuntimeException cast.
         m_handler.invoke( FREE, null, m_context );
         return;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public String getPluginInfo( final String pluginName ) throws oca_abuse
   {
      final Object[] params = { pluginName };
      try {
         final Object returnVal = m_handler.invoke( GET_PLUGIN_INFO_J, params, m_context );
         // The result is cast straight to String, so a null from the handler is returned as null.
         return ( String )returnVal;
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public String getPluginInfoByType( final short type ) throws oca_abuse
   {
      // The type is boxed into a Short to match short.class in GET_PLUGIN_INFO_BY_TYPE_S.
      final Object[] params = { new Short( type ) };
      try {
         final Object returnVal = m_handler.invoke( GET_PLUGIN_INFO_BY_TYPE_S, params, m_context );
         return ( String )returnVal;
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public String getPluginInfoByTypeEx( final Platform platform,final short type ) throws oca_abuse
   {
      // The platform precedes the boxed type, the order GET_PLUGIN_INFO_BY_TYPE_EX_CS declares.
      final Object[] params = { platform, new Short( type ) };
      try {
         final Object returnVal = m_handler.invoke( GET_PLUGIN_INFO_BY_TYPE_EX_CS, params, m_context );
         return ( String )returnVal;
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public String getPluginInfoByTypeVer( final int version, final Platform platform, final short type ) throws oca_abuse
   {
      // The version is boxed into an Integer ahead of platform and type, following
      // GET_PLUGIN_INFO_BY_TYPE_VER_ICS.
      final Object[] params = { new Integer( version ), platform, new Short( type ) };
      try {
         final Object returnVal = m_handler.invoke( GET_PLUGIN_INFO_BY_TYPE_VER_ICS, params, m_context );
         return ( String )returnVal;
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public String getPluginInfoEx( final Platform platform,final String pluginName ) throws oca_abuse
   {
      final Object[] params = { platform, pluginName };
      try {
         // Returns the handler's result cast to String, with oca_abuse passed through as in the
         // other plugin operations.
         final Object returnVal = m_handler.invoke( GET_PLUGIN_INFO_EX_CJ, params, m_context );
         return ( String )returnVal;
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public String getPluginInfoVer( final int version, final Platform platform, final String pluginName ) throws oca_abuse
   {
      // The three values go in the order version, platform, name, matching
      // GET_PLUGIN_INFO_VER_ICJ.
      final Object[] params = { new Integer( version ), platform, pluginName };
      try {
         final Object returnVal = m_handler.invoke( GET_PLUGIN_INFO_VER_ICJ, params, m_context );
         return ( String )returnVal;
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public String[] getPluginInfos( final plugin_category category ) throws oca_abuse
   {
      final Object[] params = { category };
      try {
         final Object returnVal = m_handler.invoke( GET_PLUGIN_INFOS_C, params, m_context );
         // The handler must return a real String array; an Object array holding strings would fail
         // this cast with ClassCastException.
         return ( String[] )returnVal;
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public String[] getPluginInfosEx( final Platform platform,final plugin_category category ) throws oca_abuse
   {
      final Object[] params = { platform, category };
      try {
         // Same array rule as getPluginInfos, with the platform sent ahead of the category.
         final Object returnVal = m_handler.invoke( GET_PLUGIN_INFOS_EX_CC, params, m_context );
         return ( String[] )returnVal;
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
   }

   public String[] getPluginInfosVer( final int version,final Platform platform,final plugin_category category )
   throws oca_abuse
      {
      // Version, platform and category go in the order GET_PLUGIN_INFOS_VER_ICC declares, and the
      // same String-array cast applies to the result.
      final Object[] params = { new Integer( version ), platform, category };
      try {
         final Object returnVal = m_handler.invoke( GET_PLUGIN_INFOS_VER_ICC, params, m_context );
         return ( String[] )returnVal;
      } catch ( final oca_abuse e ) {
         throw e;
      } catch ( final Exception e ) {
         throw ( RuntimeException )e;
      }
      }

    /**
     * The ORB's Object also declares the older _get_interface; it is answered as _get_interface_def.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef _get_interface()
    {
        // The call goes through the handler with _GET_INTERFACE_DEF, so the object the handler
        // returns must be an InterfaceDef or this cast throws ClassCastException.
        return (com.dranetor.thirdparty.org.omg.CORBA.InterfaceDef)_get_interface_def();
    }
}
