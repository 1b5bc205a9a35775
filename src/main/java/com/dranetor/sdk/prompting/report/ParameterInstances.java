/*
 * A list of Object, though the prompting helpers cast every element to ParameterInstance.
 */
package com.dranetor.sdk.prompting.report;

public class ParameterInstances extends java.util.ArrayList<Object> implements com.dranetor.xml.serialization.IXMLSerializable
{
}
