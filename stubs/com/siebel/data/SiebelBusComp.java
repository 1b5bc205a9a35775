/*
 * Stand-in for the Siebel Java data bean's business component (com.siebel.data.SiebelBusComp), which no
 * registry serves. Works on the rows the data file holds for the component: field activation, search
 * expressions ([Field] = "value", <>, <, >, <=, >=, LIKE with * and ? wildcards, EXISTS(...) over a
 * multi-value group field, AND, OR, NOT, parentheses), sort specs ("Field(ASCENDING), Other(DESCENDING)"),
 * a forward cursor and multi-value group look-ups. View modes are kept but do not restrict rows.
 */
package com.siebel.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Answers queries from rows held in memory instead of asking a server: the search expression and
 * sort spec are stored until executeQuery parses and applies them to the base rows, and
 * firstRecord and nextRecord then move a cursor over that result, which getFieldValue reads only
 * for fields that were active when the query ran.
 */
public class SiebelBusComp
{
    private final SiebelDataBean m_Bean;
    private final String m_Name;
    private final SiebelDataBean.Table m_Table;
    private final List<String[]> m_BaseRows;

    private final Set<String> m_Active = new HashSet<String>();
    private Set<String> m_QueriedFields = null;
    private String m_SearchExpr = null;
    private String m_SortSpec = null;
    private int m_ViewMode = 3;
    private List<String[]> m_Result = null;
    private int m_Pos = -1;

    SiebelBusComp(SiebelDataBean bean, String name, SiebelDataBean.Table table, List<String[]> baseRows)
    {
        m_Bean = bean;
        m_Name = name;
        m_Table = table;
        m_BaseRows = baseRows;
    }

    public String name()
    {
        return m_Name;
    }

    public void release()
    {
        m_Result = null;
        m_Pos = -1;
    }

    public boolean activateField(String field) throws SiebelException
    {
        fieldIndex(field);
        m_Active.add(field);
        return true;
    }

    public boolean clearToQuery() throws SiebelException
    {
        m_SearchExpr = null;
        m_SortSpec = null;
        m_Result = null;
        m_Pos = -1;
        return true;
    }

    public boolean setViewMode(int mode) throws SiebelException
    {
        m_ViewMode = mode;
        return true;
    }

    public boolean setSearchExpr(String expr) throws SiebelException
    {
        m_SearchExpr = expr;
        return true;
    }

    public boolean setSortSpec(String spec) throws SiebelException
    {
        m_SortSpec = spec;
        return true;
    }

    /**
     * The forwardOnly argument is ignored here, and the cursor can only move forward either way;
     * in the Siebel data bean the flag chooses a forward-only cursor instead of one that can also
     * move back.
     */
    public boolean executeQuery(boolean forwardOnly) throws SiebelException
    {
        m_Bean.checkLoggedIn();
        Node filter = null;
        if (m_SearchExpr != null && m_SearchExpr.trim().length() > 0)
        {
            Parser parser = new Parser(m_SearchExpr);
            filter = parser.parseExpr();
            parser.expectEnd();
        }
        List<String[]> result = new ArrayList<String[]>();
        for (String[] row : m_BaseRows)
        {
            if (filter == null || filter.matches(row))
            {
                result.add(row);
            }
        }
        if (m_SortSpec != null && m_SortSpec.trim().length() > 0)
        {
            Collections.sort(result, sortComparator(m_SortSpec));
        }
        m_QueriedFields = new HashSet<String>(m_Active);
        m_Result = result;
        m_Pos = -1;
        return true;
    }

    public boolean firstRecord() throws SiebelException
    {
        checkExecuted();
        m_Pos = m_Result.isEmpty() ? -1 : 0;
        return m_Pos == 0;
    }

    public boolean nextRecord() throws SiebelException
    {
        checkExecuted();
        if (m_Pos < 0 || m_Pos + 1 >= m_Result.size())
        {
            m_Pos = -1;
            return false;
        }
        m_Pos++;
        return true;
    }

    public String getFieldValue(String field) throws SiebelException
    {
        int idx = fieldIndex(field);
        if (!m_QueriedFields.contains(field))
        {
            throw new SiebelException("Field '" + field + "' is not active in business component '" + m_Name + "'.");
        }
        return currentRow()[idx];
    }

    /**
     * Returns the stored string unchanged, unlike the Siebel data bean, which formats the value
     * for the user's locale, for example dates and numbers.
     */
    public String getFormattedFieldValue(String field) throws SiebelException
    {
        return getFieldValue(field);
    }

