package com.dranetor.sdk.plugin.desktop.word.internal;

import com.dranetor.sdk.occa.infostore.internal.IProxySupport;
import com.dranetor.sdk.plugin.desktop.common.internal.AbstractContentObject;
import com.dranetor.sdk.plugin.desktop.common.internal.ContentProcessingHandler;
import com.dranetor.sdk.plugin.desktop.word.IWord;

class Word extends AbstractContentObject implements IWord, IProxySupport {

   Word () {    
      // New content defaults to the legacy Word MIME type.
      super( 0, FILE_MIME_TYPE );
      // put MS Word mapping into file extension-> mime type
      s_FileExtensionToMimeType.put( "doc", MSWORD_MIME_TYPE );
      s_FileExtensionToMimeType.put( "docx", MSWORD2007_MIME_TYPE );      
      // put MS Word mapping into mime type->file extension
      s_MimeTypeToFileExtension.put( MSWORD_MIME_TYPE, "doc" );
      // Both types map back to their own extension, so the mapping round-trips for doc and docx.
      s_MimeTypeToFileExtension.put( MSWORD2007_MIME_TYPE, "docx" );      
   }

   @Override
   public Object getProxy(){    
      return( ContentProcessingHandler.getProxy( this ) );
   }

   // MS Word mime-type.
   private static final String MSWORD_MIME_TYPE = "application/msword";
   /**
    * Type for docx files.
    */
   private static final String MSWORD2007_MIME_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
   // expected MIME type of content
   public static final String FILE_MIME_TYPE = MSWORD_MIME_TYPE;
}
