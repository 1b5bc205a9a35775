package com.torvevia.sdk.plugin.desktop.common;

/**
 * IDMRule
 *
 */
public interface IDMRule
{
    /**
     * Get the ID of the rule
     *
     * @return the ID of the rule
     */
    public int getID();

    /**
     * Get the phase for this rule
     *
     * @return the phase for this rule
     */
    public int getPhase();
}
