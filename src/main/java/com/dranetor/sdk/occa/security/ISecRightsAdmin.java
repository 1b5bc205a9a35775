/*
 * Declares the admin view of security for an object. It offers checks that take a principal ID,
 * reads of roles, rights, limits, principals and known entries, and writes that set or remove
 * rights, limits and roles or change inheritance. Reads and checkLimit return ISecurityResult,
 * while checkRight and every write return an int. It extends IBatch, unlike ISecRights.
 */
package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.RightDescriptor;

public interface ISecRightsAdmin extends IBatch
{
    /**
     * These are the same checks as in ISecRights, with principalID placed before objectID. The
     * remove and set methods below keep that order; the inheritance setters instead take objectID
     * first.
     */
    int checkRight(int rightID, Object rightKind, int principalID, int objectID) throws SDKException;
    int checkRight(RightDescriptor right, int principalID, int objectID) throws SDKException;
    ISecurityResult checkLimit(int rightID, Object rightKind, int principalID, int objectID) throws SDKException;
    ISecurityResult getExplicitRoles(int objectID) throws SDKException;
    ISecurityResult getExplicitRights(int objectID) throws SDKException;
    ISecurityResult getExplicitLimits(int objectID) throws SDKException;
    ISecurityResult getSecurityInfo(int objectID) throws SDKException;
    ISecurityResult getSecurityInfo(int objectID, int principalID) throws SDKException;
    ISecurityResult getPrincipals(int objectID) throws SDKException;
    ISecurityResult getExplicitPrincipals(int objectID) throws SDKException;
    int removeRight(RightDescriptor right, int principalID, int objectID) throws SDKException;
    int removeRights(int principalID, int objectID) throws SDKException;
    int removeLimits(int principalID, int objectID) throws SDKException;
    int removeRoles(int principalID, int objectID) throws SDKException;
    int removeLimit(RightDescriptor right, int principalID, int objectID) throws SDKException;
    int removeRole(int roleID, int principalID, int objectID) throws SDKException;
    /**
     * setRight takes a boolean value, while setLimit takes an int value.
     */
    int setRight(RightDescriptor right, int principalID, int objectID, boolean value) throws SDKException;
    int setLimit(RightDescriptor right, int principalID, int objectID, int value) throws SDKException;
    int setRole(int roleID, int principalID, int objectID) throws SDKException;
    ISecurityResult getKnownRights(int objectID) throws SDKException;
    ISecurityResult getKnownLimits(int objectID) throws SDKException;
    /**
     * getKnownRoles is the only read here that takes no object ID.
     */
    ISecurityResult getKnownRoles() throws SDKException;
    ISecurityResult getKnownRightsByPlugin(int objectID) throws SDKException;
    int setInheritFoldersForPrincipal(int objectID, int principalID, boolean inherit) throws SDKException;
    int setInheritGroupsForPrincipal(int objectID, int principalID, boolean inherit) throws SDKException;
    int setGlobalFolderInheritance(int objectID, boolean inherit) throws SDKException;
}
