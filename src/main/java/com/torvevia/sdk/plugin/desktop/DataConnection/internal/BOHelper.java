package com.torvevia.sdk.plugin.desktop.DataConnection.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.EncodeUtils;
import com.dranetor.sdk.exception.SDKException;

import java.io.UnsupportedEncodingException;

/** 
 * Helper class for DataConnection that provides various functionalities
 */
public class BOHelper 
{
	private static final ILogger LOG = LoggerManager.getLogger( "com.torvevia.sdk.plugin.desktop.publication.internal.BOHelper" );
	
    //  Static variables used for constructing the connection string
    static String VERSION    = "VERSION";
    static String USER       = "USER";
    static String PASSWORD   = "PASSWORD";
    static String DATASOURCE = "DATASOURCE";
    static String DATABASE   = "DATABASE";
    static String DBTYPE     = "DBTYPE";
    
    final static String ARRAY_BIND_SIZE   =  "ARRAY_BIND_SIZE";
    final static String ARRAY_FETCH_SIZE  =  "ARRAY_FETCH_SIZE";
    final static String AUTHENTICATION_MODE = "AUTHENTICATION_MODE";
    final static String CONNECTIVITY_TYPE = "CONNECTIVITY_TYPE";
    final static String CONNECT_INIT = "CONNECT_INIT";
    final static String DBMS = "DBMS";
    final static String LOG_TIMEOUT = "LOG_TIMEOUT";
    final static String NETWORKLAYER = "NETWORKLAYER";
    final static String POOL_MODE = "POOL_MODE";
    final static String POOL_TIME = "POOL_TIME";
    final static String HINT = "HINT";
    

    final static String ServerTag            = "SERVER";
    final static String ODBCUserTag          = "ODBC_USER";
    final static String ODBCPasswordTag      = "ODBC_PASSWORD";
    final static String ConnectModeTag       = "BO_DRV_CONNECT_MODE";
    final static String DSNTag = "BO_DSN";
    
	final static String RELATIONAL		= "Relational";
	final static String ORACLE			 = "Oracle OCI";
	final static String SYBASE			 = "Sybase CTL";
	final static String OLEDB			  = "OLE DB";
	final static String ODBC			   = "ODBC";
	final static String NetworkLayer	   = "NetworkLayer";
	final static String RdmsName		   = "RdmsName";
	final static String Connect		    = "Connect";
	final static String Param			  = "Param";
	
    /**
     * Separators written by make_pair. Every value runs from "=" to the next unescaped ";".
     */
    final static String Equal			  = "=";
	final static String SemiColon		  = ";";
	/**
	 * The Java literal holds two backslash characters. As a regular expression, that matches one
	 * literal backslash.
	 */
	final static String BackSlash          = "\\\\";
	
    /**
     * Make a pair of string concatenated by semicolon
     * e.g. USER=user1;,PASSWORD=secret;
     *
     * @param sParam string
     * @param sValue string
     *
     * @return concatenated string pair
     */
    static String make_pair( String sParam, String sValue )
	{
		// The result has the form name=escapedValue; so make_pair("USER", "a;b") gives
		// "USER=a\;b;".
		String retVal = "";

		retVal += sParam;
		retVal += Equal;

		String sEscaped = escapedString(sValue);

		// An empty value is written as three spaces
		sEscaped.trim();
		if( (sEscaped == null) || 
			(sEscaped.length() == 0) )
		{
			sEscaped = "   ";
		}

		retVal += sEscaped;
		retVal += SemiColon;

		return retVal;
	}

	/**
     * Make a pair of string concatenated by semicolon
     * e.g. USER=user1;,PASSWORD=secret;
     *
     * @param sParam string
     * @param sValue string
     *
     * @return concatenated string pair
     */
    static String make_JDBCPair( String sParam, String sValue )
	{
    	// Escapes the same three characters as escapedString, but in one pass. An empty value
    	// stays empty here instead of being padded the way make_pair pads it. A null value throws
    	// NullPointerException.
    	StringBuffer strBuffer = new StringBuffer(sValue);
    	for(int i = 0; i < strBuffer.length(); i++)  {
    		if ((strBuffer.charAt(i) == '=') || 
    	        (strBuffer.charAt(i) == ';') || 
    	        (strBuffer.charAt(i) == '\\')) {
    	    		strBuffer.insert(i, '\\');
    	    		// Steps past the character that the insert shifted right. Without this step,
    	    		// the same '=' would be found again at i+1 and the loop would never end.
    	    		i++;
    	    }
    	}
		// Example: make_JDBCPair("URL", "a=b") gives "URL=a\=b;".
		return sParam + '=' + strBuffer + ';';
	}

