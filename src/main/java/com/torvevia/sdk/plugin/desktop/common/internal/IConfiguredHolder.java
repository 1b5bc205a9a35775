/*
 * Declares what a configured object must provide: its actual, configured and execution properties,
 * local files and enabled audit events, ways to switch between custom, factory and default
 * configuration values, and access to its backing property bag, ID, message info, two config file
 * names and a restart check.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IExecProps;
import com.torvevia.sdk.plugin.desktop.common.IIntegerProps;
import com.torvevia.sdk.plugin.desktop.common.IMessageInfo;
import com.torvevia.sdk.plugin.desktop.common.IStringProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IConfiguredHolder
{
  IActualConfigProperties getActualConfigProps();
  IConfigProperties getConfigProps();
  IExecProps getExecProps();
  IStringProps getLocalFiles();
  IIntegerProps getEnabledAuditEvents();
  void useCustomConfigProps();
  void resetToFactoryConfigProps() throws SDKException;
  void setConfigPropsAsDefaults() throws SDKException;
  boolean isUsingDefaultValues();
  /**
   * Returns an IInfoObject, where setConfigPropsAsDefaults returns nothing; both may throw
   * SDKException.
   */
  IInfoObject setConfigPropsAsDefaultsNoCommit() throws SDKException;

  PropertyBag getPropertyBag();
  int getID();
  IMessageInfo getMessageInfo();

  String getLSTConfigFile();
  String getPBDConfigFile();
  
  boolean checkRestartRequired();
}
