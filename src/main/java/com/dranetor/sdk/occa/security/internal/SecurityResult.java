package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.occa.security.ISecurityResult;

/**
 * Implementation of ISecurityResult.
 */
class SecurityResult implements ISecurityResult
{
    ////////////////////////////////////////////////////////////////////
    //
    // Private members
    //
    ////////////////////////////////////////////////////////////////////

    private int m_status;
    /**
     * Stays null when only a status is given.
     */
    private Object m_result;

    /**
     * Constructs the Security Result from a status code.
     * 
     * @param status
     *                a status code.
     */
    public SecurityResult(int status)
    {
        // No result is stored, so getResult returns null for results built this way.
        m_status = status;
    }

    /**
     * Constructs the Security Result from a status code and result.
     * 
     * @param status
     *                a status code.
     * @param result
     *                a result.
     */
    public SecurityResult(int status, Object result)
    {
        m_status = status;
        // The result is kept as passed; callers must know the type to cast it to.
        m_result = result;
    }

    /**
     * Gets the result status.
     * 
     * @return the result status.
     */
    public int getStatus()
    {
        return m_status;
    }

    /**
     * Gets the result.
     * 
     * @return the result.
     */
    public Object getResult()
    {
        return m_result;
    }

}
