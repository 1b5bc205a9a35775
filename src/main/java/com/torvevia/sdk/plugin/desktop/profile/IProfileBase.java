/*
 * Declares the read side of a profile: its targets, principals and publications, each fetched
 * through a method that may throw SDKException, plus constants giving the profile's program ID and
 * kind.
 */
package com.torvevia.sdk.plugin.desktop.profile;

import com.dranetor.sdk.exception.SDKException;

import java.util.Collection;

public abstract interface IProfileBase
{
  public static final String PROGID = "CrystalEnterprise.Profile";
  public static final String KIND = "Profile";

  public abstract IProfileTargets getProfileTargets()
    throws SDKException;

  public abstract Collection getPrincipals()
    throws SDKException;

  public abstract Collection getPublications()
    throws SDKException;
}
