/*
 * Part of the prompt engine stand-in (see PromptEngineStandIn): the values posted back from a
 * prompting page, which a caller processes the prompting with.
 */
package com.dranetor.standin.prompting;

import com.dranetor.sdk.prompting.IPromptingHTMLFeedback;
import com.dranetor.xml.serialization.IXMLSerializable;

public class PromptingHTMLFeedback implements IPromptingHTMLFeedback, IXMLSerializable
{
    private String m_values;

    private PromptingHTMLFeedback()
    {
    }

    /** values: the posted fields, name=value pairs joined by '&', URL-encoded. */
    public PromptingHTMLFeedback(String values)
    {
        m_values = values;
    }

    public String getValues()
    {
        return m_values;
    }
}
