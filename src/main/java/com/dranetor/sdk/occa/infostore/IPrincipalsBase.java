/*
 * A minimal principals collection: a global folder-inheritance flag, iteration and size.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.ISecUpdateEvent;
import java.util.Iterator;

public interface IPrincipalsBase
{
    boolean isGlobalInheritFolders();
    Iterator iterator();
    int size();
}
