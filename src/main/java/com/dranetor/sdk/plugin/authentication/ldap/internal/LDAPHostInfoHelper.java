package com.dranetor.sdk.plugin.authentication.ldap.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.misc.CharacterHelper;
import com.dranetor.celib.misc.StringPatternHelper;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.authentication.common.AuthUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Parses host lists of the form "host=element*host=element". A missing host means the entry
 * applies to every machine. '^' escapes the separator symbols inside an element.
 */
class  LDAPHostInfoHelper {
  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.ldap.internal.LDAPHostInfoHelper");

  final static char ESCAPE_CHAR = '^';
  final static char HOST_SEPARATOR = '*';
  final static char HOST_DB_ELEMENT_SEPARATOR = '=';
  final static char UNENCRYPTED_PWD_INDICATOR = '&';
  
  static final String HOST_SEPARATOR_STR = CharacterHelper.toString(HOST_SEPARATOR);
  static final String HOST_DB_ELEMENT_SEPARATOR_STR = CharacterHelper.toString(HOST_DB_ELEMENT_SEPARATOR);
  static final String UNENCRYPTED_PWD_INDICATOR_STR = CharacterHelper.toString(UNENCRYPTED_PWD_INDICATOR);
  static final char[] SYMBOLS = {HOST_SEPARATOR,HOST_DB_ELEMENT_SEPARATOR,UNENCRYPTED_PWD_INDICATOR};
  
  private static String s_shortHostName;
  private static String s_fqHostName;
  private static String s_ip;
  
  static {
    try {
      // Get the local host name and IP
      InetAddress netAddr = InetAddress.getLocalHost();
      s_shortHostName = netAddr.getHostName();
      try {
        // Fall back to the short host name if the canonical name can't be obtained
        Method method = InetAddress.class.getMethod("getCanonicalHostName", null);
        s_fqHostName = (String) method.invoke(netAddr, (Object[]) null);
      } catch (Exception e) {                   
        s_fqHostName = s_shortHostName;
      }

      s_ip = netAddr.getHostAddress();
    } catch (UnknownHostException e) {
      LOG.error("Fail to get local host", e);
    }
  }
  
/**
* Encrypt the element of each host entry in the user input and escape the separator symbols.
*/
static	String validateUserInput(String userInput) {

    if(userInput == null) {
        return null;
    }

    StringBuffer ret = new StringBuffer();
    List hosts = StringPatternHelper.split(userInput,HOST_SEPARATOR_STR,ESCAPE_CHAR);
    Iterator iter = hosts.iterator();
    while(iter.hasNext()) { 
        String hostInfo = (String) iter.next();
        List dbElement = StringPatternHelper.split(hostInfo,HOST_DB_ELEMENT_SEPARATOR_STR, ESCAPE_CHAR);
        String host = null;
        String element = null;
        if(dbElement.size() == 1 ) {
            element = (String)dbElement.get(0);
        }else {
            // Splitting by '=' is expected to yield at most two parts. With more, only the first
            // two are kept after the assertion is logged.
            LOG.assertTrue(dbElement.size() == 2,"validateUserInput(): element isn't parsed correctly");
            host = (String) dbElement.get(0);
            element = (String)dbElement.get(1);
        }
        if(!"".equals(element)) {
          element = StringPatternHelper.format(AuthUtil.encryptPassword(element),ESCAPE_CHAR,SYMBOLS);
        }
        // construct the output string
        if( ret.length() > 0 ) ret.append(HOST_SEPARATOR_STR);
        if(host != null ) {
            ret.append(host); ret.append(HOST_DB_ELEMENT_SEPARATOR_STR);
        }
        ret.append(element);
    }
    return ret.toString();
}

/**
 * Find the host element that applies to this machine. If several match and a
 * matchPath is given, the first element containing matchPath as a file is chosen.
 * @param hostInfoString
 * @param doDecrypt
 * @param matchPath
 * @return the matching element, or an empty string if none matches
 * @throws SDKException
 */
static String findBestMatch(final String hostInfoString, final boolean doDecrypt, final String matchPath) throws SDKException {

	List matches = findHostElement(hostInfoString,doDecrypt);
	int numHosts = matches.size();
	// The file probe only applies when a path is given and there are two or more matches. If no
	// candidate contains matchPath as a regular file, the result is "" rather than the first
	// match.
	if(matchPath != null &&  numHosts > 1) {
		Iterator iter = matches.iterator();
		while(iter.hasNext() ) {
			String nextPath = (String) iter.next();
			File file = new File(nextPath,matchPath);
			if(file.isFile()) {
				return nextPath;
			}
		}
	}else if(numHosts > 0){
		return (String) matches.get(0);
	}

	return ""; 
}
/**
 * Find host element on this machne
 * @return host array list
 */
static List findHostElement(final String hostInfoString, final boolean doDecrypt) throws SDKException{
    // Keeps every element for this machine in input order, including host-less ones, which match
    // any machine.
    List matches = new ArrayList();
    
		List hosts = StringPatternHelper.split(hostInfoString,HOST_SEPARATOR_STR,ESCAPE_CHAR);
    Iterator iter = hosts.iterator();
    while(iter.hasNext() ) { // process each element of matches
        String hostInfo = (String) iter.next();
        List dbElement = StringPatternHelper.split(hostInfo,HOST_DB_ELEMENT_SEPARATOR_STR, ESCAPE_CHAR);
        String host = null;
        String element = null;
        if(dbElement.size() == 1 ) {
            element = (String)dbElement.get(0);
        }else if(dbElement.size() == 2){
            host = (String) dbElement.get(0);
            element = (String)dbElement.get(1);
        }else{
            // More than two parts fails the assertion, and the entry is skipped because element
            // stays null.
            LOG.assertTrue(dbElement.size()<=2,"Input host string error");
        }
        
        if(element == null) {
            continue;
        }
        // The host name is compared exactly and case-sensitively against the short name, the
        // canonical name and the IP.
        if(!(host == null || host.equals(s_shortHostName) || host.equals(s_fqHostName) || host.equals(s_ip))) {
            continue;
        }

			// we've found a suitable host element
				String bestMatch = StringPatternHelper.unformat(element, ESCAPE_CHAR);
				if(doDecrypt) {
					bestMatch = AuthUtil.decryptPassword(bestMatch);
				}
				matches.add(bestMatch);
    }
    return matches;
}
}
