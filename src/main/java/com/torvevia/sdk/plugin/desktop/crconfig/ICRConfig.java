package com.torvevia.sdk.plugin.desktop.crconfig;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Crystal Configuration Global InfoObject
 * 
 */

public interface ICRConfig extends IInfoObject, ICRConfigBase
{

}
