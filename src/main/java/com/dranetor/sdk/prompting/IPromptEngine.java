package com.dranetor.sdk.prompting;

/** Runs the prompting of a set of units. */
public interface IPromptEngine
{
    IPromptingResult startPrompting(IPromptingUnits units, IPromptingInfoProvider infoProvider, IPromptingOption option) throws PromptingException;

    /**
     * Continues from an earlier result with the feedback sent back by the user.
     */
    IPromptingResult processPrompting(IPromptingFeedback feedback) throws PromptingException;
}
