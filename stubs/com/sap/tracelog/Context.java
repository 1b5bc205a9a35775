/*
 * Stand-in for the outside tracing library's per-thread trace context: context variables (the
 * action ID among them), the stack of steps the thread is in, and a tick counted up at each step.
 */
package com.sap.tracelog;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Context
{
    static final String ACTION_ID = "ActionID";

    private Context()
    {
    }

    static final class State
    {
        final Map<String, String> vars = new LinkedHashMap<String, String>();
        final Deque<Step> steps = new ArrayDeque<Step>();
        int tick;
    }

    private static final ThreadLocal<State> s_state = new ThreadLocal<State>() {
        protected State initialValue()
        {
            return new State();
        }
    };

    static State state()
    {
        return s_state.get();
    }

    static Step enter(StepName name)
    {
        State st = state();
        st.tick++;
        Step step = new Step(name);
        st.steps.push(step);
        return step;
    }

    static void leave(Step step)
    {
        Deque<Step> steps = state().steps;
        // scopes close in order; a scope left open above this one is closed with it
        if (steps.contains(step)) {
            while (!steps.isEmpty() && steps.pop() != step) {
            }
        }
    }

    /** The name of a step: the component and the operation. */
    public static final class StepName
    {
        private final String m_component;
        private final String m_name;

        StepName(String component, String name)
        {
            m_component = component == null ? "" : component;
            m_name = name == null ? "" : name;
        }

        public String component()
        {
            return m_component;
        }

        public String name()
        {
            return m_name;
        }

        public String toString()
        {
            return m_component + "/" + m_name;
        }

        public static final class Make
        {
            private Make()
            {
            }

            public static StepName stepName(String component, String name)
            {
                return new StepName(component, name);
            }
        }
    }

    /** A step the thread is in. */
    public static final class Step
    {
        private final StepName m_name;

        Step(StepName name)
        {
            m_name = name;
        }

        public StepName name()
        {
            return m_name;
        }
    }

    /** Read access to the current thread's context. */
    public static final class Info
    {
        private final State m_state;

        private Info(State state)
        {
            m_state = state;
        }

        public static Info get()
        {
            return new Info(state());
        }

        /** @return the innermost step, null outside any */
        public Step callee()
        {
            return m_state.steps.peek();
        }

        public String actionID()
        {
            return m_state.vars.get(ACTION_ID);
        }

        public String contextVar(String name)
        {
            return m_state.vars.get(name);
        }

        public int majorTick()
        {
            return m_state.tick;
        }

        /** @return whether there is a context to hand on: an action ID or a step */
        public boolean isValid()
        {
            String id = actionID();
            return (id != null && id.length() > 0) || !m_state.steps.isEmpty();
        }
    }

    /** Write access to the current thread's context. */
    public static final class Updater
    {
        private final State m_state;

        private Updater(State state)
        {
            m_state = state;
        }

        public static Updater get()
        {
            return new Updater(state());
        }

        public void setActionID(String id)
        {
            setContextVar(ACTION_ID, id);
        }

        public void setContextVar(String name, String value)
        {
            if (value == null || value.length() == 0)
                m_state.vars.remove(name);
            else
                m_state.vars.put(name, value);
        }
    }
}
