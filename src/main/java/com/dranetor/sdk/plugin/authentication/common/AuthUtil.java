/*
 * Helpers for authentication plug-ins: joining and splitting separator-delimited strings, wrapping
 * a password in a length-checked packet with a random prefix, and computing two-stage MD5 response
 * digests. encryptPassword and decryptPassword are inverses that share one string handler, and
 * decryptPassword relies on the three-slot ParseString to split the unpacked text. The digest
 * methods build their colon-joined input with ConcatString.
 */
package com.dranetor.sdk.plugin.authentication.common;

import com.torvevia.bcm.BCM;
import com.torvevia.bcm.exception.UnexpectedError;
import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.digest.Digest;
import com.dranetor.celib.digest.MD5;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.stringhandler.CryptoException;
import com.dranetor.celib.stringhandler.SIStringHandler;
import com.dranetor.sdk.exception.SDKException;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class AuthUtil {

	public static final String BUFF_SEPARATOR = "\n";

	/**
	 * Number of random characters placed in front of each password before packing.
	 */
	private static final int LENGTH = 10;
	
	/**
	 * One handler instance shared by encryptPassword and decryptPassword.
	 */
	static private SIStringHandler sm_encryption = new SIStringHandler();
	
	private static final String DIGEST_SEPARATOR = new String(":");


	/**
	 * Joins the elements in order, putting sep between neighbours but never before the first; a
	 * null sep joins with nothing, and an empty array gives an empty string.
	 */
	public static String ConcatString(String[] arr, String sep)
	{
			StringBuffer buffer = new StringBuffer();

			boolean bFirst = true;

			for(int i =0; i<arr.length;i++)	{

					if(bFirst)

							bFirst = false;

					else

							if(sep != null)

									buffer.append(sep);

	

					buffer.append(arr[i]);

			}

		return buffer.toString();

			

	}



	/**
	 * Counts matches first to size the array, and returns the whole input as the only element when
	 * there is no match. Empty fields become null, e.g. "a::b" on ":" gives "a", null, "b". A
	 * trailing separator leaves the last slot null. Returns null if either argument is null.
	 */
	public static String[] ParseString(String inString, String sep) {

		if(inString == null || sep == null)

			return null;



		int count = 1;

		int start = 0;

		int end = 0;

	

		while (end != -1) {

			end = inString.indexOf(sep, start);

			if (end != -1) {

				count++;

				start = end+1;

			}

		}



		if(count == 1) {

			String[] arr = {inString};

			return arr;

		}

		

		String[] arr = new String[count];



		int stringLength = inString.length();



		start = 0;

		end = 0;

		int index = 0;



		while ((start < stringLength) && (index < arr.length)) {

			end = inString.indexOf(sep, start);

			if (end == -1) {

				arr[index] = new String(inString.substring(start));

				break;

			}



			if(start == end)

				arr[index] = null;

			else

				arr[index] = new String(inString.substring(start, end));



			start = end + 1;

			index++;

		}



		return arr;

	}



	/**
	 * Fills the caller's array; the last slot takes the whole remainder, separators included, so
	 * "a:b:c:d" into three slots gives "a", "b", "c:d". Slots beyond the input stay untouched.
	 */
	public static void ParseString(String inString, String sep, String[] arr) {

		if(inString == null || sep == null)

			return ;



		int end = 0;

		int stringLength = inString.length();



		int start = 0;

		int index = 0;



		while ((start < stringLength) && (index < arr.length)) {

			end = inString.indexOf(sep, start);

			if (index == (arr.length-1) || end == -1) {

				arr[index] = new String(inString.substring(start));

				break;

			}



			if(start == end)

				arr[index] = null;

			else

				arr[index] = new String(inString.substring(start, end));



			start = end + 1;

			index++;

		}



		return ;

	}

	/**
	 * Wraps the password as random prefix, newline and password, then puts that text's decimal
	 * length in front; a 3-character password gives a 14-character body and the header "14". Null
	 * or empty input returns an empty string.
	 */
	public static String encryptPassword(String password)
	{
		if ( ( password != null ) && ( !password.equals("")) ) {
			// packet: length, separator, random prefix, separator, password
			StringBuffer tempBuff = new StringBuffer((GetRandomString(LENGTH)));
			tempBuff.append(BUFF_SEPARATOR);
			tempBuff.append(password);
			String tempString = tempBuff.toString();

			Integer strLength = new Integer(tempString.length());
			StringBuffer encrBuff = new StringBuffer(strLength.toString());
			encrBuff.append(BUFF_SEPARATOR);
			encrBuff.append(tempString);
	
			return (sm_encryption.pack(encrBuff.toString()));
		} else {
			return (new String(""));
		}
	}

    /**
     * Each character is 33 plus the random value's magnitude modulo 93, so it falls in 33..125; a
     * random value of -100 gives 33 + 7 = 40, '('.
     */
    private static String GetRandomString(int length)
    {
        // The first printable character is 33.
        StringBuffer buff = new StringBuffer();
        for (int i=0; i<length; i++)
        {
            int absRand;
            try
            {
                int rand = BCM.random();
                if(rand >=0)
                    absRand = rand;
                else
                    absRand = rand * -1;
            }
            catch(UnexpectedError unexpectedError)
            {
                throw new CryptoException.InternalCryptographicLibraryException(unexpectedError);
            }
            int ch = 33+(absRand) % 93;
            buff.append((char)ch);
        }
        return buff.toString();
    } // GetRandomString()


	/**
	 * Unpacks the value and accepts the payload only if the header equals prefix length plus
	 * password length plus one. Null or empty input is returned unchanged. A non-numeric header
	 * throws NumberFormatException, and every other mismatch throws SDKException.Unexpected.
	 */
	public static String decryptPassword(String password) throws SDKException
	{

		if ( ( password != null ) && ( !password.equals("")) ) {		
			// Decode the newline separated list of three items.
			String decryptString = sm_encryption.unpack(password);

			if (decryptString == null) {
				throw new SDKException.Unexpected();
			}

			String[] arr = new String[3];

			ParseString(decryptString, AuthUtil.BUFF_SEPARATOR, arr);

			// Empty fields parse to null, so an empty prefix or an empty password is rejected
			// here.
			if (arr[0] == null || arr[1] == null || arr[2] == null) {
				throw new SDKException.Unexpected();
			}

			Integer length = IntegerConversion.parseInteger(arr[0]);
			if (length == null) {
				throw new NumberFormatException(arr[0]);
			}

			// The length parameter verifies the rest of the data
			// (arr[1] and arr[2]).
			Integer expectedLength = new Integer(arr[1].length()
				+ arr[2].length() + 1); // +1 for separator.
	
			if (length.equals(expectedLength)) {
				// All is well.
				return new String(arr[2]);
			}
			else {
				throw new SDKException.Unexpected();
			}
		} else {
			return password;
		}
	}


	private static final String sm_ErrorStrings[] =

	{

	"NT Authorization required. The credentials passed do not match the credentials for this user.",

	"Token is complete and invalid, impersonation failed.",

	"Token is incomplete and requires the full context to be acquired." };



	/**
	 * Returns one of three fixed messages for index 0 to 2, and null for any other index.
	 */
	public static String GetErrorString(int index)

	{

		if (0 <= index && index < sm_ErrorStrings.length)

			return sm_ErrorStrings[index];



		return null;

	}

	/**
	 * Throws UnknownHostException when the local host name cannot be resolved.
	 */
	public static String GetClientIP() throws UnknownHostException {

		InetAddress thisAddress = InetAddress.getLocalHost();
		//return a String containing an IP address

		return thisAddress.getHostAddress();
	}

	/**
	 * Uses the same two stages as GenerateResponse, but the client digest covers errrorString,
	 * userCredential and errrorString joined by colons.
	 */
	public static String GenerateResponseNoIP(String errrorString, String userCredential, String responseMsg) throws SILibException, UnsupportedEncodingException	{

		//create client digest

		String[] arr = new String[3];

		arr[0] = errrorString;

		arr[1] = userCredential;

		arr[2] = errrorString;



		//generate cryptography Digest


		String clientDigest = GenerateDigest(AuthUtil.ConcatString(arr, AuthUtil.DIGEST_SEPARATOR));

		


		//create server digest

		StringBuffer buffer = new StringBuffer(clientDigest);

		buffer.append( responseMsg );


		return GenerateDigest(buffer.toString());

	}

	/**
	 * First digests user:credential:secret:user, then digests that result's text with responseMsg
	 * appended.
	 */
	public static String GenerateResponse(String user, String credential, String secret, String responseMsg) throws SILibException, UnsupportedEncodingException	{

		//create client digest

		String[] arr = new String[4];

		arr[0] = user;

		arr[1] = credential;

		arr[2] = secret;

		arr[3] = user;



		//generate cryptography Digest


		String clientDigest = GenerateDigest(AuthUtil.ConcatString(arr, AuthUtil.DIGEST_SEPARATOR));

		


		//create server digest

		StringBuffer buffer = new StringBuffer(clientDigest);

		buffer.append( responseMsg );


		return GenerateDigest(buffer.toString());

	}


	/**
	 * Computes MD5 over the UTF-8 bytes of the input and returns the Digest's string form.
	 */
	private static String GenerateDigest(String inString) throws SILibException, UnsupportedEncodingException	{

		byte[] utf8ByteDigest = inString.getBytes("UTF-8");
		Digest digest = MD5.digest(utf8ByteDigest, utf8ByteDigest.length);

		return digest.toString();
	}


}
