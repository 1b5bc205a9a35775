package com.dranetor.sdk.plugin.destination.diskunmanaged;

import com.dranetor.sdk.occa.infostore.IDestinationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * The Disk Unmanaged Destination IInfoObject interface.
 * 
 */
public interface IDiskUnmanaged extends IInfoObject, IDestinationPlugin
{
    /**
     * The SI_KIND to be used when creating an IInfoObject of IDiskUnmanaged type
     */
    final String KIND = "DiskUnmanaged";
    /**
     * progId for Disk Unmanaged Destination
     */
    public static final String PROGID = "CrystalEnterprise.DiskUnmanaged";

}
