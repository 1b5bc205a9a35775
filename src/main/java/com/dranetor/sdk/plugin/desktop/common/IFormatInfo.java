/*
 * Declares how an output format is read and changed: as a format string, or as an int code with or
 * without a source document kind argument. Format options come back as plain Objects. It also
 * carries a flag for using the report's own export options and the selected document objects. Most
 * members may throw SDKException.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface IFormatInfo {
	public abstract String getFormatString();

	public abstract void setFormatString(final String formatString);

	public abstract int getFormat(final String sourceDocumentKind)
			throws SDKException;

	public abstract void setFormat(final String sourceDocumentKind,
			final int format) throws SDKException;

	public abstract String getSourceDocumentKind();

	public abstract void setSourceDocumentKind(
			final String sourceDocumentKind) throws SDKException;

	public abstract int getFormat() throws SDKException;

	/**
	 * The result is typed as Object, so callers must cast it themselves.
	 */
	public abstract Object getCRFormatInterface() throws SDKException;

	public abstract boolean isUseExportOptionsInReport() throws SDKException;

	public abstract void setUseExportOptionsInReport(
			final boolean useExportOptionsInReport) throws SDKException;

	public abstract IDocumentObjects getSelectedDocumentObjects()
			throws SDKException;

	public abstract Object getFormatOptionsObject(final String sourceDocumentKind)
			throws SDKException;
}
