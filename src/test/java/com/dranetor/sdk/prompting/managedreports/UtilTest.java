/*
 * Turns report parameters into prompting units, and answered prompts back into report parameters,
 * through Util. Each test fakes an IReportParameter with a proxy over a map of answers, calls
 * createCEParameterPromptingUnits and inspects the resulting prompt. Two tests then set values on
 * that prompt and call resolveCEParameterPromptingUnits on the same units object, which returns
 * the parameters with their new current values. The text normalisation used for prompt values is
 * also checked directly.
 */
package com.dranetor.sdk.prompting.managedreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterRangeValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.prompting.DiscreteValue;
import com.dranetor.sdk.prompting.IPrompt;
import com.dranetor.sdk.prompting.IPromptingResolveUnits;
import com.dranetor.sdk.prompting.IPromptingUnits;
import com.dranetor.sdk.prompting.IRangeValue;
import com.dranetor.sdk.prompting.RangeValue;
import com.dranetor.sdk.prompting.RangeValueBoundType;
import com.dranetor.sdk.prompting.Values;

/** Report parameters to prompting units and the answers back to report parameter values. */
public class UtilTest
{
    /** A report parameter answering from a map; what the map lacks reads as false/0/null. */
    private static IReportParameter parameter(Map<String, Object> answers)
    {
        // Answers are looked up by method name alone, so overloads share one answer and the call
        // arguments are never read.
        return (IReportParameter) Proxy.newProxyInstance(IReportParameter.class.getClassLoader(), new Class[] { IReportParameter.class },
                (proxy, method, args) -> {
                    if (answers.containsKey(method.getName()))
                        return answers.get(method.getName());
                    Class<?> t = method.getReturnType();
                    // Unlisted methods that return boolean or int get FALSE or 0, because a proxy
                    // handler returning null for a primitive return type makes the call throw;
                    // every other return type gets null.
                    return t == boolean.class ? Boolean.FALSE : t == int.class ? Integer.valueOf(0) : null;
                });
    }

    private static ReportParameterSingleValue single(String value, String description)
    {
        ReportParameterSingleValue v = new ReportParameterSingleValue(value);
        v.setDescription(description);
        return v;
    }

    @Test
    public void parametersBecomePromptsAndAnswersComeBackAsValues() throws Exception
    {
        // The two default values, each with a description, become the pick list rows asserted
        // below.
        ReportParameterValues defaults = new ReportParameterValues();
        defaults.add(single("12", "Twelve"));
        defaults.add(single("13", "Thirteen"));
        ReportParameterValues current = new ReportParameterValues();
        // The current value is written with spaces and a trailing dot; the prompt value asserted
        // below is the tidy "12" that matches the first default.
        current.add(single(" 12. ", null));
        Map<String, Object> a = new HashMap<String, Object>();
        a.put("getParameterName", "Count");
        a.put("getReportName", "");
        a.put("getValueType", Integer.valueOf(0));
        a.put("getPrompt", "How many?");
        a.put("getDefaultValues", defaults);
        a.put("getCurrentValues", current);
        a.put("isCurrentValueSet", Boolean.TRUE);
        a.put("isShowDescriptionOnlyEnabled", Boolean.TRUE);
        a.put("isSortBasedOnDescEnabled", Boolean.TRUE);
        a.put("isDiscreteValueSupported", Boolean.TRUE);
        a.put("isRangeValueSupported", Boolean.TRUE);

        IPromptingUnits units = Util.createCEParameterPromptingUnits(Arrays.asList(parameter(a)));

        assertEquals(1, units.size());
        IPrompt prompt = units.get(0).getPromptGroup().getPrompts().get(0);
        assertEquals("How many?", prompt.getDescription());
        assertEquals(2, prompt.getPickList().getRowCount());
        // A sorting index of 1 and a hidden column 0 are checked against the sort-on-description
        // and show-description-only flags set above.
        assertEquals(1, prompt.getPickList().getSortingIndex());
        assertFalse(prompt.getPickList().getColumn(0).getVisible());
        assertEquals("12", ((DiscreteValue) prompt.getValues().get(0)).getValue());
        assertTrue(prompt.getValueRequired());

        // the user answers 13 and the range [12, 13)
        Values answer = new Values();
        answer.add(new DiscreteValue("13"));
        IRangeValue range = new RangeValue();
        range.setLowerBound("12");
        range.setLowerBoundType(RangeValueBoundType.inclusive);
        range.setUpperBound("13");
        range.setUpperBoundType(RangeValueBoundType.exclusive);
        answer.add(range);
        prompt.setValues(answer);

        // The units returned by createCEParameterPromptingUnits are cast to the resolve interface,
        // so the same object carries the answers set on its prompt.
        List resolved = Util.resolveCEParameterPromptingUnits((IPromptingResolveUnits) units);

        assertEquals(1, resolved.size());
        IReportParameter p = (IReportParameter) resolved.get(0);
        assertEquals("Count", p.getParameterName());
        assertEquals(2, p.getCurrentValues().size());
        IReportParameterSingleValue s = (IReportParameterSingleValue) p.getCurrentValues().get(0);
        assertEquals("13", s.getValue());
        // The answer held only the value 13, so its description comes from the default with that
        // value; the range's lower bound gets its description the same way below.
        assertEquals("Thirteen", s.getDescription());
        assertTrue(s.isShowDescriptionOnly());
        IReportParameterRangeValue r = (IReportParameterRangeValue) p.getCurrentValues().get(1);
        // The inclusive and exclusive bound types come back as the included flags true and false.
        assertTrue(r.isLowerBoundIncluded());
        assertFalse(r.isUpperBoundIncluded());
        assertEquals("Twelve", r.getFromValue().getDescription());
    }

