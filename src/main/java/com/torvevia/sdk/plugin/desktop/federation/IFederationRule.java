/*
 * Read-only federation rule: a numeric ID, a rule code and a description for each locale.
 */
package com.torvevia.sdk.plugin.desktop.federation;

import com.dranetor.sdk.exception.SDKException;
import java.util.Locale;

public interface IFederationRule
{
    public int getID();
    public int getRule();
    public String getDescription(Locale locale) throws SDKException;
}
