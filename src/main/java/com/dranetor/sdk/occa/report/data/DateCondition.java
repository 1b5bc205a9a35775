package com.dranetor.sdk.occa.report.data;

/** The time unit that date and time groups are formed by. */
public enum DateCondition
{
    /**
     * The only unit defined; no other unit can be expressed here.
     */
    second;
}
