/*
 * Bit flags for process execution, grouped so each group's mask covers only its own bits; flags
 * combine with bitwise OR and are tested with AND against a mask.
 */
package com.torvevia.sdk.plugin.desktop.common;

/**
 * ExecFlags
 *
 */
public class ExecFlags
{

    /**
     * Define Standard Handles to keep Open
     */
    public static final int KEEP_OPEN_STDIN = 0x0001;
    public static final int KEEP_OPEN_STDOUT_STDERR = 0x0002;
    /**
     * Equals KEEP_OPEN_STDIN | KEEP_OPEN_STDOUT_STDERR, so flags & KEEP_OPEN_MASK isolates just
     * the keep-open bits.
     */
    public static final int KEEP_OPEN_MASK = 0x0003;

    /**
     * Define Command Line Switches to Supress
     */
    public static final int SUPPRESS_CMDLINE_SWITCH_FG = 0x0010;
    public static final int SUPPRESS_CMDLINE_SWITCH_NAME = 0x0020;
    public static final int SUPPRESS_CMDLINE_SWITCH_NS = 0x0040;
    public static final int SUPPRESS_CMDLINE_SWITCH_AUTOBOOT = 0x0080;
    public static final int SUPPRESS_CMDLINE_FIPS = 0x0100;
    public static final int SUPPRESS_CMDLINE_SWITCH_RESTART = 0x0200;
    public static final int SUPPRESS_CMDLINE_SSL = 0x0400;
    public static final int SUPPRESS_CMDLINE_SWITCH_PIDFILE = 0x0800;
    /**
     * Summing acts as OR only because each switch is a distinct single bit, giving 0x0FF0; a new
     * switch that reused a bit would carry into another.
     */
    public static final int SUPPRESS_CMDLINE_SWITCH_MASK = (SUPPRESS_CMDLINE_SWITCH_FG
            + SUPPRESS_CMDLINE_SWITCH_NAME
            + SUPPRESS_CMDLINE_SWITCH_NS
            + SUPPRESS_CMDLINE_SWITCH_AUTOBOOT
            + SUPPRESS_CMDLINE_FIPS
            + SUPPRESS_CMDLINE_SWITCH_RESTART
            + SUPPRESS_CMDLINE_SSL
            + SUPPRESS_CMDLINE_SWITCH_PIDFILE);

    /**
     * Define aggregation of Command Line Switches
     */
    public static final int AGGREGATE_CMDLINE_JAVA = 0x1000;
    public static final int AGGREGATE_CMDLINE_JAVAJOBSERVER = 0x2000;
    /**
     * 0x1000 + 0x2000 = 0x3000, clear of the other masks.
     */
    public static final int AGGREGATE_CMDLINE_MASK = (AGGREGATE_CMDLINE_JAVA + AGGREGATE_CMDLINE_JAVAJOBSERVER);

    /**
     * Define which Process Architectures to use
     */
    public static final int IS_32_BIT_PROCESS = 0x10000;

}
