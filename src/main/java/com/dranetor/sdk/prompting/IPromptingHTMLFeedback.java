package com.dranetor.sdk.prompting;

public interface IPromptingHTMLFeedback extends IPromptingFeedback
{
    java.util.Map getValues();
}
