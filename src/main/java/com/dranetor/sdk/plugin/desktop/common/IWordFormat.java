/*
 * Adds no members to those inherited from IPageFormat.
 */
package com.dranetor.sdk.plugin.desktop.common;

public interface IWordFormat extends IPageFormat
{
}
