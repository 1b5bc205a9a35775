/*
 * Stand-in for the JD Edwards client's event type (com.jdedwards.system.lib), which no registry serves.
 */
package com.jdedwards.system.lib;

public interface JdeEvent
{
    String getName();

    Object getSource();
}
