package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Implemented by SDK extenders to do special validation for certain object
 * fields.<br>
 * When setting the value of a Property, the SDK will invoke the plug-in's
 * property validator:<br>
 * <br>
 * If the property is set directly on Properties, the validator is set on
 * it by the plug-in in the getPropertyValidator(PropertyId) method. If the
 * setProperty(PropertyId, Object) method is invoked for a property that has
 * a registered validator, then the setProperty code will perform the
 * validation by calling the IValidator.isValid(Object) method of the
 * validator.<br>
 * <br>
 * If a property is set from an SDKMap, then during a call to CreateProperties
 * on the SDKMap, the validator of properties is moved into the generated
 * Properties object.<br>
 * <br>
 * <strong>All</strong> property validators returned by the plug-in code are
 * invoked from the plug-ins registry - no validation will be left due.<br>
 * <br>
 * The validator code called by the SDK will be invoked in the plug-ins environment.
 * 
 */
public interface IValidator {
	/**
	 * Check the aObject to see if it is valid. If the aObject is valid, the
	 * method returns, else a SDKException is thrown and the setProperty
	 * operation will be aborted.
	 */
	void isValid(Object aObject) throws SDKException;
}
