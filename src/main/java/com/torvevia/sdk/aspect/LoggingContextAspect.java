package com.torvevia.sdk.aspect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.aspectj.runtime.internal.CFlowCounter;

/**
 * The aspect that gives SDK calls a logging context. Its advice is woven into the SDK classes:
 * an outermost SDK call (one not already inside the control flow of another, which
 * {@link #ajc$cflowCounter$0} counts per thread) runs through its advice method, which opens a
 * trace scope with an action ID (see com.torvevia.sdk.utils.internal.TraceHelper); nested calls
 * run their body directly.
 */
public class LoggingContextAspect
{
    /** Trace kind: every call. */
    public static final int ALL = 0;

    /** Trace category: the exit of a call by an exception. */
    public static final int EXITEXCEPTION = 1;

    /** Counts, per thread, the SDK calls the current control flow is in. */
    public static final CFlowCounter ajc$cflowCounter$0 = new CFlowCounter();

    private static final LoggingContextAspect ajc$perSingletonInstance = new LoggingContextAspect();

    /** @return the one instance of the aspect */
    public static LoggingContextAspect aspectOf()
    {
        return ajc$perSingletonInstance;
    }

    /**
     * Marks a method to be traced with the given kind and category.
     */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
    public @interface Trace
    {
        int type() default ALL;

        int category() default ALL;
    }
}
