package com.torvevia.sdk.plugin.desktop.universe;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * An object that refers to universes: the IDs of the universes it uses, and the CUIDs of those
 * an older version recorded.
 */
public interface IUniverseReference
{
    /**
     * Both Sets are raw: callers cast the elements themselves.
     */
    public Set getUniverses() throws SDKException;
    public Set getReferencedUniverses() throws SDKException;
}
