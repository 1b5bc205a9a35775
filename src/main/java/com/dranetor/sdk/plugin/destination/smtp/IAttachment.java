package com.dranetor.sdk.plugin.destination.smtp;

import com.dranetor.sdk.plugin.destination.common.IDestinationAttachment;

/** This interface represents an SMTP Attachment.
  * No member functions besides those inherited from {@link IDestinationAttachment} are supported.
  *
*/
public interface IAttachment extends IDestinationAttachment
{
}
