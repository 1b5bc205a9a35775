/*
 * A list of R/3 logical system entries that redeclares the List methods for inserting and
 * replacing elements, typed to that entry interface.
 */
package com.dranetor.sdk.plugin.authentication.sap.logsys;

import java.util.Collection;
import java.util.List;

public interface ISAPR3LogicalSystems extends List<ISAPR3LogicalSystem>
{

    boolean add(ISAPR3LogicalSystem obj);

    @Override
    boolean addAll(Collection<? extends ISAPR3LogicalSystem> c);

    void add(int pos, ISAPR3LogicalSystem obj);

    ISAPR3LogicalSystem set(int idx, ISAPR3LogicalSystem obj);

}
