package com.dranetor.erps.siebel.auth;

import com.dranetor.sdk.exception.SDKException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class  SecSBUserNameObj {

	// Leading characters in the user name of a Siebel user name
	private static final String SECSB_USER_TAG = "U=";
	// Leading characters of a bypassed Siebel user name
	private static final String SECSB_USER_BYPASS_TAG = "_U:";
	// Leading characters of a bypassed Siebel password
	private static final String SECSB_PSWD_BYPASS_TAG = "_P:";	
	// The values for the bypassed password
	private static final String SECSB_PSWD_BYPASS_VAL = "bypass";

	private static final String SECSB_LOGIN_PACKET_SEPARATOR = "\n";

	private String m_User =  null;
	private String m_Pswd =  null;
	private String m_Domain =  null;
	private String m_UserID = null;
	private String m_UserQN = null;
    
	/*----------------------------------------------------------------------------
* Name			: isUserID
* Arguments	: userID		The user ID string
* Returns		: TRUE if it is, otherwise, FALSE
* Description	: Check if the string is a user ID.
*
*----------------------------------------------------------------------------
*/
	public boolean  isUserID	(String userID)
{
		
		// Siebel user id is always qualified.
		return (
				userID != null &&
				userID.length() != 0 &&
				userID.startsWith(SECSB_USER_TAG) &&
				SecSBQualifiedNameObj.isQualified(userID));
	}
	
	/*----------------------------------------------------------------------------
* Name			: isUserName
* Arguments	: userName		The user name string
* Returns		: TRUE if it is, otherwise, FALSE
* Description	: Check if the string is a user name.
*
*----------------------------------------------------------------------------
*/
	public boolean  isUserName	(String userName)
{
		// It is user name if it is not UserID. 
          if (userName != null &&
            userName.length() != 0 &&
            !userName.startsWith(SECSB_USER_TAG)) {
                return true;
          }
          else {
            return false;
          }
	}

	/*----------------------------------------------------------------------------
	 * Name			: isBypass
	 * Arguments	: None
	 * Returns		: TRUE if it is, otherwise, FALSE
	 * Description	: Check if the user and password are a bypass login.
	 *
	 *----------------------------------------------------------------------------
	 */
		public boolean  isBypass	()
	throws IOException
	{
		
		// Siebel bypassed user and password always starts with
		// the characters _U: and _P: respectively.
		
		boolean test;
		// setUserID or setUserName must have run first, or this throws NullPointerException.
		// m_User is the name part after the domain split, not the original string.
		test = (m_User.startsWith(SECSB_USER_BYPASS_TAG) &&
		   m_Pswd.startsWith(SECSB_PSWD_BYPASS_TAG));
		if (test) {
			// User name and password ready to be used as decryption keys
			String pUser = null;
			String pPswd = null;
		
			// The final result of an decryption
			StringBuffer bypass = new StringBuffer();
			//Remove the leading characters of the user name and password
			pUser = m_User.substring(m_User.indexOf(SECSB_USER_BYPASS_TAG) + SECSB_USER_BYPASS_TAG.length(), m_User.length());
			pPswd = m_Pswd.substring(m_Pswd.indexOf(SECSB_PSWD_BYPASS_TAG) + SECSB_PSWD_BYPASS_TAG.length(), m_Pswd.length());
			
			//Decrypt with the user name and password as keys
			SBCrypto.decrypt(pUser, pPswd, bypass);
			// Three arguments resolve to the single-key decrypt. The key is made from the user
			// remainder, and the password remainder is the ciphertext that must decrypt to
			// "bypass".
			test = bypass.toString().equals(SECSB_PSWD_BYPASS_VAL);
		}
		return test;
	}
	
	/*-----------------------------------------------------------------------------
	 * Name			: setUserID
	 * Arguments	: userID  	The user ID string.
	 * 				: pswd	The password.
	 * Returns		: Nothing.
	 * Description	: Set the user ID.
	 *
	 *----------------------------------------------------------------------------
	 */
		public void	setUserID (String userID, String pswd)
	throws SDKException
{
		
		//Ensure the user ID is valid.
		if (!isUserID(userID)) {
			throw new SDKException.InvalidArg();
		}
		
                SecSBQualifiedNameObj nameObj = new SecSBQualifiedNameObj();
                // Strips "U=" before splitting, e.g. "U=dom\bob" gives domain "dom" and user
                // "bob", then m_UserID "U=DOM\bob".
                nameObj.setQualified(userID.substring(SECSB_USER_TAG.length()));
                m_Domain = nameObj.getDomain();
                m_User = nameObj.getName();              
                // The upper-casing follows the JVM default locale, so the stored domain can differ
                // between machines, for example for the letter i under a Turkish locale.
                m_Domain = m_Domain.toUpperCase(Locale.getDefault());
                nameObj.setDomainName(m_Domain, m_User) ;
                m_UserQN = nameObj.getQualified();
                m_UserID = SECSB_USER_TAG;
                m_UserID = m_UserID + nameObj.getQualified();
		
		// A null password is stored as an empty string.
		m_Pswd = pswd != null ? pswd : "";

	return;
	}
	/*-----------------------------------------------------------------------------
	 * Name			: setUserName
	 * Arguments	: domn		The domain name, used when user is not qualified.
	 * 				: user		The user name, qualified or not.
	 * 				: pswd		The password.
	 * Returns		: Nothing.
	 * Description	: Set the user name.
	 *
	 *----------------------------------------------------------------------------
	 */
		public void	setUserName (String domn, String user, String pswd)
	throws SDKException{

	   if (!isUserName(user)) {
	      throw new SDKException.InvalidArg();
	   }

                SecSBQualifiedNameObj nameObj = new SecSBQualifiedNameObj();
                // A qualified user supplies its own domain and domn is ignored. Otherwise domn is
                // used: "" with "bob" gives m_UserQN "\bob" and m_UserID "U=\bob". A null domn
                // makes the upper-casing throw NullPointerException.
                if(SecSBQualifiedNameObj.isQualified(user)){
	   	   nameObj.setQualified(user);
                } else {
	   	   nameObj.setDomainName(domn, user);
                }
	   m_Domain = nameObj.getDomain();
	   m_User = nameObj.getName();              
	   m_Domain = m_Domain.toUpperCase(Locale.getDefault());
	   nameObj.setDomainName(m_Domain, m_User) ;
	   m_UserQN = nameObj.getQualified();
	   
	   m_UserID = SECSB_USER_TAG;
	   m_UserID = m_UserID + nameObj.getQualified();
		
		m_Pswd = pswd != null ? pswd : "";

	return;
	}
	/*-----------------------------------------------------------------------------
	 * Name			: packLoginBuf
	 * Arguments	: NONE
	 * Returns		: A packet of bytes, or null if the encryption fails
	 * Description	: Pack the encrypted domain, user and password.
	 *
	 *----------------------------------------------------------------------------
	 */
		public byte [] packLoginBuf ()
	throws UnsupportedEncodingException
{
		// The final result of an encryption
		String res = null;
		// The login packet
		StringBuffer packet = new StringBuffer();
		
        // The packet is domain, user and password separated by newlines, e.g. "DOM\nbob\npw",
        // encrypted as a whole with the internal key.
        packet.append(m_Domain).append(SECSB_LOGIN_PACKET_SEPARATOR).append(m_User).append(SECSB_LOGIN_PACKET_SEPARATOR).append(m_Pswd);
        
        try {
			res = SBCrypto.encrypt(packet.toString());
            return res.getBytes("UTF-8");
		}
		catch (Exception e) {
			// Any failure, including encryption, gives null instead of an exception; callers must
			// check for it.
			return null;
		}
	}
	
}
