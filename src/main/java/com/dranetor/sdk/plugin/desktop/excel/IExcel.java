package com.dranetor.sdk.plugin.desktop.excel;

import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents an Excel workbook in the InfoStore. The document is stored as a blob of data.
 */
public interface IExcel
   extends IInfoObject, IExcelBase, IContent, ICategoryContent
{
}
