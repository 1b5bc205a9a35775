package com.torvevia.enterprisetakeactionservice.common;

/** A named value handed to a take-action target. */
public interface IActionParameter
{
    String getName();

    /**
     * May be null; ActionService sends a null value as an empty one.
     */
    String getValue();
}
