/*
 * Stand-in for the outside tracing library's call point: which stack frame an entry is
 * attributed to. CALLER names the code that called the method which wrote the entry.
 */
package com.sap.tracelog.util;

public enum CallPoint
{
    CALLER;

    /** @return "class.method(file:line)" of the caller of the frame that called into the tracing library */
    public String locate()
    {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        int i = 0;
        while (i < stack.length && stack[i].getClassName().startsWith("com.sap.tracelog"))
            i++;
        i++; // the helper that wrote the entry
        if (i >= stack.length)
            return "?";
        StackTraceElement e = stack[i];
        return e.getClassName() + "." + e.getMethodName() + "(" + e.getFileName() + ":" + e.getLineNumber() + ")";
    }
}
