package com.dranetor.sdk.plugin.desktop.user;

import java.util.Date;

/**
 *Handle Recent Document of user.
 *An object that implements IRecentDocument represents a recently accessed document
 */
public interface IRecentDocument
{
    /**
     * @return id of recent document.
     */
    public int getID();

    /**
     * @return last accessed time of recent document.
     */
    public java.util.Date getLastAccessed();

    /**
     * @return kind of recent document.
     */
    public String getKind();

}
