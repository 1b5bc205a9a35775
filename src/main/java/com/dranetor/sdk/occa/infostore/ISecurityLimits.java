/*
 * The security limits of an object principal, added, fetched and removed by int ID, iterable and
 * sized; none of these methods declares SDKException.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.SecurityPacker;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import java.util.Iterator;

public interface ISecurityLimits
{
    ISecurityLimit add(int id);
    ISecurityLimit get(int id);
    Iterator iterator();
    void remove(int id);
    int size();
}
