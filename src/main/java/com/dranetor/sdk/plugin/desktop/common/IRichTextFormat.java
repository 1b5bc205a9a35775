/*
 * Adds no members of its own to those inherited from IPageFormat.
 */
package com.dranetor.sdk.plugin.desktop.common;

public interface IRichTextFormat extends IPageFormat
{
}
