/*
 * Effective rights, looked up by RightDescriptor or RightIDDescriptor, iterable and sized.
 */
package com.dranetor.sdk.occa.infostore;

import java.util.Iterator;

public interface IEffectiveRights
{
    IEffectiveRight get(RightDescriptor rd);
    IEffectiveRight get(RightIDDescriptor rd);
    Iterator iterator();
    int size();
}
