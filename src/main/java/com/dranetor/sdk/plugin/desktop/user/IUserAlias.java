package com.dranetor.sdk.plugin.desktop.user;


/**
 * An alias of a user: the account of the user under one authentication.
 */
public interface IUserAlias
{
   String getID();
   String getName();
   String getAuthentication();
   int getType();
   /**
    * Each alias has its own disabled flag, apart from the user's other aliases.
    */
   boolean isDisabled();
   void setDisabled(boolean newDisabled);
}
