/*
 * The explicit principals of an object, added, fetched and removed by principal ID. It also has a
 * global folder-inheritance flag and a dirty state.
 */
package com.dranetor.sdk.occa.infostore;

import java.util.Iterator;

public interface IExplicitPrincipals
{
    IExplicitPrincipal add(int id);
    IExplicitPrincipal get(int id);
    void remove(int id);
    void setGlobalInheritFolders(boolean inheritFolders);
    boolean isGlobalInheritFolders();
    Iterator iterator();
    int size();
    boolean isDirty();
}
