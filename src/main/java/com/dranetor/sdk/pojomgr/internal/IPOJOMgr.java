/*
 * Declares how a caller obtains a service object by name, given an invocation policy, a server
 * name, a security session and a factory. InvocationPolicy has exactly three shared instances,
 * each wrapping one of the three string constants above and returning it from toString.
 */
package com.dranetor.sdk.pojomgr.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

public interface IPOJOMgr
{
    public final static String LOCAL_IF_POSSIBLE = "LOCAL_INVOCATION_IF_POSSIBLE";
    public final static String LOCAL = "LOCAL_INVOCATION";
    public final static String REMOTE = "REMOTE_INVOCATION";

    Object makePOJO(String serviceName, InvocationPolicy invocationPol,
            String serverName, ISecuritySession mySession,
            IPOJOServiceFactory pojoServiceFactory) throws SDKException;

    public static class InvocationPolicy
    {
        private final String invocationPolicy;

        /**
         * Private, so the three constants below are the only instances and policies can be
         * compared by reference.
         */
        private InvocationPolicy(String invocationPolicy)
        {
            this.invocationPolicy = invocationPolicy;
        }

        public String toString()
        {
            return invocationPolicy;
        }

        public static final InvocationPolicy LOCAL_INVOCATION_IF_POSSIBLE = new InvocationPolicy(
                LOCAL_IF_POSSIBLE);
        public static final InvocationPolicy LOCAL_INVOCATION = new InvocationPolicy(
                LOCAL);
        public static final InvocationPolicy REMOTE_INVOCATION = new InvocationPolicy(
                REMOTE);

    }
}
