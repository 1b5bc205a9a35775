package com.torvevia.sdk.plugin.desktop.deploymentfile;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents the DeploymentFile InfoObject within the Business Objects Enterprise Server.
 * A DeploymentFile InfoObject is the informational representation for a Deployment Package.
 */
public interface IDeploymentFile extends IInfoObject, IDeploymentFileBase
{
}
