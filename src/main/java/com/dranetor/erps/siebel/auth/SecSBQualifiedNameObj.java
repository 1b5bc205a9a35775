package com.dranetor.erps.siebel.auth;

import com.dranetor.sdk.exception.SDKException;

public class  SecSBQualifiedNameObj {

	// Qualified name, domain and name
	private String m_Qualified =  null;
	private String m_Domain =  null;
	private String m_Name =  null;

    // the Siebel domain name separator
	private static final String SECSB_DOMNNAME_SEP = "\\";

/*----------------------------------------------------------------------------
 * Name			: SecSBQualifiedNameObj
 * Arguments	: None
 * Returns		: The constructor.
 * Description	: Default constructor.
 *
 *----------------------------------------------------------------------------
 */
	public SecSBQualifiedNameObj () {
		return;
	}
				
/*-----------------------------------------------------------------------------
 * Name			: setQualified
 * Arguments	: qualifiedName  The qualified string.
 * Returns		: Nothing.
 * Description	: Set the FQN with a qualified string.
 *
 *----------------------------------------------------------------------------
 */
    public void	setQualified			(String qualifiedName)
    							throws SDKException{

    	// Requires at least one backslash, but not a trailing one. The split is on the last
    	// backslash, so "A\B\c" gives domain "A\B" and name "c", and "\c" gives an empty domain.
    	if (isQualified(qualifiedName) && !qualifiedName.endsWith(SECSB_DOMNNAME_SEP)) {
    		m_Qualified = qualifiedName;
    		m_Domain = qualifiedName.substring(0, qualifiedName.lastIndexOf(SECSB_DOMNNAME_SEP));
    		m_Name = qualifiedName.substring(qualifiedName.lastIndexOf(SECSB_DOMNNAME_SEP) + 1, qualifiedName.length());
    	}
    	else {
    		throw new SDKException.InvalidArg();
    	}
    	return;
    }

    public void setDomainName (String domain, String name) {
		m_Domain = domain;
		m_Name = name;
		// Nothing is checked here; a null part is concatenated as "null".
		m_Qualified = m_Domain + SECSB_DOMNNAME_SEP + m_Name;
 		return;
	}
    
    public String getDomain () {
		return m_Domain;
	}
    
    public String getName () {
		return m_Name;
	}
    
    public String getQualified () {
		return m_Qualified;
	}

/*-----------------------------------------------------------------------------
 * Name			: isQualified
 * Arguments	: qualifiedName  The qualified string.
 * Returns		: TRUE if it is, otheriwse, FALSE
 * Description	: Check if the user name is qualified.
 *
 *----------------------------------------------------------------------------
 */
    public static boolean isQualified (String qualifiedName) {
    	if (qualifiedName == null || qualifiedName.length() == 0)
        return false;
    	
        // Only the presence of a backslash is tested, not where it is.
        return qualifiedName.indexOf(SECSB_DOMNNAME_SEP) != -1;
    }
    
}
