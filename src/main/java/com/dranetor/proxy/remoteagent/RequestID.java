package com.dranetor.proxy.remoteagent;

/** The requests a client sends to a report application or page server, with their wire numbers. */
public enum RequestID
{
    createAgent(3),
    closeAgent(4),
    fetchDocument(103),
    createDocument(105),
    closeDocument(106),
    saveDocumentAs(107),
    fetchSubreportNames(130),
    getSecurityContext(154),
    fetchDataDocument(261),
    reportAddRequest(404);

    private final int m_value;

    RequestID(int value)
    {
        m_value = value;
    }

    public int value()
    {
        return m_value;
    }

    /**
     * Linear search. An unknown number throws IllegalArgumentException carrying the number and
     * never returns null. Numbers must stay unique, because the first match wins.
     */
    public static RequestID from_int(int value)
    {
        for (RequestID id : values())
        {
            if (id.m_value == value)
                return id;
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
