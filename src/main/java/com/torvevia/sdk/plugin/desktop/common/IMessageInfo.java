/*
 * Read-only server message: a resource ID and its substrings, plus a severity and a server-state
 * condition for showing it.
 */
package com.torvevia.sdk.plugin.desktop.common;

import java.util.List;

/**
 *
 * Server Message
 */
public interface IMessageInfo
{

    public enum CeMessageDisplayStatus
    {

        INFO,
        WARNING,
        ERROR
    };

    public enum CeMessageDisplayOption
    {

        ALWAYS,
        SERVER_IS_RUNNING,
        SERVER_IS_STOPPED
    };

    public int getResourceID();

    public List<String> getSubStrings();

    public CeMessageDisplayStatus getDisplayStatus();

    public CeMessageDisplayOption getDisplayOption();
}
