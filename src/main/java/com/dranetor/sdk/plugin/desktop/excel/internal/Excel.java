/*
 * Excel content object whose default MIME type is application/vnd.ms-excel. Each construction
 * registers xls and xlsx in the inherited extension-to-MIME and MIME-to-extension tables, in both
 * directions. getProxy hands the object to ContentProcessingHandler.
 */
package com.dranetor.sdk.plugin.desktop.excel.internal;

import com.dranetor.sdk.occa.infostore.internal.IProxySupport;
import com.dranetor.sdk.plugin.desktop.common.internal.AbstractContentObject;
import com.dranetor.sdk.plugin.desktop.common.internal.ContentProcessingHandler;
import com.dranetor.sdk.plugin.desktop.excel.IExcel;

class Excel extends AbstractContentObject implements IExcel, IProxySupport {
    Excel() {
        super(0, "application/vnd.ms-excel");
        // These tables are not fields of Excel; repeating the same puts on every construction
        // leaves them unchanged.
        s_FileExtensionToMimeType.put("xls", "application/vnd.ms-excel");
        s_FileExtensionToMimeType.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        s_MimeTypeToFileExtension.put("application/vnd.ms-excel", "xls");
        s_MimeTypeToFileExtension.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx");
    }

    // IProxySupport method
    public Object getProxy()
    {
        return ContentProcessingHandler.getProxy(this);
    }
}
