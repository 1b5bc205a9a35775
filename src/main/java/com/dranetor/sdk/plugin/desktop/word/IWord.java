package com.dranetor.sdk.plugin.desktop.word;

import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents a Word document in the InfoStore. The document is stored as a blob of data.
 */
public interface IWord
   extends IInfoObject, IWordBase, IContent, ICategoryContent
{
}
