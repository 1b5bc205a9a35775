package com.dranetor.sdk.plugin.destination.streamwork;

import com.dranetor.sdk.occa.infostore.IDestinationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 *  <p>This is an IStreamWork managed InfoObject interface.</p>
 */
public interface IStreamWork extends IInfoObject, IDestinationPlugin
{
    /**
     * KIND is the kind string for StreamWork InfoObjects. PROGID below is a separate identifier,
     * used when creating destination objects.
     */
    static final String KIND = "StreamWork";

    /**
     * The progID for creating destination objects.
     */
    static final String PROGID = "CrystalEnterprise.StreamWork";    
}
