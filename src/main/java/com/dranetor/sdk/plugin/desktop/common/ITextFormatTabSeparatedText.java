/*
 * Declares nothing beyond the inherited ITextFormatSeparated settings.
 */
package com.dranetor.sdk.plugin.desktop.common;

public interface ITextFormatTabSeparatedText extends ITextFormatSeparated
{
}
