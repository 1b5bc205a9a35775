package com.dranetor.sdk.prompting;

/** Prompting units whose prompts hold the user's answers. */
public interface IPromptingResolveUnits extends IPromptingUnits
{
}
