package com.torvevia.sdk.plugin.desktop.custommappedattribute;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
  * This is the writable Java object model for a CustomMappedAttribute.
 */
public interface ICustomMappedAttribute extends IInfoObject, ICustomMappedAttributeBase
{
}
