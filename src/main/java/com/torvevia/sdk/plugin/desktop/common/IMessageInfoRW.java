/*
 * Writable message info: setters for resource ID, display status and display option, though not
 * for the substrings.
 */
package com.torvevia.sdk.plugin.desktop.common;

/**
 *
 * A Writable Message Structure
 */
public interface IMessageInfoRW extends IMessageInfo
{

    public void setResourceID(int id);

    public void setDisplayStatus(IMessageInfo.CeMessageDisplayStatus stat);

    public void setDisplayOption(IMessageInfo.CeMessageDisplayOption option);

}
