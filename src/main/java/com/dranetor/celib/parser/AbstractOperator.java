/*
 * Base for parsed expression nodes: a name string plus a mutable argument list that subclasses
 * replace wholesale or fill by fixed position. toString renders a node as name(arg,arg) by calling
 * each argument's own toString.
 */
package com.dranetor.celib.parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class AbstractOperator implements Operator
{
    private List m_arguments = new ArrayList();

    private String m_value;

    protected AbstractOperator(String value)
    {
        m_value = value;
    }

    protected AbstractOperator(String value, int argNumber)
    {
        // The null placeholders are needed because List.set throws for an index not yet in the
        // list.
        for (int i = 0; i < argNumber; i++)
        {
            m_arguments.add(null);
        }

        m_value = value;
    }

    public String getValue()
    {
        return m_value;
    }

    protected void setValue(String value)
    {
        m_value = value;
    }

    protected void addAll(List args)
    {
        m_arguments.addAll(args);
    }

    protected void clearArgs()
    {
        m_arguments.clear();
    }

    /**
     * The list itself is returned, so callers' edits change this node.
     */
    public List getArguments()
    {
        return m_arguments;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer(m_value);
        buf.append("(");
        if (m_arguments.size() != 0)
        {
            Iterator iter = m_arguments.iterator();
            while (iter.hasNext())
            {
                Object value = iter.next();
                buf.append(value.toString());
                if (iter.hasNext())
                    buf.append(",");
            }
        }
        buf.append(")");
        return buf.toString();
    }
}
