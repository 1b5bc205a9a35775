/*
 * ArrayList-backed constraint list; adds nothing beyond the list and XML-serializable type.
 */
package com.dranetor.sdk.prompting;

public class PromptingUnitPromptConstraints extends java.util.ArrayList<IPromptingUnitPromptConstraint>
        implements IPromptingUnitPromptConstraints, com.dranetor.xml.serialization.IXMLSerializable
{
}
