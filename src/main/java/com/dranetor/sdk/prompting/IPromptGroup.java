package com.dranetor.sdk.prompting;

/** The prompts that are put to the user together. */
public interface IPromptGroup
{
    String getName();

    /**
     * The group's prompts, a list of IPrompt.
     */
    IPrompts getPrompts();
}
