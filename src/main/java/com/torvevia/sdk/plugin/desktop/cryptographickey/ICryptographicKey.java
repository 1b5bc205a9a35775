package com.torvevia.sdk.plugin.desktop.cryptographickey;

import com.dranetor.sdk.occa.infostore.IInfoObject;

 /**
  * This is the writable Java object model for the CryptographicKey.
  */
public interface ICryptographicKey extends IInfoObject, ICryptographicKeyBase
{
}
