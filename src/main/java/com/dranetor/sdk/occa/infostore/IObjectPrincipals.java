/*
 * The principals of an object, added, fetched and removed by int ID, plus an isNewObjectPrincipals
 * flag.
 */
package com.dranetor.sdk.occa.infostore;

import java.util.Iterator;

public interface IObjectPrincipals
{
    IObjectPrincipal add(int id);
    IObjectPrincipal get(int id);
    java.util.Iterator iterator();
    void remove(int id);
    int size();
    boolean isNewObjectPrincipals();
}
