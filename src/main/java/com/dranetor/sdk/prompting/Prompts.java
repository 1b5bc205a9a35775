/*
 * ArrayList-backed prompt list; PromptGroup creates one for its prompts.
 */
package com.dranetor.sdk.prompting;

public class Prompts extends java.util.ArrayList<IPrompt> implements IPrompts, com.dranetor.xml.serialization.IXMLSerializable
{
}
