/*
 * Part of the prompt engine stand-in (see PromptEngineStandIn): the result of starting or
 * processing the prompting, as the page server sends it back serialized.
 */
package com.dranetor.standin.prompting;

import com.dranetor.sdk.prompting.IPromptingResult;
import com.dranetor.sdk.prompting.IPromptingUnits;
import com.dranetor.xml.serialization.IXMLSerializable;

/** The prompting units with the values their prompts hold, and the values fed back (none on start). */
public class PromptingResult implements IPromptingResult, IXMLSerializable
{
    private IPromptingUnits m_units;
    private String m_feedbackValues;

    private PromptingResult()
    {
    }

    PromptingResult(IPromptingUnits units, String feedbackValues)
    {
        m_units = units;
        m_feedbackValues = feedbackValues;
    }

    public IPromptingUnits getUnits()
    {
        return m_units;
    }

    public String getFeedbackValues()
    {
        return m_feedbackValues;
    }
}
