package com.dranetor.sdk.prompting;

/** Restricts a prompt of a unit: the values it starts with. */
public interface IPromptingUnitPromptConstraint
{
    IValues getCurrentValues();

    /**
     * The values the prompt starts with.
     */
    void setCurrentValues(IValues values);
}
