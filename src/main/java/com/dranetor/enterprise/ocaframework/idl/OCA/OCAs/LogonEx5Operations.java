/*
 * Operations LogonEx5 adds to LogonEx4Operations. All four take an int handle and a long timeout,
 * return an int status, return results through SeqOctetHolder out parameters, and can throw
 * oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface LogonEx5Operations extends LogonEx4Operations
{
  int UserLogonEx5(int hLogon, byte[] sLogonToken, byte[] sProps, String pzLocale, long pTimeout, SeqOctetHolder pProps, SeqOctetHolder pLogonToken) throws oca_abuse;
  int ContinueLogonEx5(int hLogon, byte[] sLogonToken, byte[] sProps, String pzLocale, long pTimeout, SeqOctetHolder pProps, SeqOctetHolder pLogonToken) throws oca_abuse;
  /**
   * Unlike the other three, this has one out holder, pParams, and no token output.
   */
  int LogonWithTokenEx5(int hLogon, byte[] sParams, byte[] sProps, long pTimeout, SeqOctetHolder pParams) throws oca_abuse;
  int TrustedLogon(int hLogon, byte[] sLogonToken, byte[] sProps, long pTimeout, SeqOctetHolder pProps, SeqOctetHolder pLogonToken) throws oca_abuse;
} // interface LogonEx5Operations
