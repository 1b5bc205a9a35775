package com.dranetor.sdk.plugin.desktop.user;


/**
 * Interface of UserAlias.
 */
public interface IUserAlias
{
   String getID();
   String getName();
   String getAuthentication();
   int getType();
   boolean isDisabled();
   void setDisabled(boolean newDisabled);
}
