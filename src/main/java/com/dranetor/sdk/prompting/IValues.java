/*
 * Typed list of values, used for a prompt's answer and pick list rows.
 */
package com.dranetor.sdk.prompting;

public interface IValues extends java.util.List<IValue>
{
}