    @Test
    public void promptTextIsNormalisedByValueType()
    {
        // Numbers lose their spaces and trailing dot, dates lose their spaces, and a boolean given
        // as "yes" does not read as true.
        assertEquals("12", Util.convertCEParameterValueToPromptValue(com.dranetor.sdk.prompting.ParameterValueType.number, " 12. "));
        assertEquals("Date(2024,1,5)",
                Util.convertCEParameterValueToPromptValue(com.dranetor.sdk.prompting.ParameterValueType.date, "Date (2024, 1, 5)"));
        assertEquals("false", Util.convertCEParameterValueToPromptValue(com.dranetor.sdk.prompting.ParameterValueType.bool, "yes"));
    }

    @Test
    public void aMinimumOfZeroStaysALimit() throws Exception
    {
        Map<String, Object> a = new HashMap<String, Object>();
        a.put("getParameterName", "Quantity");
        a.put("getValueType", Integer.valueOf(0));
        a.put("getDefaultValues", new ReportParameterValues());
        a.put("isRangeLimitEnabled", Boolean.TRUE);
        // A minimum of exactly zero is the case under test: it must still come through as a limit
        // rather than be taken for no minimum.
        a.put("getMinimumValue", Double.valueOf(0));
        a.put("getMaximumValue", Double.valueOf(100));
        IPrompt prompt = Util.createCEParameterPromptingUnits(Arrays.asList(parameter(a))).get(0).getPromptGroup().getPrompts().get(0);

        // Limits reach the prompt as strings in the form Double.toString gives, hence "0.0" and
        // "100.0".
        assertEquals("0.0", prompt.getMin());
        assertEquals("100.0", prompt.getMax());
    }

    @Test
    public void noAnswerGivesNoValue() throws Exception
    {
        Map<String, Object> a = new HashMap<String, Object>();
        a.put("getParameterName", "P");
        a.put("getValueType", Integer.valueOf(6));
        a.put("getDefaultValues", new ReportParameterValues());
        IPromptingUnits units = Util.createCEParameterPromptingUnits(Arrays.asList(parameter(a)));
        // An empty Values object is set as the answer, rather than the prompt being left
        // untouched.
        units.get(0).getPromptGroup().getPrompts().get(0).setValues(new Values());

        List resolved = Util.resolveCEParameterPromptingUnits((IPromptingResolveUnits) units);

        // The empty answer comes back as current values flagged as no value.
        assertTrue(((ReportParameterValues) ((IReportParameter) resolved.get(0)).getCurrentValues()).isNoValue());
    }
}
