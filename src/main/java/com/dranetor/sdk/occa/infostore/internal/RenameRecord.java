/*
 * Holds one rename result, an object's ID, CUID, old name and new name, set once in the
 * constructor and returned unchanged through the IRenameRecord getters.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRenameRecord;

public class RenameRecord implements IRenameRecord
{
  private final int m_ID;
  private final String m_CUID;
  private final String m_oldName;
  private final String m_newName;
  
  public RenameRecord(int ID, String CUID, String oldName, String newName) 
  {
    m_ID = ID;
    m_CUID = CUID;
    m_oldName = oldName;
    m_newName = newName;
  }
  
  @Override
  public String getCUID()
  {    
    return m_CUID;
  }
 
  @Override
  public int getID()
  {
    return m_ID;
  }
  
  @Override
  public String getNewName()
  {
    return m_newName;
  }
  
  @Override
  public String getOldName()
  {
    return m_oldName;
  }
}
