package com.dranetor.celib.collections;

/**
 * A cache whose entries are loaded and checked by a refresh helper.
 */
public interface ISimpleCache
{
    /**
     * @return the cached object for the key, loaded by the helper when missing, expired or
     *         outdated; null without a helper
     * @throws RefreshException when the helper fails with a checked exception
     */
    Object get(Object key, Object[] args, IRefreshHelper helper) throws RefreshException;

    /** Loads and checks the cached objects. */
    public interface IRefreshHelper
    {
        Object refresh(Object key, Object[] args) throws Exception;

        /**
         * True means the content must be reloaded for these args.
         */
        boolean isCacheOutdated(Object content, Object[] args);
    }

    /** Wraps the checked exception a refresh failed with. */
    public static class RefreshException extends Exception
    {
        private static final long serialVersionUID = 1L;

        /**
         * Kept as Exception so getReason needs no cast from getCause's Throwable.
         */
        private final Exception m_reason;

        public RefreshException(String message, Exception reason)
        {
            // With no message the reason's toString becomes the message, e.g.
            // "java.io.IOException: x"; with both null there is none.
            super(message != null ? message : reason == null ? null : reason.toString(), reason);
            m_reason = reason;
        }

        /** @return the exception the refresh failed with */
        public Exception getReason()
        {
            return m_reason;
        }
    }
}
