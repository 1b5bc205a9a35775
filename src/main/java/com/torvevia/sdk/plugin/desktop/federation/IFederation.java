/*
 * Info object type for a federation, joining IInfoObject with IFederationBase.
 */
package com.torvevia.sdk.plugin.desktop.federation;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IFederation extends IInfoObject, IFederationBase
{
}
