package com.torvevia.sdk.plugin.desktop.common;

/**
 * An ID with its description.
 */
public interface IIdDescriptionPair
{
    /**
     * The ID is a primitive int, so it cannot be absent.
     */
    public int getID();
    public String getDescription();
}
