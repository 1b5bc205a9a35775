/*
 * Stand-in for the outside tracing library's importance of an event; shown with the entry.
 */
package com.sap.tracelog;

public enum Imp
{
    LOW, MEDIUM, HIGH
}
