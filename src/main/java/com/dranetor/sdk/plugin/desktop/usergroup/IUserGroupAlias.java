package com.dranetor.sdk.plugin.desktop.usergroup;


/**
 * An alias of a user group: the group under one authentication.
 */
public interface IUserGroupAlias
{
   String getID();
   String getName();
   String getAuthentication();
   int getType();
   /**
    * Each alias has its own disabled flag, apart from the group's other aliases.
    */
   boolean isDisabled();
   void setDisabled(boolean disabled);
}
