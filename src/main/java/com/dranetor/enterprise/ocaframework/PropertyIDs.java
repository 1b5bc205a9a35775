/*
 * Integer property ids for the property bags used across the framework. Each id is fixed once at
 * class load by passing its string through define to the inherited nameToID. Callers read and
 * write bag entries through these constants, so the strings matter more than the field names, and
 * several differ. For example, SESSIONID uses "SI_SESSIONID" while SI_SESSION_ID uses
 * "SI_SESSION_ID", and TENANTID uses "SI_TENANT_ID".
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.celib.properties.IDHelper;

public class PropertyIDs extends IDHelper {
	// General IDs
	public static final Integer SI_SERVER_IOR =		define("SI_SERVER_IOR");
	public static final Integer SI_SERVER_IS_ALIVE =	define("SI_SERVER_IS_ALIVE");
	public static final Integer SI_SERVER_NAME = define("SI_SERVER_NAME");
	public static final Integer SI_NAME =				define("SI_NAME");
	public static final Integer SI_SERVER_KIND =		define("SI_SERVER_KIND");
	public static final Integer SI_CLUSTER_NAME =		define("SI_CLUSTER_NAME");
        public static final Integer SI_APS_LOAD = define("SI_APS_LOAD");
	// Session IDs
	public static final Integer SESSIONID =		define("SI_SESSIONID");
	public static final Integer USERID =				define("SI_USERID");
	public static final Integer SI_FAILOVER_TOKEN =	define("SI_FAILOVER_TOKEN");
        public static final Integer SI_CLUSTER_MEMBERS = define("SI_CLUSTER_MEMBERS");
	/**
	 * SI_TOTAL is the key passed to PropertyArrayHelper when group member and subgroup lists are
	 * read from nested bags.
	 */
	public static final Integer SI_TOTAL =				define("SI_TOTAL");
	/**
	 * SI_ID and SI_NAME are overwritten on every bag built from a directory query with the wire
	 * object's uid and name.
	 */
	public static final Integer SI_ID =				define("SI_ID");
	public static final Integer SI_CUID =				define("SI_CUID");
	public static final Integer SI_TIMESTAMP =		define("SI_TIMESTAMP");
	// server group related IDs
	public static final Integer SI_GROUP_MEMBERS =		define("SI_GROUP_MEMBERS");
	public static final Integer SI_SUBGROUPS = define("SI_SUBGROUPS");

	// Service-related IDs
	public static final Integer SI_DISABLED =	define("SI_DISABLED");
	public static final Integer SI_SERVICE_ID = 	define("SI_SERVICE_ID");
	public static final Integer SI_BLOCKED = 	define("SI_BLOCKED");
	public static final Integer SI_TIMEOUT = define("SI_TIMEOUT");
	public static final Integer SI_SERVICE = define("SI_SERVICE");
	public static final Integer SI_HOSTED_SERVICES = 	define("SI_HOSTED_SERVICES");

	// Tenant related IDs
    public static final Integer TENANTID = define("SI_TENANT_ID");
	public static final Integer SI_TENANCY = 	define("SI_TENANCY");

    // Weight related IDs
    public static final Integer SI_WEIGHT = 	define("SI_WEIGHT");
    public static final Integer SI_DEFAULT = 	define("SI_DEFAULT");

    // server group id set on the property bags returned by a directory lookup
    static final Integer GROUP_ID = define("GROUP_ID");

	// Security Context
	public static final Integer SI_SECURITY_CONTEXT =	define("SI_SECURITY_CONTEXT");

	public static final Integer SI_SESSION_ID =	define("SI_SESSION_ID");

	public static final Integer SI_SCOPE_CONTROL_CLOSE =	define("SI_SCOPE_CONTROL_CLOSE");

	public static final Integer SI_REQUEST_ID =	define("SI_REQUEST_ID");

	/**
	 * Static initializers above call this in declaration order; it returns whatever the inherited
	 * nameToID maps the name to.
	 */
	public static Integer define(String name)
	{
		return nameToID(name);
	}
}
