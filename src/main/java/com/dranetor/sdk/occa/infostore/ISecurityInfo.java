/*
 * Right checks and principal access for one object: single and array checks of plain, system,
 * custom and plug-in rights. It also gives the known rights and limits and the object's
 * principals.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface ISecurityInfo
{
    boolean checkRight(int right) throws SDKException;
    boolean checkSystemRight(int right) throws SDKException;
    boolean checkCustomRight(int right, String kind) throws SDKException;
    boolean[] checkRights(int[] rights) throws SDKException;
    /**
     * Only the array forms here take a useCache flag; the single checks and the one-argument
     * checkRights have none.
     */
    boolean[] checkRights(int[] rights, boolean useCache) throws SDKException;
    boolean[] checkSystemRights(int[] rights, boolean useCache) throws SDKException;
    boolean[] checkCustomRights(int[] rights, String[] kinds, boolean useCache) throws SDKException;
    IObjectPrincipals getObjectPrincipals() throws SDKException;
    /**
     * getObjectPrincipals takes an optional int flag, and newObjectPrincipals returns the same
     * IObjectPrincipals type.
     */
    IObjectPrincipals getObjectPrincipals(int flag) throws SDKException;
    IObjectPrincipals newObjectPrincipals() throws SDKException;
    IObjectPrincipal getAnyPrincipal(int id) throws SDKException;
    IRightID[] getKnownRights() throws SDKException;
    IRightID[] getKnownLimits() throws SDKException;
    boolean checkPluginRight(int rightID) throws SDKException;
}
