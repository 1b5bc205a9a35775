/*
 * Declares right checks by value kind, each returning an int. checkLong and checkString hand back
 * their values through IntHolder and ArrayHolder arguments.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.holder.internal.ArrayHolder;
import com.dranetor.sdk.holder.internal.IntHolder;

public interface IRights
{
    int checkBool(int right, String objectID, String objectType) throws SDKException;
    int checkLong(int right, String objectID, String objectType, IntHolder min, IntHolder max) throws SDKException;
    int checkString(int right, String objectID, String objectType, ArrayHolder out) throws SDKException;
}
