/*
 * Declares checks on one object: a right check returns an int, and a limit check returns an
 * ISecurityResult.
 */
package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.RightDescriptor;

public interface ISecRights
{
    int checkRight(int rightID, Object rightKind, int objectID) throws SDKException;
    int checkRight(RightDescriptor right, int objectID) throws SDKException;
    ISecurityResult checkLimit(int rightID, Object rightKind, int objectID) throws SDKException;
}
