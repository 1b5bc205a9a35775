/*
 * Reports an object's ID and CUID together with its old and new names.
 */
package com.dranetor.sdk.occa.infostore;

public interface IRenameRecord
{    
    public int getID();
    
    public String getCUID();
    
    public String getNewName();
    public String getOldName();
}
