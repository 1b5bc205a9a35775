package com.dranetor.sdk.plugin.desktop.usergroup;


/**
 * Interface of UserGroupAlias.
 */
public interface IUserGroupAlias
{
   String getID();
   String getName();
   String getAuthentication();
   int getType();
   boolean isDisabled();
   void setDisabled(boolean disabled);
}
