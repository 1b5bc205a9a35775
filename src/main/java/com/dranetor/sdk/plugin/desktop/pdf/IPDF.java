package com.dranetor.sdk.plugin.desktop.pdf;

import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents a PDF document in the InfoStore. The document is stored as a blob of data.
 */
public interface IPDF
   extends IInfoObject, IPDFBase, IContent, ICategoryContent
{
}
