package com.dranetor.erps.siebel.auth;

import com.dranetor.erps.elib.ERPCrypto;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

/**
 * Some constant and methods for encrypting and decrypting
 * 
 * 
 */
public class  SBCrypto {

	// Siebel key 1 prefix
	private static final String SB_SSO_KEY1_PREFIX = "*SSO*";
	// Siebel key 2 prefix
	private static final String SB_SSO_KEY2_PREFIX = "*SSO*";

	// The internal control key. It's a 64 bit key
	private static byte [] indexCtrl =  {(byte)(0x00),(byte)(0x00),(byte)(0x00),
		(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00)
	};
	/**
	 * 
	 * Encode the keys. 
	 */
	public static void encodeKey(String srcType, String srcKey1, String srcKey2, StringBuffer accKey1, StringBuffer accKey2)
	throws IOException {
 
		//Split the key into the name (kept with its "@") and the part after "@"
		StringTokenizer st = new StringTokenizer(srcKey1, "@");
		// Splits srcKey1 on "@". The first token, with "@" added back, becomes nam, the second
		// becomes des, and any later tokens are dropped. StringTokenizer skips empty tokens, so
		// "user@pw@x" gives "user@" and "pw", "@pw" gives "pw@" with des null, and a value without
		// "@" leaves des null.
		int i = 0;
		String nam = null;
		String des = null;
		while (st.hasMoreTokens()) {
			if (i == 0)  {
				nam= st.nextToken() + "@";
			}
			else if (i == 1) {
				des = st.nextToken();
			}
			else {
				st.nextToken();
			}
			i++;
		}
		
		
		//Generate the root key
		des = ERPCrypto.iceEncryptUTF8(getAccKey1(), des);
		//Wrap with *SSO* and the key type and reset the account key
		accKey1.delete(0, accKey1.length());
		// Only the first two characters of srcType are used; a shorter srcType throws
		// StringIndexOutOfBoundsException.
		String type = new StringBuffer(2).append(srcType.charAt(0)).append(srcType.charAt(1)).toString();
		// Result is "*SSO*" + two-char type + name with "@" + encrypted part, e.g. "*SSO*AB" +
		// "user@" + ciphertext.
		accKey1.append(SB_SSO_KEY1_PREFIX).append(type).append(nam).append(des);

		//Generate the encoded key
		des = ERPCrypto.iceEncryptUTF8(getAccKey2(), srcKey2);
		//Wrap with *SSO*
		accKey2.delete(0, accKey2.length());
		// Same prefix and type as accKey1, but no name part.
		accKey2.append(SB_SSO_KEY2_PREFIX).append(type).append(des);
		return;
	}
 
	/**
	 * Decrypt the source string by the key.
	 * @param key  The crypto key.
	 * @param srcStr The source string.
	 * @param desStr The destination string.
	 */
	public static void decrypt (byte [] key, String srcStr, StringBuffer desStr)
	throws IOException {

		// The destination buffer is emptied first, so any previous content is lost.
		desStr.delete(0, desStr.length());
		desStr.append(ERPCrypto.iceDecryptUTF8(key, srcStr));
	}
    
	/**
	 * Encrypt the source string by the key.
	 * @param key  The crypto key.
	 * @param srcStr The source string.
	 * @param desStr The destination string.
	 */
	public static void encrypt  (byte [] key, String srcStr, StringBuffer desStr)
	throws IOException {

		desStr.delete(0, desStr.length());
		desStr.append(ERPCrypto.iceEncryptUTF8(key, srcStr));
	}
    
	/**
	 * Encrypt the source string with Siebel internal key
	 * @param srcStr The source string.
	 */
	public static String encrypt  (String srcStr)
	throws IOException, UnsupportedEncodingException {

		// Uses the static internal control key returned by getIceKey.
		return ERPCrypto.iceEncryptUTF8(getIceKey(), srcStr);
	}

	/**
	 * Encrypt the source string.
	 * @param keyStr1 The first key string which will be used for creating the encryption key.
	 * @param keyStr2 The second key string which will be used for creating the encryption key.
	 * @param srcStr The source string.
	 * @param desStr The destination string.
	 */
	public static void encrypt  (String keyStr1, String keyStr2, String srcStr, StringBuffer desStr) 
	throws IOException {
 
		// makeKey writes exactly 8 bytes into this buffer.
		byte [] encKey = new byte [8];
		makeKey(new StringBuffer(keyStr1), new StringBuffer(keyStr2), encKey);
		encrypt (encKey, srcStr, desStr);
	}

