/*
 * Numbers the value types a prompt can take as consecutive codes from 0 to 8; unlike the option
 * flags, these are single codes, not bits to combine.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

interface ReportPromptType
{
    public static final int NUMBER = 0;
	public static final int CURRENCY = 1;
	public static final int BOOLEAN = 2;
	public static final int DATE = 3;
	public static final int STRING = 4;
	public static final int NATIVE_STRING = 5;
	public static final int TIME = 6;
	public static final int DATE_TIME = 7;
	public static final int MEMBER = 8;
}
