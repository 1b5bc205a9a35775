/*
 * Stand-in for the outside tracing library's event descriptor: a unit (logger name), a severity,
 * an importance and flags. Entries are written to log4j, prefixed with the action ID and the
 * current step of the thread's trace context.
 */
package com.sap.tracelog;

import com.sap.tracelog.util.CallPoint;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Logger;

public final class EventInfo
{
    private final String m_unit;
    private final Sev m_sev;
    private final Imp m_imp;
    private final boolean m_xl;
    private final boolean m_assert;
    private final boolean m_activation;
    private final String m_title;

    EventInfo(String unit, Sev sev, Imp imp, boolean xl, boolean isAssert, boolean activation, String title)
    {
        m_unit = unit;
        m_sev = sev;
        m_imp = imp;
        m_xl = xl;
        m_assert = isAssert;
        m_activation = activation;
        m_title = title;
    }

    public static final class Make
    {
        private Make()
        {
        }

        public static EventInfo eventInfo()
        {
            return new EventInfo("tracelog", Sev.INFO, Imp.MEDIUM, false, false, true, null);
        }
    }

    public EventInfo unit(String unit)
    {
        return new EventInfo(unit, m_sev, m_imp, m_xl, m_assert, m_activation, m_title);
    }

    public EventInfo severity(Sev sev)
    {
        return new EventInfo(m_unit, sev, m_imp, m_xl, m_assert, m_activation, m_title);
    }

    public EventInfo importance(Imp imp)
    {
        return new EventInfo(m_unit, m_sev, imp, m_xl, m_assert, m_activation, m_title);
    }

    /** extra-large entries: the message is written in full */
    public EventInfo XL()
    {
        return new EventInfo(m_unit, m_sev, m_imp, true, m_assert, m_activation, m_title);
    }

    /** assertion entries: written at error level whatever the severity */
    public EventInfo Assert()
    {
        return new EventInfo(m_unit, Sev.ERROR, m_imp, m_xl, true, m_activation, m_title);
    }

    public EventInfo title(String title)
    {
        return new EventInfo(m_unit, m_sev, m_imp, m_xl, m_assert, m_activation, title);
    }

    /** whether a scope built from this event turns tracing on for its duration */
    public EventInfo activation(boolean activate)
    {
        return new EventInfo(m_unit, m_sev, m_imp, m_xl, m_assert, activate, m_title);
    }

    public Scope.Builder scopeBuilder()
    {
        return new Scope.Builder(this);
    }

    boolean isActivation()
    {
        return m_activation;
    }

    String title()
    {
        return m_title;
    }

    public boolean isEnabled()
    {
        return Logger.getLogger(m_unit).isEnabledFor(m_sev.level());
    }

    public void println(Object msg)
    {
        write(null, null, msg);
    }

    public void println(CallPoint cp, Object msg)
    {
        write(cp, null, msg);
    }

    public void println(CallPoint cp, Throwable t, Object msg)
    {
        write(cp, t, msg);
    }

    public void printf(CallPoint cp, String format, Object... args)
    {
        if (isEnabled())
            write(cp, null, String.format(format, args));
    }

    public void printf(CallPoint cp, Throwable t, String format, Object... args)
    {
        if (isEnabled())
            write(cp, t, String.format(format, args));
    }

    void write(CallPoint cp, Throwable t, Object msg)
    {
        Logger logger = Logger.getLogger(m_unit);
        if (!logger.isEnabledFor(m_sev.level()))
            return;
        StringBuilder sb = new StringBuilder();
        Context.Info info = Context.Info.get();
        String actionID = info.actionID();
        if (actionID != null && actionID.length() > 0)
            sb.append('[').append(actionID).append("] ");
        Context.Step step = info.callee();
        if (step != null)
            sb.append(step.name()).append(' ');
        if (m_assert)
            sb.append("ASSERT ");
        if (m_imp == Imp.HIGH)
            sb.append("(!) ");
        if (m_title != null)
            sb.append(m_title).append(' ');
        String text = String.valueOf(msg);
        if (!m_xl && text.length() > 4096)
            text = text.substring(0, 4096) + "...";
        sb.append(text);
        if (cp != null)
            sb.append(" [at ").append(cp.locate()).append(']');
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            sb.append('\n').append(sw);
        }
        logger.log(m_sev.level(), sb.toString());
    }
}
