/*
 * Adds four session-logon operations to the LogonEx5 set. Each takes an int id, a byte-buffer auth
 * type, a second byte buffer and a 64-bit flags value. Each returns an int status, passes results
 * back through SeqOctetHolder out parameters and may throw oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface LogonEx6Operations
	extends LogonEx5Operations
{
	int UserSessionLogon(int dwID, byte[] authType, byte[] logonInfo, String logonToken, long lLogonFlags, SeqOctetHolder sessionHandle, SeqOctetHolder logonInfoOut) throws oca_abuse;
	int ContinueSessionLogon(int dwID, byte[] authType, byte[] responseData, String logonToken, long lLogonFlags, SeqOctetHolder sessionHandle, SeqOctetHolder logonInfo) throws oca_abuse;
	int SessionLogonWithToken(int dwID, byte[] authType, byte[] logonInfo, long lLogonFlags, SeqOctetHolder sessionHandle) throws oca_abuse;
	int TrustedSessionLogon(int dwID, byte[] authType, byte[] logonInfo, long logonFlags, SeqOctetHolder sessionHandle, SeqOctetHolder destLogonInfo) throws oca_abuse;
}
