/*
 * Marker type passed to startPrompting; it declares no methods.
 */
package com.dranetor.sdk.prompting;

public interface IPromptingInfoProvider
{
}
