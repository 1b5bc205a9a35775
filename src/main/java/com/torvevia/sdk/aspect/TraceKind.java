package com.torvevia.sdk.aspect;

/**
 * Kinds of traced methods.
 */
public enum TraceKind
{
    /** a method of the public API */
    API
}
