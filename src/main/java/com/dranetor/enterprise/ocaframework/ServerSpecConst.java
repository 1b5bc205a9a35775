/*
 * Holds constants for server specifications. ServerPreference gives preference levels as plain
 * ints. AdditionalConfigParameters pairs each property name for extra settings, which a ServerSpec
 * cannot carry directly, with the numeric ID that PropertyIDs.define returns for it.
 */
package com.dranetor.enterprise.ocaframework;

public class ServerSpecConst
{
   class ServerPreference
   {
       static final int UNSPECIFIED = 0;
       static final int PREFERRED   = 1;
       static final int UNPREFERRED = 2;
   }
   
   public static class AdditionalConfigParameters
   {
       /**
        * A mechanism to transmit additional parameters that cannot be 
        * directly expressed in ServerSpec
        */
       public static final String SI_SERVERSPEC_EXCLUDED_SERVERS = 
           "SI_SERVERSPEC_EXCLUDED_SERVERS ";
       /**
        * The ID is assigned when this nested class is initialized.
        */
       public static final Integer SI_SERVERSPEC_EXCLUDED_SERVERS_N = 
           PropertyIDs.define(SI_SERVERSPEC_EXCLUDED_SERVERS);

       public static final String SI_SERVERSPEC_SERVER_PREF = "SI_SERVER_PREF";
       public static final Integer SI_SERVERSPEC_SERVER_PREF_N = 
           PropertyIDs.define(SI_SERVERSPEC_SERVER_PREF);
   }
}
