/*
 * Plugin factory that builds RestWebService instances and supplies a display name taken from the
 * server message bundle.
 */
package com.torvevia.sdk.plugin.desktop.restwebservice.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class RestWebServiceFactory
implements IPluginFactory
{
  public Object makePlugin(String type) throws SDKException
  {
    // Only the "desktop" type is built; any other, e.g. "admin", throws PluginNotFound naming
    // "CrystalEnterprise.RestWebService.admin", and a null type throws NullPointerException.
    if( type.equals("desktop"))
    {
      return new RestWebService();
    }
    throw new SDKException.PluginNotFound("CrystalEnterprise.RestWebService." + type);
  }

  public String getLocalizedName(Locale loc)
  {
    return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_REST_WEBSERVICE), loc);
  }

  public String getLocalizedDescription(Locale loc)
  {
    // The description is empty for every locale.
    return "";
  }
}
