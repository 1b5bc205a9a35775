/*
 * Encrypts a user name and password into a login packet and writes it to the supplied stream to
 * start a login.
 */
package com.dranetor.erps.siebel.auth;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.AbstractSecurityPlugIn;
import com.dranetor.sdk.occa.security.internal.ISecurityPlugIn;

import java.io.IOException;
import java.io.OutputStream;

public class Siebel7Authentication extends AbstractSecurityPlugIn implements ISecurityPlugIn
{

	/**
	 * startLogin.
	 *
	 * @param	userName    userName
	 * @param	password    password
	 * @param	clusterName clusterName
	 * @param	lstream     lstream
	 */
	public int startLogin(
		java.lang.String userName,
		java.lang.String password,
		java.lang.String clusterName,
		OutputStream lstream) throws com.dranetor.sdk.exception.SDKException
	{
		SecSBUserNameObj userObj = new SecSBUserNameObj();
		// An empty domain is passed, so an unqualified name is stored with an empty domain.
		// setUserName throws InvalidArg for a null or empty name, or for one starting with U=.
		userObj.setUserName("", userName, password);
		try
		{
			byte userBuf[] = userObj.packLoginBuf();
			if (userBuf != null)
			{
				lstream.write(userBuf);
				// A single zero byte is written after the encrypted packet.
				lstream.write(0x00);
				return 2;
			}
			// packLoginBuf returns null when encryption fails, and that case is reported as
			// Unexpected.
			throw new SDKException.Unexpected();
		}
		catch (IOException e)
		{
			// Write failures are printed to standard error and rethrown wrapped in Unexpected.
			e.printStackTrace(System.err);
			throw new SDKException.Unexpected(e);
		}
	}



}
