/*
 * Typed list of prompts, the form a prompt group holds.
 */
package com.dranetor.sdk.prompting;

public interface IPrompts extends java.util.List<IPrompt>
{
}
