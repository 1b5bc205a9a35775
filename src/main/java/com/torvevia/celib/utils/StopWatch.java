package com.torvevia.celib.utils;

import java.util.concurrent.TimeUnit;

/**
 * The operations of this class should be immune
 * from the effects of clock skew.
 */
public class StopWatch {
    /**
     * Get an instance ready to time how long something has taken.
     *
     * @return a newly created {@link StopWatch}
     */
    public static StopWatch getInstance() {
        return new StopWatch();
    }

    /**
     * Get an instance ready to time how long something has taken.
     *
     * @param targetDuration a target duration to wait
     * @param timeUnit units for <code>targetDuration</code>
     * @return a newly created {@link StopWatch}
     */
    public static StopWatch getTimedInstance(long targetDuration, TimeUnit timeUnit) {
        return new StopWatch ( targetDuration, timeUnit );
    }

    private StopWatch() {
        // A null endTime marks an untimed instance, which makes getRemainingTime report 0.
        endTime = null;
    }

    private StopWatch( long targetDuration, TimeUnit timeUnit ) {
        // Field initializers run before the constructor body, so startTime is already set here; a
        // 5 second target gives endTime = startTime + 5,000,000,000 ns.
        endTime = startTime + timeUnit.toNanos( targetDuration );
    }

    /**
     * If was obtained using a target duration, return how much time is left.
     *
     *
     * @param timeUnit the <code>TimeUnit</code> in which the return value will be measured
     * @return how much time is left, or 0 if a target was not passed to the getTimedInstance method;
     * negative if the timer has expired.
     */
    public long getRemainingTime( TimeUnit timeUnit ) {
        long nsRemaining;
        if ( null == endTime ) {
            nsRemaining = 0;
        } else {
            long now = getCurrentTime();
            // Plain subtraction of nanoTime values stays correct across counter wraparound, as
            // long as the span is under about 292 years.
            nsRemaining = endTime.longValue() - now;
        }

        // convert truncates toward zero, so 1,500,000 ns left reads as 1 millisecond, and 999 ns
        // left reads as 0 milliseconds.
        return timeUnit.convert(nsRemaining, TimeUnit.NANOSECONDS);
    }

    /**
     * Return how much time has elapsed since the stop watch was started
     *
     * @param timeUnit the <code>TimeUnit</code> in which the return value will be measured
     * @return the elapsed time
     */
    public long getElapsedTime( TimeUnit timeUnit ) {
        final long nowNanos = getCurrentTime();
        final long elapsedNS = nowNanos - startTime;
        return timeUnit.convert(elapsedNS, TimeUnit.NANOSECONDS);
    }

    private static long getCurrentTime() {
        // nanoTime is used instead of the wall clock so that clock changes do not affect the
        // measured times.
        return System.nanoTime();
    }

    /**
     * Declared after the constructors but initialized before their bodies run, as instance
     * initializers always are.
     */
    private final long startTime = getCurrentTime();
    private final Long endTime;
}
