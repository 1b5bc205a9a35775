/*
 * Typed list of prompting units, the input to startPrompting.
 */
package com.dranetor.sdk.prompting;

public interface IPromptingUnits extends java.util.List<IPromptingUnit>
{
}
