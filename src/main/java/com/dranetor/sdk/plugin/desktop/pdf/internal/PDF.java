/*
 * Content object for PDF documents, typed as application/pdf; each instance registers the pdf
 * extension mapping and hands proxy creation to the content processing handler.
 */
package com.dranetor.sdk.plugin.desktop.pdf.internal;

import com.dranetor.sdk.occa.infostore.internal.IProxySupport;
import com.dranetor.sdk.plugin.desktop.common.internal.AbstractContentObject;
import com.dranetor.sdk.plugin.desktop.common.internal.ContentProcessingHandler;
import com.dranetor.sdk.plugin.desktop.pdf.IPDF;

class PDF extends AbstractContentObject implements IPDF, IProxySupport
{

   PDF()
   {
      super(0,"application/pdf");
      // Fills both directions of the extension and MIME type lookup, so each value maps back to
      // the other.
      s_FileExtensionToMimeType.put("pdf","application/pdf" );
		s_MimeTypeToFileExtension.put("application/pdf","pdf" );
   }

   public Object getProxy()
   {
      return ContentProcessingHandler.getProxy(this);
   }
}
