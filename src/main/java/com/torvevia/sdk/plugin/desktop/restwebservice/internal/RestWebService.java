/*
 * Info object whose only own state is an access URL, kept under the SI_ACCESS_URL property of the
 * inherited property set.
 */
package com.torvevia.sdk.plugin.desktop.restwebservice.internal;

import com.torvevia.sdk.plugin.desktop.restwebservice.IRestWebService;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class RestWebService
extends AbstractInfoObject
implements IRestWebService
{
  private static final String DEFAULT_ACCESS_URL = "http://localhost:6405/biprws";

  public RestWebService() {}

  public String getURL() throws SDKException
  {
    // A missing property falls back to the local default URL rather than null; once setURL has
    // stored a value, that value is returned, cast to String.
    IProperty urlProp = this.getProperty(PropertyIDs.SI_ACCESS_URL);

    if(urlProp != null)
    {
      return (String)urlProp.getValue();
    }
    else
    {
      return DEFAULT_ACCESS_URL;
    }
  }

  public void setURL(String url) throws SDKException
  {
    this.setProperty(PropertyIDs.SI_ACCESS_URL, url);
  }
}
