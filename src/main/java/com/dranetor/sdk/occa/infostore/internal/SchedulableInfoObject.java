package com.dranetor.sdk.occa.infostore.internal;

/**
 * The InfoObject kind that can be scheduled, used for every kind whose plug-in marks it
 * schedulable.
 */
public class SchedulableInfoObject extends AbstractSchedulableObject
{
}
