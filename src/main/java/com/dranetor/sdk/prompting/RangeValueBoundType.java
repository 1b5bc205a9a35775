package com.dranetor.sdk.prompting;

/** How a range is bounded on one side. */
public enum RangeValueBoundType
{
    /**
     * noBound leaves the side open; the others say whether the bound value itself is in the range.
     */
    noBound, exclusive, inclusive
}
