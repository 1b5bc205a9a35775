/*
 * Identifies a role by an int ID, a title, a description and a CUID string.
 */
package com.dranetor.sdk.occa.infostore;

public interface IRoleID
{
    int getID();
    String getTitle();
    String getDescription();
    String getCUID();
}
