/*
 * ArrayList of units; as IPromptingResolveUnits it serves both roles.
 */
package com.dranetor.sdk.prompting;

public class PromptingUnits extends java.util.ArrayList<IPromptingUnit> implements IPromptingResolveUnits, com.dranetor.xml.serialization.IXMLSerializable
{
}
