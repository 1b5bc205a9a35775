package com.dranetor.sdk.occa.infostore;

/**
 * A destination plug-in (SMTP, FTP, unmanaged disk, managed inbox, ...). Its properties carry the
 * plug-in's prog id and, under SI_DEST_SCHEDULEOPTIONS, the options that a schedule's destination
 * copies from it (see IDestination.setFromPlugin / copyToPlugin).
 */
public interface IDestinationPlugin extends IInfoObject
{
	/**
	 * Returns the plug-in specific view of its schedule options, e.g. ISMTPOptions for the SMTP
	 * plug-in.
	 */
	public Object getScheduleOptions();
}
