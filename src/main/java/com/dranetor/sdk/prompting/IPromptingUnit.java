package com.dranetor.sdk.prompting;

/** What one parameter is prompted with: its prompt group (or a reference to it) and constraints. */
public interface IPromptingUnit
{
    /**
     * Names a prompt group rather than holding it. getPromptGroup holds the group itself.
     */
    String getPromptGroupRef();

    void setPromptGroupRef(String ref);

    IPromptGroup getPromptGroup();

    void setPromptGroup(IPromptGroup group);

    IPromptingUnitPromptConstraints getConstraints();

    void setConstraints(IPromptingUnitPromptConstraints constraints);

    /**
     * The object the unit prompts for, passed through as it is.
     */
    Object getData();

    void setData(Object data);
}
