package com.torvevia.sdk.plugin.desktop.servicecategory;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * A category that groups services.
 */
public interface IServiceCategory extends IInfoObject, IServiceCategoryBase
{
}
