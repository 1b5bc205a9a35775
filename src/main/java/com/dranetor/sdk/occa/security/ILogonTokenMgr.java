/*
 * Declares creating two kinds of token string from a client name, minutes and logon count, and
 * releasing a token.
 */
package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.exception.SDKException;

public interface ILogonTokenMgr
{
    String createLogonToken(String clientComputerName, int validMinutes, int validNumOfLogons) throws SDKException;
    String createWCAToken(String clientComputerName, int validMinutes, int validNumOfLogons) throws SDKException;
    void releaseToken(String token) throws SDKException;
}
