/*
 * Declares bit flags for a prompt's options. Each is a distinct power of two from 0x1 to 0x800, so
 * several combine into one int with bitwise OR and are tested with AND. For example, a nullable
 * prompt that allows multiple values has the flags 0x5.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

interface ReportPromptOption
{
    public static final int PROMPT_IS_NULLABLE = 0x00000001; 
    public static final int PROMPT_DISALLOW_EDITING = 0x00000002; 
    public static final int PROMPT_ALLOW_MULTIPLE_VALUE = 0x00000004; 
    public static final int PROMPT_HAS_DISCRETE_VALUES = 0x00000008; 
    public static final int PROMPT_IS_PART_OF_GROUP = 0x00000010;
    public static final int PROMPT_IS_MUTUALLY_EXCLUSIVE = 0x00000020;
    public static final int PROMPT_MUST_PROMPT = 0x00000040;
    public static final int PROMPT_HAS_RANGE_VALUES = 0x00000080;
    public static final int PROMPT_SHOW_DESC_ONLY = 0x00000100;
    public static final int PROMPT_SORT_BASED_ON_DESC = 0x00000200;
    public static final int PROMPT_IS_NOT_USED = 0x00000400; 
    public static final int PROMPT_IS_OPTIONAL = 0x00000800;
}
