/*
 * Stand-in for the central management server's repository: the InfoObjects kept in memory, each a
 * property bag with its ID, CUID, parent and kind, and the CMS query language subset the SDK sends
 * (SELECT [TOP n] props FROM table [WHERE cond] [ORDER BY prop [ASC|DESC], ...]) evaluated on them.
 */
package com.dranetor.standin.cms;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class ObjectStore
{
    /** One stored object: the fields the wire form carries beside the property bag. */
    public static class Entry
    {
        public int id;
        public int parentId;
        public String name;
        public short objType;
        public int options;
        public int timeStamp;
        public String table;
        public PropertyBag props;
        public char[] scheduleInfo = new char[0];
        public char[] processingInfo = new char[0];
    }

    private final Map<Integer, Entry> m_objects = new LinkedHashMap<Integer, Entry>();
    private int m_nextID = 1000;
    /** the IDs of the objects removed, which no new object may have as its parent */
    private final Set<Integer> m_removed = new HashSet<Integer>();
    private int m_clock = 1;

    public synchronized int newID()
    {
        return m_nextID++;
    }

    public synchronized String newCUID()
    {
        return "Astandin" + Integer.toString(m_nextID++, 36) + Long.toString(System.nanoTime() & 0xffffff, 36);
    }

    public synchronized Entry get(int id)
    {
        return m_objects.get(id);
    }

    /** Stores (adds or replaces) an object and stamps it with a new timestamp. */
    public synchronized void put(Entry e)
    {
        e.timeStamp = m_clock++;
        if (e.props.getItem(PropertyIDs.SI_ID) == null)
        {
            e.props.setProperty(PropertyIDs.SI_ID, e.id);
        }
        e.props.setProperty(PropertyIDs.SI_NAME, e.name);
        if (e.props.getItem(PropertyIDs.SI_INSTANCE) == null)
        {
            e.props.setProperty(PropertyIDs.SI_INSTANCE, false);
        }
        e.props.setProperty(PropertyIDs.SI_PARENTID, e.parentId);
        m_objects.put(e.id, e);
    }

    public synchronized boolean remove(int id)
    {
        return m_objects.remove(id) != null && m_removed.add(id);
    }

    public synchronized boolean removed(int id)
    {
        return m_removed.contains(id);
    }

    public synchronized List<Entry> all()
    {
        return new ArrayList<Entry>(m_objects.values());
    }

    // ------------------------------------------------------------------------------------------
    // query

    private static final Pattern SELECT = Pattern.compile(
        "(?is)^\\s*SELECT\\s+(TOP\\s+(\\d+(?:\\s*-\\s*\\d+)?)\\s+)?(.+?)\\s+FROM\\s+(\\w+(?:\\s*,\\s*\\w+)*)(\\s+WHERE\\s+(.+?))?(\\s+ORDER\\s+BY\\s+(.+?))?\\s*$");

    /**
     * The objects the query selects, in the query's order (by SI_ID when it names none).
     *
     * @throws IllegalArgumentException when the query cannot be parsed
     */
    public synchronized List<Entry> query(String query)
    {
        return query(query, null);
    }

    /** The objects the query selects among those the filter lets through (all when null). */
    synchronized List<Entry> query(String query, Condition visible)
    {
        java.util.regex.Matcher m = SELECT.matcher(query);
        if (!m.matches())
        {
            throw new IllegalArgumentException("unsupported query: " + query);
        }
        // TOP n gives the first n objects, TOP a-b the objects a to b (counted from 1)
        int first = 1;
        int last = Integer.MAX_VALUE;
        if (m.group(2) != null)
        {
            String[] range = m.group(2).split("-");
            last = Integer.parseInt(range[range.length - 1].trim());
            if (range.length == 2)
            {
                first = Integer.parseInt(range[0].trim());
            }
        }
        java.util.Set<String> tables = new java.util.HashSet<String>();
        for (String t : m.group(4).toUpperCase().split("\\s*,\\s*"))
        {
            tables.add("CI_SYSTEMOBJS".equals(t.trim()) ? "CI_SYSTEMOBJECTS" : t.trim());
        }
        Condition cond = m.group(6) == null ? null : new Parser(m.group(6)).parse();
        List<Entry> result = new ArrayList<Entry>();
        for (Entry e : m_objects.values())
        {
            if (e.table != null && !tables.contains(e.table))
            {
                continue;
            }
            if ((cond == null || cond.test(e)) && (visible == null || visible.test(e)))
            {
                result.add(e);
            }
        }
        final List<String[]> order = new ArrayList<String[]>();
        if (m.group(8) != null)
        {
            for (String term : m.group(8).split(","))
            {
                String[] parts = term.trim().split("\\s+");
                order.add(new String[] { parts[0].toUpperCase(), parts.length > 1 ? parts[1].toUpperCase() : "ASC" });
            }
        }
        order.add(new String[] { "SI_ID", "ASC" });
        Collections.sort(result, new Comparator<Entry>()
        {
            public int compare(Entry a, Entry b)
            {
                for (String[] o : order)
                {
                    int c = compareValues(value(a, o[0]), value(b, o[0]));
                    if (c != 0)
                    {
                        return "DESC".equals(o[1]) ? -c : c;
                    }
                }
                return 0;
            }
        });
        int from = Math.min(first - 1, result.size());
        int to = (int) Math.min((long) last, result.size());
        return new ArrayList<Entry>(result.subList(from, Math.max(from, to)));
    }

    /** The value of a property of an object, by its name (SI_ID, SI_KIND, ...). */
    static Object value(Entry e, String name)
    {
        if ("SI_ID".equals(name))
        {
            return e.id;
        }
        if ("SI_PARENTID".equals(name) || "SI_PARENT_FOLDER".equals(name))
        {
            return e.parentId;
        }
        if ("SI_NAME".equals(name))
        {
            return e.name;
        }
        Integer id = PropertyIDs.nameToID(name);
        Property p = id == null ? null : e.props.getItem(id);
        return p == null ? null : p.getValue();
    }

    static int compareValues(Object a, Object b)
    {
        if (a == null || b == null)
        {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number)
        {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean && b instanceof Number)
        {
            return compareValues(((Boolean) a).booleanValue() ? 1 : 0, b);
        }
        if (b instanceof Boolean && a instanceof Number)
        {
            return compareValues(a, ((Boolean) b).booleanValue() ? 1 : 0);
        }
        if (a instanceof Boolean || b instanceof Boolean)
        {
            return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
        }
        if (a instanceof Number || b instanceof Number)
        {
            try
            {
                return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
            }
            catch (NumberFormatException ex)
            {
                // fall through to text
            }
        }
        return a.toString().compareToIgnoreCase(b.toString());
    }

    interface Condition
    {
        boolean test(Entry e);
    }

    /** Recursive descent over: or := and (OR and)*; and := not (AND not)*; not := [NOT] atom. */
    final class Parser
    {
        private final String m_text;
        private int m_pos;

        Parser(String text)
        {
            m_text = text;
        }

        Condition parse()
        {
            Condition c = or();
            skip();
            if (m_pos != m_text.length())
            {
                throw new IllegalArgumentException("unexpected text in condition: " + m_text.substring(m_pos));
            }
            return c;
        }

        private Condition or()
        {
            final Condition left = and();
            if (keyword("OR"))
            {
                final Condition right = or();
                return new Condition()
                {
                    public boolean test(Entry e)
                    {
                        return left.test(e) || right.test(e);
                    }
                };
            }
            return left;
        }

        private Condition and()
        {
            final Condition left = not();
            if (keyword("AND"))
            {
                final Condition right = and();
                return new Condition()
                {
                    public boolean test(Entry e)
                    {
                        return left.test(e) && right.test(e);
                    }
                };
            }
            return left;
        }

        private Condition not()
        {
            if (keyword("NOT"))
            {
                final Condition inner = not();
                return new Condition()
                {
                    public boolean test(Entry e)
                    {
                        return !inner.test(e);
                    }
                };
            }
            return atom();
        }

        private Condition atom()
        {
            skip();
            if (peek() == '(')
            {
                m_pos++;
                Condition c = or();
                expect(')');
                return c;
            }
            if (keyword("PARENTS"))
            {
                return parents();
            }
            final String prop = word().toUpperCase();
            boolean negate = keyword("NOT");
            if (keyword("IN"))
            {
                expect('(');
                final List<Object> values = new ArrayList<Object>();
                do
                {
                    values.add(literal());
                }
                while (accept(','));
                expect(')');
                final boolean neg = negate;
                return new Condition()
                {
                    public boolean test(Entry e)
                    {
                        if ("SI_ANCESTOR".equals(prop))
                        {
                            for (Entry a = get(e.parentId); a != null && a != e; a = a.parentId == a.id ? null : get(a.parentId))
                            {
                                for (Object candidate : values)
                                {
                                    if (compareValues(a.id, candidate) == 0)
                                    {
                                        return !neg;
                                    }
                                }
                            }
                            return neg;
                        }
                        Object v = value(e, prop);
                        for (Object candidate : values)
                        {
                            if (compareValues(v, candidate) == 0)
                            {
                                return !neg;
                            }
                        }
                        return neg;
                    }
                };
            }
            if (keyword("LIKE"))
            {
                final Pattern like = likePattern(String.valueOf(literal()));
                final boolean neg = negate;
                return new Condition()
                {
                    public boolean test(Entry e)
                    {
                        Object v = value(e, prop);
                        return v != null && like.matcher(v.toString()).matches() != neg;
                    }
                };
            }
            if (keyword("IS"))
            {
                final boolean isNot = keyword("NOT");
                if (!keyword("NULL"))
                {
                    throw new IllegalArgumentException("NULL expected after IS");
                }
                return new Condition()
                {
                    public boolean test(Entry e)
                    {
                        return (value(e, prop) == null) != isNot;
                    }
                };
            }
            final String op = operator();
            final Object lit = literal();
            return new Condition()
            {
                public boolean test(Entry e)
                {
                    Object v = value(e, prop);
                    if (v == null)
                    {
                        return "!=".equals(op) || "<>".equals(op);
                    }
                    int c = compareValues(v, lit);
                    if ("=".equals(op))
                        return c == 0;
                    if ("!=".equals(op) || "<>".equals(op))
                        return c != 0;
                    if ("<".equals(op))
                        return c < 0;
                    if ("<=".equals(op))
                        return c <= 0;
                    if (">".equals(op))
                        return c > 0;
                    return c >= 0;
                }
            };
        }

        /**
         * PARENTS("SI_NAME='A-B'", "condition"): the objects of kind A related by one of their
         * lists, or one of the other's, to an object of kind B that meets the condition.
         */
        private Condition parents()
        {
            expect('(');
            String name = quoted();
            java.util.regex.Matcher relation = Pattern.compile("\\s*SI_NAME\\s*=\\s*'(\\w+)-(\\w+)'\\s*").matcher(name);
            expect(',');
            final Condition condition = new Parser(quoted()).parse();
            expect(')');
            if (!relation.matches())
            {
                throw new IllegalArgumentException("relation expected in PARENTS: " + name);
            }
            final String parentKind = relation.group(1);
            final String childKind = relation.group(2);
            return new Condition()
            {
                public boolean test(Entry e)
                {
                    for (Entry child : parentKind.equals(value(e, "SI_KIND")) ? m_objects.values() : new ArrayList<Entry>())
                    {
                        if (childKind.equals(value(child, "SI_KIND")) && condition.test(child) && (holds(e, child.id) || holds(child, e.id)))
                        {
                            return true;
                        }
                    }
                    return false;
                }
            };
        }

        /** Whether one of the object's lists holds the id (or a relative's bag of that SI_ID). */
        private boolean holds(Entry e, int id)
        {
            for (Property list : e.props.values())
            {
                List<Integer> ids = ServerValues.ids(list);
                if (ids != null && ids.contains(id))
                {
                    return true;
                }
            }
            return false;
        }

        /** A text in double quotes. */
        private String quoted()
        {
            expect('"');
            int end = m_text.indexOf('"', m_pos);
            if (end < 0)
            {
                throw new IllegalArgumentException("unterminated text in condition");
            }
            String text = m_text.substring(m_pos, end);
            m_pos = end + 1;
            return text;
        }

        private static Pattern likePattern(String like)
        {
            StringBuilder re = new StringBuilder();
            for (char ch : like.toCharArray())
            {
                if (ch == '%')
                    re.append(".*");
                else if (ch == '_')
                    re.append('.');
                else
                    re.append(Pattern.quote(String.valueOf(ch)));
            }
            return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }

        private String operator()
        {
            skip();
            for (String op : new String[] { "<=", ">=", "!=", "<>", "=", "<", ">" })
            {
                if (m_text.startsWith(op, m_pos))
                {
                    m_pos += op.length();
                    return op;
                }
            }
            throw new IllegalArgumentException("operator expected at: " + m_text.substring(m_pos));
        }

        private Object literal()
        {
            skip();
            if (peek() == '\'')
            {
                StringBuilder sb = new StringBuilder();
                m_pos++;
                while (m_pos < m_text.length())
                {
                    char ch = m_text.charAt(m_pos++);
                    if (ch == '\'')
                    {
                        if (peek() == '\'')
                        {
                            sb.append('\'');
                            m_pos++;
                            continue;
                        }
                        return sb.toString();
                    }
                    sb.append(ch);
                }
                throw new IllegalArgumentException("unterminated string in condition");
            }
            String w = word();
            if (w.equalsIgnoreCase("true") || w.equalsIgnoreCase("false"))
            {
                return Boolean.valueOf(w);
            }
            try
            {
                return Integer.valueOf(w);
            }
            catch (NumberFormatException e)
            {
                return w;
            }
        }

        private String word()
        {
            skip();
            int start = m_pos;
            while (m_pos < m_text.length()
                && (Character.isLetterOrDigit(m_text.charAt(m_pos)) || "_.-".indexOf(m_text.charAt(m_pos)) >= 0))
            {
                m_pos++;
            }
            if (start == m_pos)
            {
                throw new IllegalArgumentException("name expected at: " + m_text.substring(m_pos));
            }
            return m_text.substring(start, m_pos);
        }

        private boolean keyword(String kw)
        {
            skip();
            int end = m_pos + kw.length();
            if (m_text.regionMatches(true, m_pos, kw, 0, kw.length())
                && (end == m_text.length() || !Character.isLetterOrDigit(m_text.charAt(end))))
            {
                m_pos = end;
                return true;
            }
            return false;
        }

        private boolean accept(char ch)
        {
            skip();
            if (peek() == ch)
            {
                m_pos++;
                return true;
            }
            return false;
        }

        private void expect(char ch)
        {
            if (!accept(ch))
            {
                throw new IllegalArgumentException("'" + ch + "' expected in condition");
            }
        }

        private char peek()
        {
            return m_pos < m_text.length() ? m_text.charAt(m_pos) : 0;
        }

        private void skip()
        {
            while (m_pos < m_text.length() && Character.isWhitespace(m_text.charAt(m_pos)))
            {
                m_pos++;
            }
        }
    }
}
