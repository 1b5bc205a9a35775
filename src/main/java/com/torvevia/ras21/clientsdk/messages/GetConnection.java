package com.torvevia.ras21.clientsdk.messages;

import java.io.Serializable;
import java.util.Locale;

import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/** Asks a server for the document processor of a document, for a user (by logon token). */
public class GetConnection implements Serializable
{
    private final Locale m_browserLocale;
    private final Locale m_documentLocale;
    private final String m_logonToken;
    private final DocumentId m_documentId;
    private final String m_transientInstanceId;
    private final ConnectionConfiguration m_configuration;

    public GetConnection(Locale browserLocale, Locale documentLocale, ISecuritySession session, DocumentId documentId,
            String transientInstanceId, ConnectionConfiguration configuration)
    {
        m_browserLocale = browserLocale;
        m_documentLocale = documentLocale;
        m_logonToken = session == null ? null : session.getLogonToken();
        m_documentId = documentId;
        m_transientInstanceId = transientInstanceId;
        m_configuration = configuration;
    }

    public Locale getBrowserLocale()
    {
        return m_browserLocale;
    }

    public Locale getDocumentLocale()
    {
        return m_documentLocale;
    }

    public String getLogonToken()
    {
        return m_logonToken;
    }

    public DocumentId getDocumentId()
    {
        return m_documentId;
    }

    public String getTransientInstanceId()
    {
        return m_transientInstanceId;
    }

    public ConnectionConfiguration getConfiguration()
    {
        return m_configuration;
    }

    /** A document: a new one, or one named by CUID, object id or server file path. */
    public static class DocumentId implements Serializable
    {
        public enum IdType
        {
            NEW_DOCUMENT, CUID, OBJECT_ID, SERVER_FILE
        }

        private final IdType m_idType;
        private final String m_id;

        public DocumentId(IdType idType, String id)
        {
            m_idType = idType;
            m_id = id;
        }

        public IdType getIdType()
        {
            return m_idType;
        }

        public String getId()
        {
            return m_id;
        }
    }
}
