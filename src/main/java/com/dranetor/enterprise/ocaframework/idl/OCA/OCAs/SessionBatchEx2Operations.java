/*
 * Declares the operations that SessionBatchEx2 adds to SessionBatchExOperations: user info lookup,
 * secondary credential get, set and remove, and alias assignment. Each returns an int and may
 * throw oca_abuse. Values come back through StringHolder and SeqOctetHolder arguments, and
 * credential bytes go in as plain arrays.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface SessionBatchEx2Operations extends SessionBatchExOperations
{

	public int GetUserInfoEx2(com.dranetor.thirdparty.org.omg.CORBA.StringHolder serverSAPAddress, com.dranetor.thirdparty.org.omg.CORBA.StringHolder credentialPlugins, com.dranetor.thirdparty.org.omg.CORBA.StringHolder pluginProperties, com.dranetor.thirdparty.org.omg.CORBA.StringHolder locale, com.dranetor.thirdparty.org.omg.CORBA.StringHolder net_layer__authenticationType)
			throws oca_abuse;

	public int RemoveSecondaryCredential(String credentialType) throws oca_abuse;

	public int GetSecondaryCredential2(String credentialType, SeqOctetHolder credentialBlob)
			throws oca_abuse;

	public int SetSecondaryCredential2(String credentialType, byte[] credentialBlob)
			throws oca_abuse;

	public int AssignAlias(byte[] credentialBlob) throws oca_abuse;
}
