package com.torvevia.sdk.plugin.desktop.agnostic;

import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * A document of any type stored in the InfoStore as a file with its MIME type.
 */
public interface IAgnostic extends IInfoObject, IAgnosticBase, IContent, ICategoryContent
{
}
