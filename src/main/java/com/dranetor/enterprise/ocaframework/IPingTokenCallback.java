package com.dranetor.enterprise.ocaframework;

/**
 * Keeps the session's failover token current and marks when it is no longer valid.
 */
public interface IPingTokenCallback
{

    /**
     * get the session
     *
     */
    String getSessionID();


    /**
     * get the Token
     *
     */
    String getFailoverTokenNoHost();

    /**
     * set the Token without host
     *
     */
    void setFailoverTokenNoHost ( String b);

    /**
     * returns true if the delete flag is set, false otherwise
     *
     */
    boolean isDeleteFlagSet();

    /**
     * set the delete flag when the token is no longer valid, this is to
     * inform the refdel that we no longer have token and it is safe to clean
     * up the refdel.
     *
     */
    void setDeleteMe();
}
