package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Defines a custom InfoObject comparator.
 *
 * A negative integer, zero, or a positive integer as the left and right objects are less than, equal to, or greater than each other.
 *
 */
public interface IMigrationComparator
{
    /**
     *
     * @param lhs IInfoObject; a reference to an object.
     * @param rhs IInfoObject; another reference to an object.
     * @return negative integer, zero, or a positive integer as the objects are less than, equal to, or greater than each other.
     */
    public int compare(IInfoObject lhs, IInfoObject rhs);
}
