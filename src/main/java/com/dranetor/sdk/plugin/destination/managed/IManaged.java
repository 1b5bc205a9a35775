/*
 * Combines the info-object and destination-plugin contracts and fixes the kind and program ID for
 * managed destinations.
 */
package com.dranetor.sdk.plugin.destination.managed;

import com.dranetor.sdk.occa.infostore.IDestinationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IManaged
    extends IInfoObject, IDestinationPlugin
{
    static final String KIND = "Managed";
    static final String PROGID = "CrystalEnterprise.Managed";

}
