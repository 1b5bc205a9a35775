/*
 * Declares the admin form of IRights, and it extends IBatch. It offers checks that add a group ID
 * and an aggregation mode, reads of principals and getProgIdsWithCustomRights, and writes that set
 * or remove a right.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.IBatch;
import com.dranetor.sdk.holder.internal.ArrayHolder;
import com.dranetor.sdk.holder.internal.IntHolder;

public interface IRightsAdmin extends IBatch
{
    int checkBool(int right, String groupID, String objectID, String objectType, int aggregationMode) throws SDKException;
    /**
     * Results beyond the int return come back through the holder arguments, so callers pass in
     * holders and read them after the call.
     */
    int checkLong(int right, String groupID, String objectID, String objectType, int aggregationMode, IntHolder min, IntHolder max) throws SDKException;
    int checkString(int right, String groupID, String objectID, String objectType, int aggregationMode, ArrayHolder out) throws SDKException;
    int getPrincipals(String objectID, String objectType, ArrayHolder out) throws SDKException;
    int getExplicitPrincipals(String objectID, ArrayHolder out) throws SDKException;
    int remove(int right, String groupID, String objectID, String objectType) throws SDKException;
    int setRightBool(int right, String groupID, String objectID, String objectType, boolean value) throws SDKException;
    int setRightLong(int right, String groupID, String objectID, String objectType, int value) throws SDKException;
    int setRightString(int right, String groupID, String objectID, String objectType, String value) throws SDKException;
    int getProgIdsWithCustomRights(String objectID, String objectType, ArrayHolder out) throws SDKException;
}
