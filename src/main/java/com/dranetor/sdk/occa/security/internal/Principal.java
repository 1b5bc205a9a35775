package com.dranetor.sdk.occa.security.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.nameValuePair;
import com.dranetor.sdk.occa.infostore.ISecurityLimit;
import com.dranetor.sdk.occa.infostore.ISecurityLimitAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityPrincipal;
import com.dranetor.sdk.occa.infostore.ISecurityRight;
import com.dranetor.sdk.occa.infostore.ISecurityRightAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;

/** Sturucture that contains a set of right for a principal object. A principal can be a User or a UserGroup object.
  */
class Principal implements ISecurityPrincipal,IPrincipal
{
  /** Creates a new instance of Principal holding the user or Group ID as property. */
  Principal(nameValuePair pair)
  {
    // The first character of the name is skipped, and the rest must parse as an int. For example,
    // "x42" gives ID 42. Anything else throws NumberFormatException.
    m_id=Integer.parseInt(pair.name.substring(1));
    m_value=pair.value;
    // All three inheritance flags default to true, and advanced defaults to false.
    m_inheritFolder=true;
    m_inheritGroup=true;
    m_inherited=true;
    m_isAdvanced = false;
  }
  /* Sets the principal ID with an empty name
   */
  Principal(String id)
  {
    // The ID is parsed the same way as from a pair name, but the name is left empty, not null.
    m_id=Integer.parseInt(id.substring(1));
    m_value="";
    m_inheritFolder=true;
    m_inheritGroup=true;
    m_inherited=true;
    m_isAdvanced = false;
  }
  /* Sets the principal ID, name and inheritance flags
    */
  Principal(int id,String value,boolean isInheritFolder,boolean isInheritGroup,boolean isInherited)
  {
    m_id=id;
    m_value=value;
    m_inheritFolder=isInheritFolder;
    m_inheritGroup=isInheritGroup;
    m_inherited=isInherited;
    m_isAdvanced = false;
  }
  /** Sets the explicit rights of a User or Group */
  public void setRights(ISecurityRight[] rights)
  {
    // Rights from either setter share one Object[] field. The array is kept by reference, and the
    // last call wins.
    m_rights=rights;
  }
  /** Sets the explicit limits of a User or Group
   */
  public void setLimits(ISecurityLimit[] limits)
  {
    m_limits=limits;
  }

  public void setRights2(ISecurityRightAdmin[] rights)
  {
    m_rights = rights;
  }

  public void setLimits2(ISecurityLimitAdmin[] limits)
  {
    m_limits = limits;
  }

  public void setRoles(ISecurityRoleAdmin[] roles)
  {
    m_roles = roles;
  }
  /** Returns the ID of the User or Group  */
  public int getID()
  {
    return m_id;
  }
  /** Returns the name of the User or Group
   */
  public String getName()
  {
    return m_value;
  }
  /** Returns the Explicit Rights of this user object
   */
  public ISecurityRightAdmin[] getRights()
  {
    // This array cast succeeds only if the stored array's runtime type is ISecurityRightAdmin[].
    // Otherwise it throws ClassCastException. It returns null until a setter has run.
    return ( ISecurityRightAdmin[] ) m_rights;
  }
  /** Returns the Explicit Limits for this User object
   */
  public ISecurityLimitAdmin[] getLimits()
  {
    // The same runtime array-type rule applies to limits as to rights.
    return ( ISecurityLimitAdmin[] ) m_limits;
  }

  public ISecurityRoleAdmin[] getRoles()
  {
    return ( ISecurityRoleAdmin[] ) m_roles;
  }
  /**
   * Gets the ISecurityRight array
   * returns ISecurityRight array
   */
  public ISecurityRight[] getExplicitRights()
  {
    return ( ISecurityRight[] ) m_rights;
  }
  /** Gets the ISecurityLimit array
   */
  public ISecurityLimit[] getExplicitLimits()
  {
    return ( ISecurityLimit[] ) m_limits;
  }
  /** Parameter that is set if a User or group inherits properties from the UserGroups it belongs to
    */
  public boolean isInheritGroups()
  {
    return m_inheritGroup;
  }
  /** Returns true if a User or Group inherits matching Limits from their Folders
    */
  public boolean isInheritFolders()
  {
    return m_inheritFolder;
  }
  /** Returns true if a User has inherited from a folder
   */
  public boolean isInherited()
  {
    return m_inherited;
  }

  public void setInherited(boolean inherited)
  {
    m_inherited = inherited;
  }

  public boolean isAdvanced()
  {
    return m_isAdvanced;
  }

  public void setAdvanced(boolean isAdvanced)
  {
    m_isAdvanced = isAdvanced;
  }

  /** ID of the User or Group
   */
  private int m_id;
  /** Name of the User or Group
   */
  private String m_value;
  /** Private array that holds a list of Rights that the User is given access
   */
  private Object[] m_rights;
  /** Private array that holds a list of limits that the User is given access
   */
  private Object[] m_limits;
  /** Private array that holds a list of roles that the User is given
   */
  private Object[] m_roles;

  private boolean m_inheritGroup;
  private boolean m_inheritFolder;
  private boolean m_inherited;
  private boolean m_isAdvanced;
}
