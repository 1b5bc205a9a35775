/*
 * Read-only supported dependency: an ID, a relationship direction code and a description looked up
 * by locale.
 */
package com.torvevia.sdk.plugin.desktop.federation;

import com.dranetor.sdk.exception.SDKException;
import java.util.Locale;

public interface ISupportedDependency
{
    public String getDescription(Locale locale) throws SDKException;
    public int getID();
    public int getRelationshipDirection();
}
