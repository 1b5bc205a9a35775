package com.dranetor.sdk.plugin.destination.smtp;

import java.util.List;

/** This interface represents a list of SMTP {@link IAttachment} objects.
  *
  * @see ISMTPOptions#getAttachments()
  * @see ISMTPOptions#getAttachmentsByDocs()
*/
public interface IAttachments extends List<IAttachment>
{
    /**
     * This method adds a new SMTP {@link IAttachment} object to the collection.
     */
    IAttachment add(String strMimeType, String strEmbedName);

    // ----- END METHOD -----
}
