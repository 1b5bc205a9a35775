/*
 * Stand-in for the prompt engine, the host part behind the page server that renders a report's
 * HTML prompting pages and takes the values posted back from them. The real engine is not rebuilt;
 * this plain replacement lets the page server's prompting requests run: starting keeps the
 * prompting units it is sent and answers them, processing sets the values fed back on the prompts
 * of those units (by name and report name) and answers the units with them. It renders no pages.
 */
package com.dranetor.standin.prompting;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import com.dranetor.sdk.prompting.IValue;
import com.dranetor.sdk.prompting.PromptingException;
import com.dranetor.sdk.prompting.RangeValue;
import com.dranetor.sdk.prompting.RangeValueBoundType;
import com.dranetor.sdk.prompting.Values;
import com.dranetor.sdk.prompting.report.ParameterInstance;

/** The prompting of one report document: started once, then processed with each feedback. */
public class PromptEngineStandIn implements IPromptEngine
{
    private IPromptingUnits m_units;

    public IPromptingResult startPrompting(IPromptingUnits units, IPromptingInfoProvider infoProvider, IPromptingOption option)
    {
        m_units = units;
        return new PromptingResult(units, null);
    }

    /** A posted range: [lower..upper], ( or ) for a bound left out, a side left empty for no bound. */
    private static final Pattern RANGE = Pattern.compile("([\\[(])(.*?)\\.\\.(.*)([\\])])");

    /**
     * The feedback's values are the fields posted from the prompting page: name=value pairs joined
     * by '&', URL-encoded; a name given more than once has several values. A field is named as the
     * prompt, a subreport's prompt as report name:prompt name. A prompt that takes ranges takes a
     * value posted as a range as a range value, every other value as a discrete value.
     */
    public IPromptingResult processPrompting(IPromptingFeedback feedback) throws PromptingException
    {
        if (m_units == null)
            PromptingException.throwPromptingException(15002, "Prompting has not been started");
        String posted = ((IPromptingHTMLFeedback) feedback).getValues();
        Map<String, List<String>> values = new HashMap<String, List<String>>();
        for (String pair : posted == null ? new String[0] : posted.split("&"))
        {
            if (pair.length() == 0)
                continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!values.containsKey(name))
                values.put(name, new ArrayList<String>());
            values.get(name).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        for (IPromptingUnit unit : m_units)
            if (unit.getPromptGroup() != null && unit.getPromptGroup().getPrompts() != null)
                for (IPrompt prompt : unit.getPromptGroup().getPrompts())
                {
                    String report = unit.getData() instanceof ParameterInstance ? ((ParameterInstance) unit.getData()).getOwner() : null;
                    List<String> posts = values.get(report == null || report.length() == 0 ? prompt.getName() : report + ":" + prompt.getName());
                    if (posts == null)
                        continue;
                    IValues set = new Values();
                    for (String post : posts)
                        set.add(value(prompt, post));
                    prompt.setValues(set);
                }
        return new PromptingResult(m_units, posted);
    }

    private static IValue value(IPrompt prompt, String posted)
    {
        Matcher range = RANGE.matcher(posted);
        if (!prompt.getAllowRangeValue() || !range.matches())
            return new DiscreteValue(posted);
        RangeValue value = new RangeValue();
        if (range.group(2).length() > 0)
        {
            value.setLowerBound(range.group(2));
            value.setLowerBoundType(range.group(1).equals("[") ? RangeValueBoundType.inclusive : RangeValueBoundType.exclusive);
        }
        if (range.group(3).length() > 0)
        {
            value.setUpperBound(range.group(3));
            value.setUpperBoundType(range.group(4).equals("]") ? RangeValueBoundType.inclusive : RangeValueBoundType.exclusive);
        }
        return value;
    }
}
