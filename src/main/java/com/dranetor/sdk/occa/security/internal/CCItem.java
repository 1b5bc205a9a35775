package com.dranetor.sdk.occa.security.internal;

/**
 * Confidential channel cache item.
 */
public class CCItem
{
    /**
     * Confidential channel id paired with its cipher key; the item expires a fixed time after it
     * is created.
     */
    private long m_ccId;
    private byte[] m_key;
    private long m_timestamp;
    /**
     * 60 * 60 * 1000 ms = 3,600,000 ms, one hour.
     */
    private static final long VALID_DURATION = 60 * 60 * 1000L;

    /**
     * Constructs an item for the given channel id and key, timestamped with the current time.
     */
    public CCItem(long ccId, byte[] key)
    {
        m_ccId = ccId;
        m_key = key;
        m_timestamp = System.currentTimeMillis();
    }

    /**
     * Gets confidential channel id.
     * 
     * @return the confidential channel id.
     */
    public long getId()
    {
        return m_ccId;
    }

    /**
     * Gets cipher key.
     * 
     * @return the cipher key.
     */
    public byte[] getKey()
    {
        return m_key;
    }

    /**
     * Check whether the CCItem is valid
     * 
     * @return whether the CCItem is valid or not
     */
    public boolean isValid()
    {
        // The age is measured from construction, so an item created at t is still valid at exactly
        // t + 3,600,000 ms.
        return (System.currentTimeMillis() - m_timestamp <= VALID_DURATION) ? true : false;
    }
}
