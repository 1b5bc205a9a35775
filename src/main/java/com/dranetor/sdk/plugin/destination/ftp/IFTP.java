/*
 * Declares the FTP destination plugin type, joining the info-object and destination-plugin
 * contracts, with its kind and program ID.
 */
package com.dranetor.sdk.plugin.destination.ftp;

import com.dranetor.sdk.occa.infostore.IDestinationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * A FTP destination plugin.
 */
public interface IFTP extends IInfoObject, IDestinationPlugin
{
    public static final String KIND = "Ftp";
    public static final String PROGID = "CrystalEnterprise.Ftp";
}
