/*
 * Declares bit flags for a parameter value's options; each is a distinct power of two, so several
 * can be combined into one int with bitwise OR.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

interface ReportParameterValueOption
{
  public static final int VALUE_IS_NULL = 0x00000001;
  public static final int VALUE_EXCLUDES_UPPER_BOUND = 0x00000002;
  public static final int VALUE_EXCLUDES_LOWER_BOUND = 0x00000004;
  public static final int VALUE_HAS_NO_UPPER_BOUND = 0x00000008;
  public static final int VALUE_HAS_NO_LOWER_BOUND = 0x00000010;
}
