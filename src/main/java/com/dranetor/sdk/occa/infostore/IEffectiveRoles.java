/*
 * Effective roles, looked up by int role ID, iterable and sized.
 */
package com.dranetor.sdk.occa.infostore;

import java.util.Iterator;

public interface IEffectiveRoles
{
    IEffectiveRole get(int roleID);
    Iterator iterator();
    int size();
}
