/*
 * One delivery target of a schedule, as ISchedulingInfo hands it out. It holds a name, a per-user
 * delivery flag, formats, plug-in artifact formats, static documents and properties.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

public interface IDestination
{
    String getName();
    void setName(String sVal);
    boolean isDeliverPerUser();
    void setDeliverPerUser(boolean perUser);
    IDestinationFormats getDestinationFormats();
    IDestinationPluginArtifactFormats getDestinationPluginArtifactFormats();
    IDestinationStaticDocuments getDestinationStaticDocuments();
    boolean isSystemDefaultOptionsUsed();
    IProperties properties();
    /**
     * copyToPlugin and setFromPlugin move options in opposite directions between this destination
     * and a plug-in's SI_DEST_SCHEDULEOPTIONS.
     */
    void copyToPlugin(IDestinationPlugin plugin) throws SDKException;
    void setFromPlugin(IDestinationPlugin plugin) throws SDKException;
    boolean isCleanup() throws SDKException;
    void setCleanup(boolean cleanup) throws SDKException;
    void clear();
}
