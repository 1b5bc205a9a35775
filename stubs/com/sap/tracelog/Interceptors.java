/*
 * Stand-in for the outside tracing library's call interceptors: they hand the trace context
 * (context variables and tick) from the caller's thread to the thread serving the call and back.
 * The context travels as "name=value" pairs, URL-encoded and joined by '&'.
 */
package com.sap.tracelog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

public final class Interceptors
{
    private static final String TICK = "#tick";

    private static final ThreadLocal<Context.Step> s_incoming = new ThreadLocal<Context.Step>();

    private Interceptors()
    {
    }

    /** Called before a call leaves: writes the entry and returns the context to send with it. */
    public static StringBuilder beforeOutgoingCall2(EventInfo title)
    {
        StringBuilder sb = serialize(Context.state());
        title.write(null, null, "call " + sb);
        return sb;
    }

    /** Called when the reply of a call came back with the callee's context. */
    public static void afterOutgoingCall(String callstr, String errormsg)
    {
        Context.State st = Context.state();
        String tick = parse(callstr).get(TICK);
        if (tick != null) {
            try {
                st.tick = Math.max(st.tick, Integer.parseInt(tick));
            }
            catch (NumberFormatException e) {
                // keep the local tick
            }
        }
        if (errormsg != null && errormsg.length() > 0)
            TraceLog.M.write(null, null, "call failed: " + errormsg);
    }

    /** Called when a call came back without the callee's context. */
    public static void afterOutgoingCallNoResponse(String errormsg)
    {
        TraceLog.M.write(null, null, "call returned no trace context" + (errormsg == null ? "" : ": " + errormsg));
    }

    /** Called when a call comes in: takes over the caller's context and enters the step. */
    public static void beforeIncomingCall(String callstr, Context.StepName step, EventInfo title)
    {
        Context.State st = Context.state();
        st.vars.clear();
        for (Map.Entry<String, String> e : parse(callstr).entrySet()) {
            if (TICK.equals(e.getKey())) {
                try {
                    st.tick = Integer.parseInt(e.getValue());
                }
                catch (NumberFormatException ex) {
                    // keep the local tick
                }
            }
            else {
                st.vars.put(e.getKey(), e.getValue());
            }
        }
        s_incoming.set(Context.enter(step));
        title.write(null, null, String.valueOf(step));
    }

    /** Called when the reply of an incoming call leaves: returns the context to send back. */
    public static StringBuilder afterIncomingCall2(String errormsg)
    {
        Context.State st = Context.state();
        if (errormsg != null && errormsg.length() > 0)
            TraceLog.M.write(null, null, "call failed: " + errormsg);
        StringBuilder sb = serialize(st);
        Context.Step step = s_incoming.get();
        s_incoming.remove();
        if (step != null)
            Context.leave(step);
        st.vars.clear();
        return sb;
    }

    private static StringBuilder serialize(Context.State st)
    {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : st.vars.entrySet())
            append(sb, e.getKey(), e.getValue());
        append(sb, TICK, Integer.toString(st.tick));
        return sb;
    }

    private static void append(StringBuilder sb, String name, String value)
    {
        try {
            if (sb.length() > 0)
                sb.append('&');
            sb.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String s)
    {
        Map<String, String> map = new java.util.LinkedHashMap<String, String>();
        if (s == null)
            return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0)
                continue;
            try {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
