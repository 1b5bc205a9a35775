package com.dranetor.sdk.prompting.report;

import java.io.ByteArrayInputStream;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.prompting.IPrompt;
import com.dranetor.sdk.prompting.IPromptGroup;
import com.dranetor.sdk.prompting.IPromptingResolveUnits;
import com.dranetor.sdk.prompting.IPromptingUnit;
import com.dranetor.sdk.prompting.IPromptingUnits;
import com.dranetor.sdk.prompting.IPrompts;
import com.dranetor.sdk.prompting.ParameterValueType;
import com.dranetor.sdk.prompting.Prompt;
import com.dranetor.sdk.prompting.PromptGroup;
import com.dranetor.sdk.prompting.PromptPickList;
import com.dranetor.sdk.prompting.PromptingUnit;
import com.dranetor.sdk.prompting.PromptingUnits;
import com.dranetor.sdk.prompting.Prompts;
import com.dranetor.sdk.prompting.Values;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/** Builds prompting units for report parameters and reads the answers back. */
public class Util
{
    /** The object that serialized data (as the XMLObjectSerializer writes it) describes. */
    public static Object createObject(byte[] data) throws SDKException
    {
        try
        {
            // A null array fails here too and is wrapped like any parse error.
            return new XMLObjectSerializer().load(new ByteArrayInputStream(data));
        }
        catch (Exception e)
        {
            // Every failure, including an unknown root type, reaches the caller as
            // SDKException.Unexpected.
            throw new SDKException.Unexpected(e);
        }
    }

    /** One unit per parameter instance, referring to the parameter's prompt group. */
    public static IPromptingUnits createParameterPromptingUnits(ParameterInstances instances)
    {
        PromptingUnits units = new PromptingUnits();
        for (Object o : instances)
        {
            // Any other item type throws ClassCastException; an instance without a definition
            // throws NullPointerException on the next line.
            ParameterInstance instance = (ParameterInstance) o;
            PromptingUnit unit = new PromptingUnit();
            unit.setData(instance);
            unit.setPromptGroupRef(instance.getDefinition().getPromptGroupReference());
            unit.setConstraints(instance.getConstraints());
            units.add(unit);
        }
        return units;
    }

    /** A group of one prompt whose pick list has a value and a description column. */
    public static IPromptGroup createStaticPromptGroup(String name, String description, String groupName, ParameterValueType valueType)
    {
        Prompt prompt = new Prompt();
        prompt.setName(name);
        prompt.setDescription(description);
        prompt.setValueType(valueType);
        // Two pick list columns: the value and its description.
        prompt.setPickList(new PromptPickList(2));
        // Without a group name, the group is named after the prompt.
        PromptGroup group = new PromptGroup(groupName != null ? groupName : name);
        group.getPrompts().add(prompt);
        return group;
    }

    /**
     * The parameter instances of the units, each holding the values of its unit's first prompt (none
     * for a prompt left unanswered); prompts[0] receives those prompts, in the same order.
     */
    public static ParameterInstances resolveParameterPromptingUnits(IPromptingResolveUnits units, Object[] prompts) throws UtilException
    {
        ParameterInstances instances = new ParameterInstances();
        IPrompts resolved = new Prompts();
        for (IPromptingUnit unit : units)
        {
            // The first unit without a parameter fails the whole call; instances gathered so far
            // are dropped.
            if (!(unit.getData() instanceof ParameterInstance))
                throw new UtilException("The prompting unit holds no parameter");
            ParameterInstance instance = (ParameterInstance) unit.getData();
            IPrompt prompt = firstPrompt(unit);
            // A unit with no group or no prompts leaves the instance's values as they were; an
            // answered prompt without values gives an empty list.
            if (prompt != null)
                instance.setValues(prompt.getValues() != null ? prompt.getValues() : new Values());
            // Null is added too, so the resolved list stays parallel to the instances.
            resolved.add(prompt);
            instances.add(instance);
        }
        // prompts is an out-parameter; pass null or an empty array to skip it.
        if (prompts != null && prompts.length > 0)
            prompts[0] = resolved;
        return instances;
    }

    /** Gives the units the values answered before to the same prompt group. */
    public static void applyPreviousPromptingValues(IPromptingUnits previous, IPromptingUnits units)
    {
        if (previous == null || units == null)
            return;
        for (IPromptingUnit unit : units)
        {
            // Units match on prompt group reference; two null references match each other.
            IPromptingUnit old = find(previous, unit.getPromptGroupRef());
            IPrompt oldPrompt = old == null ? null : firstPrompt(old);
            IPrompt prompt = firstPrompt(unit);
            // Only a previous prompt with values overwrites, and the value list is shared with it,
            // not copied.
            if (oldPrompt != null && prompt != null && oldPrompt.getValues() != null)
                prompt.setValues(oldPrompt.getValues());
        }
    }

    /** Merges resolved units into the set: a unit replaces the one of the same prompt group. */
    public static void buildPromptingUnits(IPromptingResolveUnits resolveUnits, IPromptingUnits units)
    {
        for (IPromptingUnit unit : resolveUnits)
        {
            IPromptingUnit old = find(units, unit.getPromptGroupRef());
            // The replacement keeps the old unit's position in the list.
            if (old != null)
                units.set(units.indexOf(old), unit);
            else
                units.add(unit);
        }
    }

    /** Replaces the field of the same name and report in the list, or adds it. */
    public static void updateParameterValues(Fields<IParameterField> fields, IParameterField field)
    {
        for (int i = 0; i < fields.size(); i++)
        {
            IParameterField f = fields.get(i);
            // A field with a null name never matches and is always appended; report names also
            // match when both are null.
            if (f.getName() != null && f.getName().equals(field.getName())
                    && (f.getReportName() == null ? field.getReportName() == null : f.getReportName().equals(field.getReportName())))
            {
                fields.set(i, field);
                return;
            }
        }
        fields.add(field);
    }

    /**
     * The first unit with the reference, or null when none has it.
     */
    private static IPromptingUnit find(IPromptingUnits units, String ref)
    {
        for (IPromptingUnit u : units)
        {
            if (ref == null ? u.getPromptGroupRef() == null : ref.equals(u.getPromptGroupRef()))
                return u;
        }
        return null;
    }

    private static IPrompt firstPrompt(IPromptingUnit unit)
    {
        IPromptGroup group = unit.getPromptGroup();
        // Null when the unit has no group or the group has no prompts.
        return group == null || group.getPrompts().isEmpty() ? null : group.getPrompts().get(0);
    }
}
