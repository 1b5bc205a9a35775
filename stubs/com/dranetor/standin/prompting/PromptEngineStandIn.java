/*
 * Stand-in for the prompt engine, the host part behind the page server that renders a report's
 * HTML prompting pages and takes the values posted back from them. The real engine is not rebuilt;
 * this plain replacement lets the page server's prompting requests run: starting keeps the
 * prompting units it is sent and answers them, processing sets the values fed back on the prompts
 * of those units and answers the units with them. It renders no pages.
 */
package com.dranetor.standin.prompting;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.dranetor.sdk.prompting.DiscreteValue;
import com.dranetor.sdk.prompting.IPrompt;
import com.dranetor.sdk.prompting.IPromptEngine;
import com.dranetor.sdk.prompting.IPromptingFeedback;
import com.dranetor.sdk.prompting.IPromptingHTMLFeedback;
import com.dranetor.sdk.prompting.IPromptingInfoProvider;
import com.dranetor.sdk.prompting.IPromptingOption;
import com.dranetor.sdk.prompting.IPromptingResult;
import com.dranetor.sdk.prompting.IPromptingUnit;
import com.dranetor.sdk.prompting.IPromptingUnits;
import com.dranetor.sdk.prompting.IValues;
import com.dranetor.sdk.prompting.PromptingException;
import com.dranetor.sdk.prompting.Values;

/** The prompting of one report document: started once, then processed with each feedback. */
public class PromptEngineStandIn implements IPromptEngine
{
    private IPromptingUnits m_units;

    public IPromptingResult startPrompting(IPromptingUnits units, IPromptingInfoProvider infoProvider, IPromptingOption option)
    {
        m_units = units;
        return new PromptingResult(units, null);
    }

    /**
     * The feedback's values are the fields posted from the prompting page: name=value pairs joined
     * by '&', URL-encoded; a name given more than once has several values. Each prompt of that
     * name takes them as its discrete values.
     */
    public IPromptingResult processPrompting(IPromptingFeedback feedback) throws PromptingException
    {
        if (m_units == null)
            PromptingException.throwPromptingException(15002, "Prompting has not been started");
        String posted = ((IPromptingHTMLFeedback) feedback).getValues();
        Map<String, IValues> values = new HashMap<String, IValues>();
        for (String pair : posted == null ? new String[0] : posted.split("&"))
        {
            if (pair.length() == 0)
                continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!values.containsKey(name))
                values.put(name, new Values());
            values.get(name).add(new DiscreteValue(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)));
        }
        for (IPromptingUnit unit : m_units)
            if (unit.getPromptGroup() != null && unit.getPromptGroup().getPrompts() != null)
                for (IPrompt prompt : unit.getPromptGroup().getPrompts())
                    if (values.containsKey(prompt.getName()))
                        prompt.setValues(values.get(prompt.getName()));
        return new PromptingResult(m_units, posted);
    }
}
