package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;

/**
 * Single security right on an object: its ID, whether it is granted, inherited or owner-only, and
 * its object type.
 */
public interface ISecurityRight {

    /**
     * True when the right is granted, false when it is denied.
     */
    boolean isGranted();
	
	/**
	*sets this right to see if it should be granted or denied
	* @param isGranted set value
	*/
	
	void setGranted(boolean isGranted);
	
	/**
	*returns the id of the right.
	*/
	
	int getID();
		
	/*
	*returns if the right is inherited
	*/
	boolean isInherited();
	
	/**
	 * Tells whether the right applies only to the object's owner.
	 */
	boolean isOwner();

	/**
	 * Right description in the given locale.
	 */
	String getDescription(Locale locale);
	
	/**
	 * Object type the right applies to.
	 */
	String getObjectType() throws SDKException;

}
