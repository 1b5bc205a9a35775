package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperty;

/**
 * @remarks
 *          This is an internal extension
 *          to the IConfigProperty interface, providing a method pair that
 *          allows consumers to discern whether the property's value is stored
 *          in an encrypted form.
 */
public interface IInternalConfigProperty extends IConfigProperty
{
  /**
   * True when the stored value is in encrypted form.
   */
  boolean isEncrypted();
  /**
   * Stores a value that is already encrypted.
   */
  void setEncryptedValue(String tmp);
}