    public SiebelBusComp getMVGBusComp(String field) throws SiebelException
    {
        fieldIndex(field);
        SiebelDataBean.Table target = m_Bean.m_Tables.get(field);
        if (!m_Table.mvgFields.contains(field) || target == null || target.indexOf("Name") < 0)
        {
            throw new SiebelException("Field '" + field + "' is not a multi-value group field of '" + m_Name + "'.");
        }
        List<String> names = mvgValues(currentRow()[m_Table.indexOf(field)]);
        int nameIdx = target.indexOf("Name");
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] row : target.rows)
        {
            if (names.contains(row[nameIdx]))
            {
                rows.add(row);
            }
        }
        return new SiebelBusComp(m_Bean, field, target, rows);
    }

    private void checkExecuted() throws SiebelException
    {
        if (m_Result == null)
        {
            throw new SiebelException("No query has been executed on business component '" + m_Name + "'.");
        }
    }

    private String[] currentRow() throws SiebelException
    {
        checkExecuted();
        if (m_Pos < 0)
        {
            throw new SiebelException("There is no current record in business component '" + m_Name + "'.");
        }
        return m_Result.get(m_Pos);
    }

    private int fieldIndex(String field) throws SiebelException
    {
        int idx = m_Table.indexOf(field);
        if (idx < 0)
        {
            throw new SiebelException("Field '" + field + "' does not exist in business component '" + m_Name + "'.");
        }
        return idx;
    }

    private static List<String> mvgValues(String value)
    {
        List<String> out = new ArrayList<String>();
        for (String s : value.split(";"))
        {
            if (s.trim().length() > 0)
            {
                out.add(s.trim());
            }
        }
        return out;
    }

    private Comparator<String[]> sortComparator(String spec) throws SiebelException
    {
        final List<Integer> idx = new ArrayList<Integer>();
        final List<Boolean> desc = new ArrayList<Boolean>();
        for (String part : spec.split(","))
        {
            String field = part.trim();
            boolean descending = false;
            int paren = field.indexOf('(');
            if (paren >= 0)
            {
                String order = field.substring(paren + 1, field.lastIndexOf(')')).trim();
                descending = order.equalsIgnoreCase("DESCENDING");
                field = field.substring(0, paren).trim();
            }
            idx.add(Integer.valueOf(fieldIndex(field)));
            desc.add(Boolean.valueOf(descending));
        }
        return new Comparator<String[]>()
        {
            public int compare(String[] a, String[] b)
            {
                for (int i = 0; i < idx.size(); i++)
                {
                    int c = compareValues(a[idx.get(i).intValue()], b[idx.get(i).intValue()]);
                    if (c != 0)
                    {
                        return desc.get(i).booleanValue() ? -c : c;
                    }
                }
                return 0;
            }
        };
    }

    static int compareValues(String a, String b)
    {
        try
        {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        }
        catch (NumberFormatException e)
        {
            return a.compareTo(b);
        }
    }

    /* ---- search expressions ---- */

    private interface Node
    {
        boolean matches(String[] row);
    }

    private final class Parser
    {
        private final List<String> m_Tokens = new ArrayList<String>();
        private int m_Next = 0;

        Parser(String text) throws SiebelException
        {
            int i = 0;
            while (i < text.length())
            {
                char c = text.charAt(i);
                if (Character.isWhitespace(c))
                {
                    i++;
                }
                else if (c == '[')
                {
                    int end = text.indexOf(']', i);
                    if (end < 0)
                    {
                        throw syntax(text);
                    }
                    m_Tokens.add(text.substring(i, end + 1));
                    i = end + 1;
                }
                else if (c == '"' || c == '\'')
                {
                    StringBuilder sb = new StringBuilder().append('"');
                    int j = i + 1;
                    for (;;)
                    {
                        if (j >= text.length())
                        {
                            throw syntax(text);
                        }
                        char d = text.charAt(j);
                        if (d == c && j + 1 < text.length() && text.charAt(j + 1) == c)
                        {
                            sb.append(c);
                            j += 2;
                        }
                        else if (d == c)
                        {
                            break;
                        }
                        else
                        {
                            sb.append(d);
                            j++;
                        }
                    }
                    m_Tokens.add(sb.toString());
                    i = j + 1;
                }
                else if (c == '(' || c == ')' || c == '=')
                {
                    m_Tokens.add(String.valueOf(c));
                    i++;
                }
                else if (c == '<' || c == '>')
                {
                    int j = i + 1;
                    if (j < text.length() && (text.charAt(j) == '=' || (c == '<' && text.charAt(j) == '>')))
                    {
                        j++;
                    }
                    m_Tokens.add(text.substring(i, j));
                    i = j;
                }
                else
                {
                    int j = i;
                    while (j < text.length() && "[]()=<>\"' ".indexOf(text.charAt(j)) < 0 && !Character.isWhitespace(text.charAt(j)))
                    {
                        j++;
                    }
                    m_Tokens.add(text.substring(i, j));
                    i = j;
                }
            }
        }

        private SiebelException syntax(String text)
        {
            return new SiebelException("Invalid search expression: " + text);
        }

        private String peek()
        {
            return m_Next < m_Tokens.size() ? m_Tokens.get(m_Next) : null;
        }

        private String take() throws SiebelException
        {
            String t = peek();
            if (t == null)
            {
                throw new SiebelException("Search expression ends too early.");
            }
            m_Next++;
            return t;
        }

        private void expect(String token) throws SiebelException
        {
            String t = take();
            if (!t.equalsIgnoreCase(token))
            {
                throw new SiebelException("Search expression: '" + token + "' expected, found '" + t + "'.");
            }
        }

        void expectEnd() throws SiebelException
        {
            if (peek() != null)
            {
                throw new SiebelException("Search expression: unexpected '" + peek() + "'.");
            }
        }

        Node parseExpr() throws SiebelException
        {
            Node left = parseAnd();
            while ("OR".equalsIgnoreCase(peek()))
            {
                m_Next++;
                final Node l = left;
                final Node r = parseAnd();
                left = new Node()
                {
                    public boolean matches(String[] row)
                    {
                        return l.matches(row) || r.matches(row);
                    }
                };
            }
            return left;
        }

        private Node parseAnd() throws SiebelException
        {
            Node left = parseUnary();
            while ("AND".equalsIgnoreCase(peek()))
            {
                m_Next++;
                final Node l = left;
                final Node r = parseUnary();
                left = new Node()
                {
                    public boolean matches(String[] row)
                    {
                        return l.matches(row) && r.matches(row);
                    }
                };
            }
            return left;
        }

        private Node parseUnary() throws SiebelException
        {
            String t = peek();
            if ("NOT".equalsIgnoreCase(t))
            {
                m_Next++;
                final Node n = parseUnary();
                return new Node()
                {
                    public boolean matches(String[] row)
                    {
                        return !n.matches(row);
                    }
                };
            }
            if ("(".equals(t))
            {
                m_Next++;
                Node n = parseExpr();
                expect(")");
                return n;
            }
            if ("EXISTS".equalsIgnoreCase(t))
            {
                m_Next++;
                expect("(");
                Node n = parseCondition(true);
                expect(")");
                return n;
            }
            return parseCondition(false);
        }

        private Node parseCondition(final boolean exists) throws SiebelException
        {
            String field = take();
            if (!field.startsWith("["))
            {
                throw new SiebelException("Search expression: field in [] expected, found '" + field + "'.");
            }
            field = field.substring(1, field.length() - 1).trim();
            final int idx = fieldIndex(field);
            final boolean mvg = m_Table.mvgFields.contains(field);
            final String op = take().toUpperCase();
            if (!Arrays.asList("=", "<>", "<", ">", "<=", ">=", "LIKE").contains(op))
            {
                throw new SiebelException("Search expression: unknown operator '" + op + "'.");
            }
            String value = take();
            final String literal = value.startsWith("\"") ? value.substring(1) : value;
            return new Node()
            {
                public boolean matches(String[] row)
                {
                    if (!mvg)
                    {
                        return compare(row[idx], op, literal);
                    }
                    List<String> values = mvgValues(row[idx]);
                    if (!exists)
                    {
                        return compare(values.isEmpty() ? "" : values.get(0), op, literal);
                    }
                    for (String v : values)
                    {
                        if (compare(v, op, literal))
                        {
                            return true;
                        }
                    }
                    return false;
                }
            };
        }
    }

    private static boolean compare(String value, String op, String literal)
    {
        if (op.equals("LIKE"))
        {
            StringBuilder regex = new StringBuilder();
            for (char c : literal.toCharArray())
            {
                if (c == '*')
                {
                    regex.append(".*");
                }
                else if (c == '?')
                {
                    regex.append('.');
                }
                else
                {
                    regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
                }
            }
            return value.matches(regex.toString());
        }
        if (op.equals("="))
        {
            return value.equals(literal);
        }
        if (op.equals("<>"))
        {
            return !value.equals(literal);
        }
        int c = compareValues(value, literal);
        return op.equals("<") ? c < 0 : op.equals(">") ? c > 0 : op.equals("<=") ? c <= 0 : c >= 0;
    }
}