	/**
     * make a escape characters for the string<p>
     * methods:
     * \\ -> \\\\
     * = -> \\=
     * ; -> \\;
     *
     * @param src string
     *
     * @return escaped string
     */
	static String escapedString(String src) 
	{
		String escapedString= src;
		// Backslashes must be doubled first. Otherwise the backslashes added for '=' and ';' would
		// be doubled again. Example: "a;b\c" becomes "a\;b\\c". A null src throws
		// NullPointerException.
		escapedString = escapedString.replaceAll("\\\\", "\\\\\\\\");
		escapedString = escapedString.replaceAll("=", "\\\\=");
		escapedString = escapedString.replaceAll(";", "\\\\;");
		return escapedString;
	}

	/**
     * remove the escape characters in the string
     *
     * @param src string
     *
     * @return unescaped string
     */
	static String unEscapedString(String src) {
		String unEscapedString= src;
		// Works in the reverse order of escapedString: it removes the escapes on ';' and '='
		// first, then collapses the doubled backslashes.
		unEscapedString = unEscapedString.replaceAll("\\\\;", ";");
		unEscapedString = unEscapedString.replaceAll("\\\\=", "=");
		unEscapedString = unEscapedString.replaceAll("\\\\\\\\", "\\\\");
		return unEscapedString;
	}

	 /**
     *  Encrypts the given text and Base64-encodes the result
     *
     * @param plainText String
     *
     * @exception SDKException If fails to do encryption
     *
     * @return encrypted String
     */
	static String encryptBase64(String plainText) throws SDKException {
		String base64EncryptedText = "";
		String encryptedStr = "";

		try {
			// Encrypt first, then Base64. decryptBase64 must undo these steps in the opposite
			// order.
			encryptedStr = Encryption.doEncrypt(plainText);

   			// Base64-encode blob and return
       		base64EncryptedText = EncodeUtils.base64EncodeCxlib(encryptedStr.getBytes("UTF-8"));
		}catch(UnsupportedEncodingException e) {
			LOG.info("Catch UnsupportedEncodingException:" + e.getMessage(), e);
			// UTF-8 support is required of every Java platform, so this wrapping only guards the
			// checked exception.
			throw new SDKException.EncryptionError(e);
		}

       	return base64EncryptedText;
	}

	 /**
     *  Base64-decodes and decrypts the given string
     *
     * @param base64Text String
     *
     * @exception SDKException If fails to do decryption
     *
     * @return decrypted String
     */
	static String decryptBase64(String base64Text) throws SDKException {
		String tmpStr = "";
		try {
			tmpStr = new String(EncodeUtils.base64DecodeCxlib(base64Text), "UTF-8");
        }catch(UnsupportedEncodingException e) {
        	LOG.info("Catch UnsupportedEncodingException:" + e.getMessage(), e);
        	throw new SDKException.EncryptionError(e);
        }

        // Decryption failures do not throw here. Encryption.doDecrypt returns an empty string on
        // any error.
        return Encryption.doDecrypt(tmpStr);
	}

	
	 /**
     *  Get the int value of a property given its tag and text 
     *
     * @param plainText String
     * @param propertyName String
     *
     * @exception SDKException If fails.
     *
     * @return the value of the property
     */
	static int getIntValue(String plainText, String propertyName) throws SDKException {
		int intPropertyValue = 0;
		String strPropertyValue = "";
		try {
			// A missing or empty value gives 0. Non-numeric text, surrounding spaces or a number
			// outside the int range end up as EncryptionError.
			strPropertyValue = getStringValue(plainText, propertyName);
			if (strPropertyValue.length() > 0) {
				intPropertyValue = Integer.valueOf(strPropertyValue).intValue();
			}
		}catch( Exception e)
        { 
			throw new SDKException.EncryptionError(e);
        }
	    return intPropertyValue;
	}
	
	/**
     *  Get the string value of a property given its tag and text 
     *
     * @param plainText String
     * @param propertyName String
     *
     * @exception SDKException If fails.
     *
     * @return the value of the property
     */
	static String getStringValue(String plainText, String propertyName) throws SDKException {
		String propertyValue = "";
		try {
			// Matches the first occurrence of propertyName anywhere in the text, so a longer tag
			// that contains the name, such as ODBC_USER for USER, can match first.
			if (plainText.indexOf(propertyName) >= 0 )
			{
				String temp = plainText.substring(plainText.indexOf(propertyName));
				// Takes the text between the first '>' and the first '<' after the match. For
				// "<USER>scott</USER>" and "USER", temp is "USER>scott</USER>", start is 5, end is
				// 10, and the result is "scott". If no '<' follows, or '<' comes before '>',
				// substring throws. That exception, and the one from a null plainText, is rethrown
				// as EncryptionError.
				int start = temp.indexOf('>') + 1;
				int end = temp.indexOf('<');
				propertyValue = temp.substring(start, end);
			}
		}catch( Exception e)
        { 
			throw new SDKException.EncryptionError(e);
        }
	    return propertyValue;
	}
	
}