	/**
	 * Decrypt the source string.
	 * @param keyStr1 The first key string which will be used for creating the encryption key.
	 * @param keyStr2 The second key string which will be used for creating the encryption key.
	 * @param srcStr The source string.
	 * @param desStr The destination string.
	 */
	public static void decrypt  (String keyStr1, String keyStr2, String srcStr, StringBuffer desStr) 
	throws IOException {
 
		byte [] encKey = new byte [8];
		makeKey(new StringBuffer(keyStr1), new StringBuffer(keyStr2), encKey);
		decrypt (encKey, srcStr, desStr);
	}

	/**
	 * Encrypt the source string.
	 * @param keyStr The key string which will be used for creating the encryption key.
	 * @param srcStr The source string.
	 * @param desStr The destination string.
	 */
	public static void encrypt  (String keyStr, String srcStr, StringBuffer desStr) 
	throws IOException {
 
		byte [] encKey = new byte [8];
		makeKey(new StringBuffer(keyStr), encKey);
		encrypt (encKey, srcStr, desStr);
	}

	/**
	 * Decrypt the source string.
	 * @param keyStr The key string which will be used for creating the encryption key.
	 * @param srcStr The source string.
	 * @param desStr The destination string.
	 */
	public static void decrypt  (String keyStr, String srcStr, StringBuffer desStr) 
	throws IOException {
 
		byte [] encKey = new byte [8];
		makeKey(new StringBuffer(keyStr), encKey);
		decrypt (encKey, srcStr, desStr);
	}

	// Wrap the key. 
	private static byte [] getAccKey1 () {
		
		//First control key	
		byte [] menuCtrl = {(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),
			(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00)
		};
		// Each call builds a new array, so a caller that changes it affects no other call.
		return menuCtrl;
	}
	
	// Wrap the key. 
	private static byte [] getAccKey2 () {
		
		//Second control key
		byte [] listCtrl = {(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),
			(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00)
		};
		return listCtrl;
	}
	
	// Wrap the key. 
	private static byte [] getComKey () {
		
		//Third control key
		byte [] comboCtrl = {(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),
			(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00)
		};
		return comboCtrl;
	}
	
	// Wrap the key. 
	private static byte [] getIndexCtrl () {
		
		// Returns the shared static array itself, so any change to it affects every later key made
		// from it.
		return indexCtrl;
	}
	
	// Wrap the key. 
	private static byte [] getIceKey () {
		
		return getIndexCtrl();
	}
	
	// Make the key.
	private static void makeKey (StringBuffer strKey1, byte [] encKey) {
 
		// With a null buffer nothing is produced. The key is always 8 bytes: a string shorter than
		// 8 is padded with 0, and characters past the eighth are ignored.
		if (encKey == null) {
			return;
		}   
		
		for (int i = 0; i < 8; i++) {
			encKey[i] = 0;
		}   
		
		byte [] iceKey = getIceKey();
		
		char currChar1 = 0;
		
		//Reverse the key string twice, leaving it in its original order
		strKey1.reverse();
		String str1Reversed = strKey1.reverse().toString();
		
		for (int i = 0; i < 8; i++) {
				currChar1 = i < str1Reversed.length() ? str1Reversed.charAt(i) : 0;
				// Only the low 8 bits of each char are kept, e.g. U+00E9 gives 0xE9 and U+0100
				// gives 0x00, before the XOR with the matching control byte.
				encKey[i] = (byte)((byte)(currChar1) ^ iceKey[i]);
		}
		
		return;
	}
 
	/**
	 * Make the key.
	 *  
	 * @param strKey1	the first part of the key.
	 * @param strKey2	the second part of the key.
	 * @param encKey	the encryption key.
	 */
	private static void makeKey (StringBuffer strKey1, StringBuffer strKey2, byte [] encKey) {
 
		if (encKey == null) {
			return;
		}   
		
		for (int i = 0; i < 8; i++) {
			encKey[i] = 0;
		}   
		
		byte [] iceKey = getIceKey();
		
		char currChar1 = 0;
		char currChar2 = 0;
		
		StringBuffer endKey1 = null;
		StringBuffer endKey2 = null;
		// reverse works in place and returns the same buffer, so endKey1 and endKey2 are the
		// caller's buffers, not copies.
		endKey1 = strKey1.reverse();
		endKey2 = strKey2.reverse();
		
		//Reverse the key strings back to their original order
		String str1Reversed = strKey1.reverse().toString();
		String str2Reversed = strKey2.reverse().toString();
		
		for (int i = 0; i < 8; i++) {
				currChar1 = i < str1Reversed.length() ? str1Reversed.charAt(i) : 0;
				currChar2 = i < str2Reversed.length() ? str2Reversed.charAt(i) : 0;
				// Each key byte combines both strings at the same position, e.g. 'a' (0x61) XOR
				// 'b' (0x62) = 0x03, and then the control byte.
				encKey[i] = (byte)((byte)(currChar1) ^ (byte)(currChar2) ^ iceKey[i]);
		}
		
		return;
	}
}
