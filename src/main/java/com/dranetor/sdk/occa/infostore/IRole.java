/*
 * An access level that groups rights. It has six predefined constants, each built as an internal
 * Role object.
 */
package com.dranetor.sdk.occa.infostore;

import java.util.Iterator;
import java.util.Locale;

public interface IRole
{
    /** the predefined access levels; ADVANCED stands for rights that match no predefined role */
    IRole NO_ACCESS = new com.dranetor.sdk.occa.infostore.internal.Role(0, "RoleNoAccess", new int[0]);
    IRole VIEW = new com.dranetor.sdk.occa.infostore.internal.Role(1, "RoleView", new int[0]);
    IRole SCHEDULE = new com.dranetor.sdk.occa.infostore.internal.Role(2, "RoleSchedule", new int[0]);
    IRole VIEW_ON_DEMAND = new com.dranetor.sdk.occa.infostore.internal.Role(3, "RoleViewOnDemand", new int[0]);
    IRole FULL_CONTROL = new com.dranetor.sdk.occa.infostore.internal.Role(4, "RoleFullControl", new int[0]);
    IRole ADVANCED = new com.dranetor.sdk.occa.infostore.internal.Role(5, "RoleAdvanced", new int[0]);
    /**
     * ALL_ROLES lists the six constants in the order of their first constructor argument, 0
     * through 5.
     */
    IRole[] ALL_ROLES = { NO_ACCESS, VIEW, SCHEDULE, VIEW_ON_DEMAND, FULL_CONTROL, ADVANCED };

    int getID();
    String getDescriptionID();
    /**
     * addRights takes plain int IDs, while addPluginRights takes IRightID objects.
     */
    void addRights(int[] rights);
    void addPluginRights(IRightID[] rights);
    String getDescription(Locale locale);
    Iterator iterateRights();
    int size();
    IRightID[] toArray();
}
