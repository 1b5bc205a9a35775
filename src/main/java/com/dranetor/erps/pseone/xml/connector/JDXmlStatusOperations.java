package com.dranetor.erps.pseone.xml.connector;

/** Operations interface for : JDXmlStatus
 */
public interface JDXmlStatusOperations
{
}
