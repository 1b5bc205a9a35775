/*
 * Holds the kind identifier string for the external security type.
 */
package com.dranetor.sdk.plugin.authentication.external.internal;

public abstract interface IsecExternal
{
  public static final String KIND = "secExternal";
}
