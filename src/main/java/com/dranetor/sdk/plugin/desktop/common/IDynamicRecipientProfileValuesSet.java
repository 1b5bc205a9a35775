package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * The sets of profile values of the dynamic recipients of a publication.
 */
public interface IDynamicRecipientProfileValuesSet extends ISDKList
{
   /**
    * Creates an entry of the given kind in this list and returns it; pos in the getter is a list
    * position.
    */
   IDynamicRecipientProfileValues add(String kind);
   IDynamicRecipientProfileValues getDynamicRecipientProfileValues(int pos) throws SDKException;
}
