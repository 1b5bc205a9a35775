package com.dranetor.sdk.plugin.desktop.txt;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * 
 * Represents a plain txt file in the InfoStore.
 * The txt is stored as a blob of data.
 */
public interface ITxt
   extends 
      IInfoObject, 
      ITxtBase, 
      IContent,
      ICategoryContent
      , IMigrationPlugin
{
}
