/*
 * Scope of a publication: a set of principals and a map of profile values.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import java.util.Map;
import java.util.Set;

public interface IScope
{
    public Set getPrincipals();
    public Map getProfileValues();
}
