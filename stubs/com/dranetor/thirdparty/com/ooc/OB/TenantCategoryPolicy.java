/*
 * Stand-in for the ORBacus policy com.ooc.OB.TenantCategoryPolicy, which the bundled ORB
 * (Apache Yoko) does not have: a policy carrying the tenant category a request is sent under.
 */
package com.dranetor.thirdparty.com.ooc.OB;

public interface TenantCategoryPolicy extends com.dranetor.thirdparty.org.omg.CORBA.Policy
{
    String value();
}
