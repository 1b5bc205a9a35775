/*
 * Options for startPrompting; exposes only the render option to use.
 */
package com.dranetor.sdk.prompting;

public interface IPromptingOption
{
    IPromptingRenderOption getRenderOption();
}
