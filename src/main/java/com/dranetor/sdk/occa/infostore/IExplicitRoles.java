/*
 * Explicit roles of a principal, keyed by role ID; add and addNew both take a role ID and may
 * throw SDKException.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import java.util.Iterator;

public interface IExplicitRoles
{
    IExplicitRole add(int roleID) throws SDKException;
    IExplicitRole addNew(int roleID) throws SDKException;
    IExplicitRole get(int id);
    Iterator iterator();
    void remove(int id);
    int size();
}
