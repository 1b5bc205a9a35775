/*
 * Feedback carrying all the submitted values as one string.
 */
package com.dranetor.sdk.prompting;

public interface IPromptingHTMLFeedback extends IPromptingFeedback
{
    String getValues();
}
