/*
 * Stores named string settings for the current user in a java.util.prefs node below this package's
 * node. getProperty, setProperty and remove work on the node in memory. refresh pulls in changes
 * stored elsewhere, and flush writes local changes to the backing store. Both report failures as
 * SILibException carrying the node's path.
 */
package com.dranetor.celib.io;

import com.dranetor.celib.exception.SILibException;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Settings kept between runs for the current user (java.util.prefs), in a node of the given name.
 */
public class PersistentConfiguration
{
    private final Preferences m_node;

    public PersistentConfiguration(String name)
    {
        // The node is created on demand under the user node of this class's package, so each name
        // gets its own subtree.
        m_node = Preferences.userNodeForPackage(PersistentConfiguration.class).node(name);
    }

    /** Reads the settings other programs stored since. */
    public void refresh() throws SILibException
    {
        try {
            m_node.sync();
        }
        catch (BackingStoreException e) {
            throw new SILibException("cannot read the settings " + m_node.absolutePath(), e);
        }
        catch (IllegalStateException e) {
            throw new SILibException("cannot read the settings " + m_node.absolutePath(), e);
        }
    }

    /** Stores the settings changed. */
    public void flush() throws SILibException
    {
        try {
            m_node.flush();
        }
        catch (BackingStoreException e) {
            throw new SILibException("cannot store the settings " + m_node.absolutePath(), e);
        }
        catch (IllegalStateException e) {
            throw new SILibException("cannot store the settings " + m_node.absolutePath(), e);
        }
    }

    /** @return the names of the settings */
    public Set keySet() throws SILibException
    {
        try {
            // Copies the keys into a set that keeps the order in which the store returns them.
            return new LinkedHashSet(Arrays.asList(m_node.keys()));
        }
        catch (BackingStoreException e) {
            throw new SILibException("cannot read the settings " + m_node.absolutePath(), e);
        }
    }

    public String getProperty(String key, String defaultValue)
    {
        return m_node.get(key, defaultValue);
    }

    public void setProperty(String key, String value)
    {
        m_node.put(key, value);
    }

    public void remove(String key)
    {
        m_node.remove(key);
    }
}
