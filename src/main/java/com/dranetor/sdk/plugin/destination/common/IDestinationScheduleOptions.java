package com.dranetor.sdk.plugin.destination.common;

/**
 * The schedule options of a destination plug-in, as given by IDestinationPlugin.getScheduleOptions().
 * Each plug-in's options interface (ISMTPOptions, IFTPOptions, IDiskUnmanagedOptions, IManagedOptions,
 * IStreamWorkOptions) extends this one.
 */
public interface IDestinationScheduleOptions
{
}
