package com.dranetor.sdk.plugin.desktop.objectpackage;

import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ISchedulable;

/**
 * Represents an object package: a group of objects scheduled together.
 */
public interface IObjectPackage
   extends IInfoObject, IObjectPackageBase, ISchedulable, ICategoryContent
{
}
