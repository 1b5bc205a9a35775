package com.torvevia.sdk.plugin.desktop.restwebservice;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * This class represents a REST Web Service in the InfoStore.
 * It holds the URL at which the web service is accessed.
 */
public interface IRestWebService extends IInfoObject
{
  public static final String KIND = "RestWebService";
  public static final String PROGID = "CrystalEnterprise.RestWebService";
  public static final String CUID ="AZpJlb9HDtxPjLHwEmF8xD8";

  /**
   * getURL never returns a missing value as null in the shown implementation; when the property is
   * absent a default local address is returned instead.
   */
  public String getURL() throws SDKException;
  public void setURL(String url) throws SDKException;
}
