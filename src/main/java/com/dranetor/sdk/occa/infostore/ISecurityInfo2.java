/*
 * A second security interface: known rights, limits and roles, and rights grouped by plug-in. It
 * gives effective and explicit principals, and right checks by ID with a kind or by
 * RightDescriptor.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface ISecurityInfo2
{
    IRightID[] getKnownRights() throws SDKException;
    IRightID[] getKnownLimits() throws SDKException;
    IRoleID[] getKnownRoles() throws SDKException;
    IPluginBasedRightIDs getKnownRightsByPlugin() throws SDKException;
    /**
     * Kinds are passed here as Object, not as the String used by ISecurityInfo.checkCustomRight.
     */
    boolean checkRight(int right, Object kind, boolean useCache) throws SDKException;
    /**
     * Each check method has a twin that adds an int principalID argument just before useCache.
     */
    boolean checkRight(int right, Object kind, int principalID, boolean useCache) throws SDKException;
    boolean[] checkRights(int[] rights, Object[] kinds, boolean useCache) throws SDKException;
    boolean[] checkRights(int[] rights, Object[] kinds, int principalID, boolean useCache) throws SDKException;
    boolean checkRight(RightDescriptor right, boolean useCache) throws SDKException;
    boolean checkRight(RightDescriptor right, int principalID, boolean useCache) throws SDKException;
    boolean[] checkRights(RightDescriptor[] rights, boolean useCache) throws SDKException;
    boolean[] checkRights(RightDescriptor[] rights, int principalID, boolean useCache) throws SDKException;
    com.dranetor.sdk.occa.infostore.IEffectivePrincipals getEffectivePrincipals() throws SDKException;
    IEffectivePrincipal getAnyPrincipal(int id) throws SDKException;
    /**
     * Both getExplicitPrincipals and newExplicitPrincipals return IExplicitPrincipals, while
     * getAnyPrincipal returns an IEffectivePrincipal.
     */
    com.dranetor.sdk.occa.infostore.IExplicitPrincipals getExplicitPrincipals() throws SDKException;
    com.dranetor.sdk.occa.infostore.IExplicitPrincipals newExplicitPrincipals() throws SDKException;
}
