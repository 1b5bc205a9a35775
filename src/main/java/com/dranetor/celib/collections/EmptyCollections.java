/*
 * Holds shared, immutable, untyped empty Set and Map constants for reuse instead of allocating new
 * ones.
 */
package com.dranetor.celib.collections;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Shared immutable empty collections.
 */
public class EmptyCollections
{
    public static final Set SET = Collections.EMPTY_SET;

    public static final Map MAP = Collections.EMPTY_MAP;

    private EmptyCollections()
    {
    }
}
