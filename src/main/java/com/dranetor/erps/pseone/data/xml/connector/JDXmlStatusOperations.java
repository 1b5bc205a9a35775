package com.dranetor.erps.pseone.data.xml.connector;

/** Operations interface for : JDXmlStatus
 */
public interface JDXmlStatusOperations
{
}
