package com.dranetor.sdk.prompting;

/**
 * A list of values; the serializer's default handling stores it one element per item.
 */
public class Values extends java.util.ArrayList<IValue> implements IValues, com.dranetor.xml.serialization.IXMLSerializable
{
}
