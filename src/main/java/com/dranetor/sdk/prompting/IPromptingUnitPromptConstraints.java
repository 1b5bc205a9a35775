/*
 * Typed list of prompt constraints; all behaviour comes from java.util.List.
 */
package com.dranetor.sdk.prompting;

public interface IPromptingUnitPromptConstraints extends java.util.List<IPromptingUnitPromptConstraint>
{
}
