/*
 * String keys for retry and callback policies; NO_RETRIES holds "SERVICE_NO_RETRIES", not its
 * field name, so compare against the constant rather than a literal.
 */
package com.dranetor.enterprise.ocaframework;

public class PolicyIDs {
    public static final String NO_RETRIES = "SERVICE_NO_RETRIES";
    public static final String NUM_OF_RETRIES = "NUM_OF_RETRIES";
    public static final String WAIT_SECONDS_BETWEEN_RETRIES = "WAIT_SECONDS_BETWEEN_RETRIES";

    public static final String INVOCATION_CALLBACK = "INVOCATION_CALLBACK";
    public static final String FAILOVER_CALLBACK = "FAILOVER_CALLBACK";
    public static final String RECOVERY_CALLBACK = "RECOVERY_CALLBACK";

}
