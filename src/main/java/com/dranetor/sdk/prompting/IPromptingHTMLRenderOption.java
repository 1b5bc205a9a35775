/*
 * HTML render option whose context handle ID can be set.
 */
package com.dranetor.sdk.prompting;

public interface IPromptingHTMLRenderOption extends IPromptingRenderOption
{
    void setContextHandleID(String id);
}
