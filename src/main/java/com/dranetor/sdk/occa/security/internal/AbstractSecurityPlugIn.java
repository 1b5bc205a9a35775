package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.holder.ObjectHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;

/**
 * Default, mostly no-op implementations of ISecurityPlugIn, so a concrete plug-in must supply only
 * the user name and password startLogin.
 */
public abstract class AbstractSecurityPlugIn implements ISecurityPlugIn
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.AbstractSecurityPlugIn");

	/**
	 * Continues the login mechanism with the given login information.
	 * 
	 * @param inBuffer contains the login information from client.
	 * @param outBuffer contains the login information for client.
	 * @return <code>0</code> if the logon operation is successfully continued.
	 * @throws SDKException if the logon operation fails.
	 */
	public int continueLogin(final byte[] inBuffer, final OutputStream outBuffer) throws SDKException
	{
		// Subclasses that support multi-step logon must override this; reaching the base version
		// logs an assertion failure and still returns 0.
		LOG.assertTrue(false, "Assertion failed");
		return 0;
	}

	/**
	 * Frees all the impersonation parameters for the authentication method
	 * represented by this object.
	 * 
	 * @throws SDKException
	 */
	public void freeImpersonationParameters() throws SDKException
	{
	}

	/**
	 * Gets the display names for the given CUIDs.
	 * 
	 * @param InPtr
	 * @param lang
	 * @return the list containing the display names corresponding to the CUIDs,
	 *         or <code>null</code> if any error occurs.
	 * @throws SDKException
	 */
	public List getDisplayNames(final List InPtr, final Locale lang) throws SDKException
	{
		// Returning null here means the same as the documented error case, so callers must treat
		// null as no names available.
		return null;
	}

	public long getPackageVersion()
	{
		// A version of 0 is reported by every plug-in that does not override this.
		return 0L;
	}

	public void initPackage() throws SDKException
	{
	}

	public void setClientParasSeq(final IProperties props) throws SDKException
	{
	}

	public int setImpersonationParasSeq(final List ptr) throws SDKException
	{
		return 0;
	}

	/**
	 * The only abstract member; the result is written to outBuffer for the client.
	 */
	public abstract int startLogin(String userName, String password, String serverName, OutputStream outBuffer)
			throws SDKException;

	/**
	 * The GSS credential variant does nothing by default and reports 0 without writing any output.
	 */
	public int startLogin(final GSSCredential userCreds, final GSSManager manager, final String serverName,
			final OutputStream outBuffer) throws SDKException
	{
		return 0;
	}

	public void termPackage()
	{
	}

	/**
	 * By default a plug-in declares that it needs no extra parameters.
	 */
	public boolean needParams()
	{
		return false;
	}

/**
 * The default accepts any buffer, writes nothing and leaves userCred untouched.
 */
public int acceptLogin(final byte[] inBuffer, final OutputStream outBuffer, ObjectHolder userCred) throws SDKException
{
	return 0; 
	
}
}
