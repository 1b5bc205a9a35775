package com.dranetor.sdk.prompting.report;

import com.dranetor.sdk.prompting.IPromptingInfoProvider;

/** Supplies the prompting with the lists of values of a report; it acts with an enterprise logon token. */
public class PromptingInfoProvider implements IPromptingInfoProvider, com.dranetor.xml.serialization.IXMLSerializable
{
    /**
     * Transient, so Java serialization leaves the token out.
     */
    private transient String m_enterpriseToken;

    /**
     * Package access; code in other packages sets it through PromptingInfoProviderFactory.
     */
    String getEnterpriseToken()
    {
        return m_enterpriseToken;
    }

    void setEnterpriseToken(String token)
    {
        m_enterpriseToken = token;
    }
}
