package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

import java.util.Map;
import java.util.Set;

/**
 * IExternalReferences
 *
 * Interface to provide access to resolve external references (e.g. ID to CUID).
 *
 */
public interface IExternalReferences
{
    /**
     * The interface for external reference resolvers
     *
     * @see #resolveExternalIDs
     */
    public static interface IResolver<T, V>
    {
        /**
         * Return a Map of external reference V (e.g. CUID string) for a given ID T.
         *
         * @param ids a Set of the entity IDs to resolve.
         * @return a Map<T external ID, V external reference>
         * @throws SDKException
         */
        public Map<T, V> resolve(Set<T> ids) throws SDKException;
    }

    /**
     * Resolves all entity IDs to external reference CUIDs
     *
     * @param resolver the CUID resolver
     * @throws SDKException
     */
    public void resolveExternalIDs(IResolver<Integer, String> resolver) throws SDKException;

    /**
     * Resolves all entity CUIDs to external reference IDs
     *
     * @param resolver the ID resolver
     * @throws SDKException
     */
    public void resolveExternalCUIDs(IResolver<String, Integer> resolver) throws SDKException;
}
