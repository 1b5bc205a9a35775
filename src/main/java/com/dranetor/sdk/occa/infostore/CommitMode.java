package com.dranetor.sdk.occa.infostore;

/**
 * How leniently the server treats the objects of a commit; the value travels in the leniency bits
 * of the commit argument (see InternalInfoStore).
 */
public enum CommitMode
{
    /** every object must commit without error */
    STRICT(0);

    private final int m_value;

    private CommitMode(int value)
    {
        m_value = value;
    }

    /**
     * The integer sent in the leniency bits of the commit argument. STRICT sends 0.
     */
    public int toInteger()
    {
        return m_value;
    }
}
