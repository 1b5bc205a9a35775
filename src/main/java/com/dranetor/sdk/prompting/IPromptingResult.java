/*
 * Marker type returned by both IPromptEngine methods; declares no methods.
 */
package com.dranetor.sdk.prompting;

public interface IPromptingResult
{
}
