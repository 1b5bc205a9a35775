/*
 * Stand-in for the outside tracing library's execution scopes. A scope puts a step on the
 * thread's trace context when it opens and takes it off when it is closed, writing an entry
 * each time.
 */
package com.sap.tracelog;

public final class Scope
{
    private Scope()
    {
    }

    /** An open scope; closing it ends the scope. */
    public interface Scoper extends AutoCloseable
    {
        void close();
    }

    /** Builds a scope from an event: the step it runs as, then the scope itself. */
    public static final class Builder
    {
        private final EventInfo m_event;
        private Context.StepName m_step;

        Builder(EventInfo event)
        {
            m_event = event;
        }

        public Builder step(String component, String name)
        {
            m_step = Context.StepName.Make.stepName(component, name);
            return this;
        }

        public PolicyScoper scope(String title)
        {
            return new PolicyScoper(m_event, m_step == null ? Context.StepName.Make.stepName("", title) : m_step, title);
        }
    }

    /** A scope opened by a {@link Builder}. */
    public static final class PolicyScoper implements Scoper
    {
        private final EventInfo m_event;
        private final String m_title;
        private final Context.Step m_step;
        private boolean m_closed;

        PolicyScoper(EventInfo event, Context.StepName step, String title)
        {
            m_event = event;
            m_title = title;
            m_step = Context.enter(step);
            m_event.write(null, null, "enter " + title);
        }

        public void close()
        {
            if (m_closed)
                return;
            m_closed = true;
            m_event.write(null, null, "exit " + m_title);
            Context.leave(m_step);
        }
    }
}
