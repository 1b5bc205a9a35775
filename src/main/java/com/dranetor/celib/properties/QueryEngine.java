/*
 * Evaluates a condition tree by recursion. value turns each node into a value: literals are
 * unquoted, names are looked up in the bag, comparisons become Booleans and calls become their
 * results. evaluate then maps that value to true or false. QBSet queries store conditions through
 * execute and call evaluate for each bag. A null value, such as a missing property, makes every
 * comparison except IS false and never matches in IN. The engine keeps no state, and an unknown
 * function or operator raises IllegalArgumentException only when it is evaluated.
 */
package com.dranetor.celib.properties;

import com.dranetor.celib.parser.FunctionCall;
import com.dranetor.celib.parser.Operator;
import com.dranetor.celib.parser.RelationalOperator;
import com.dranetor.celib.parser.Reserved;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Evaluates conditions parsed by {@link com.dranetor.celib.parser.Driver} against property bags:
 * a property name stands for the bag's value of that property. Numbers compare as numbers,
 * other values as strings ignoring case.
 */
public class QueryEngine
{
    private QueryEngine()
    {
    }

    /** Adds the condition to the query. */
    public static void execute(QBSet.Query query, Operator condition)
    {
        // A null condition is ignored and leaves the query unchanged.
        if (condition != null)
            query.addCondition(condition);
    }

    /** @return the first property name in the condition, null when it names none */
    public static String getProperyName(Operator condition)
    {
        return firstName(condition);
    }

    private static String firstName(Object node)
    {
        // Quoted strings are literals, so the walk skips them and returns the first unquoted
        // string, searching the arguments depth-first from the left; for 'x' = SI_KIND it returns
        // SI_KIND.
        if (node instanceof String && !isLiteral((String) node))
            return (String) node;
        if (node instanceof Operator) {
            List args = ((Operator) node).getArguments();
            for (int i = 0; i < args.size(); i++) {
                String name = firstName(args.get(i));
                if (name != null)
                    return name;
            }
        }
        return null;
    }

    private static boolean isLiteral(String s)
    {
        // A string is a literal only when it is quoted at both ends, as the parser keeps string
        // literals with their quotes.
        return s.length() >= 2 && s.charAt(0) == '\'' && s.charAt(s.length() - 1) == '\'';
    }

    /** @return whether the bag meets the condition */
    static boolean evaluate(Object condition, PropertyBag bag)
    {
        Object v = value(condition, bag);
        if (v instanceof Boolean)
            return ((Boolean) v).booleanValue();
        // A non-Boolean value counts as true unless it is null, "0" or "false" in any case, so 1
        // and "yes" are true.
        return v != null && !"0".equals(v.toString()) && !"false".equalsIgnoreCase(v.toString());
    }

    private static Object value(Object node, PropertyBag bag)
    {
        if (node instanceof String) {
            String s = (String) node;
            // Literals lose their quotes and each doubled quote becomes one, so 'it''s' gives
            // it's.
            if (isLiteral(s))
                return s.substring(1, s.length() - 1).replace("''", "'");
            // Any other string is a property name, and a missing property yields null.
            Property prop = bag.getItem(s);
            return prop == null ? null : prop.getValue();
        }
        if (node instanceof Reserved) {
            String word = ((Reserved) node).getValue();
            // NULL gives null, the same value as a missing property.
            return word.equals("TRUE") ? Boolean.TRUE : word.equals("FALSE") ? Boolean.FALSE : null;
        }
        if (node instanceof RelationalOperator)
            return Boolean.valueOf(compare((RelationalOperator) node, bag));
        if (node instanceof FunctionCall)
            return call((FunctionCall) node, bag);
        // Numbers from the parser fall through to here and are returned unchanged.
        return node; // a number
    }

    private static Object call(FunctionCall call, PropertyBag bag)
    {
        String name = call.getValue();
        List args = call.getArguments();
        // AND and OR stop at the first argument that decides the result, so later arguments are
        // not evaluated, including any unknown functions in them.
        if (name.equals("AND")) {
            for (int i = 0; i < args.size(); i++) {
                if (!evaluate(args.get(i), bag))
                    return Boolean.FALSE;
            }
            return Boolean.TRUE;
        }
        if (name.equals("OR")) {
            for (int i = 0; i < args.size(); i++) {
                if (evaluate(args.get(i), bag))
                    return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (name.equals("NOT"))
            return Boolean.valueOf(!evaluate(args.get(0), bag));
        if (name.equals("IN")) {
            // The operand is compared with each value through compareValues, and a null on either
            // side never matches, so NULL IN (NULL) is false.
            Object v = value(args.get(0), bag);
            for (int i = 1; i < args.size(); i++) {
                Object w = value(args.get(i), bag);
                if (v != null && w != null && compareValues(v, w) == 0)
                    return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Arguments after the first are ignored; with no arguments, UPPER and LOWER return null.
        Object v = args.isEmpty() ? null : value(args.get(0), bag);
        if (name.equals("UPPER"))
            return v == null ? null : v.toString().toUpperCase(Locale.ENGLISH);
        if (name.equals("LOWER"))
            return v == null ? null : v.toString().toLowerCase(Locale.ENGLISH);
        throw new IllegalArgumentException("unknown function " + name);
    }

    private static boolean compare(RelationalOperator rel, PropertyBag bag)
    {
        String op = rel.getValue();
        Object left = value(rel.getLeftArgument(), bag);
        Object right = value(rel.getRightArgument(), bag);
        // Driver builds IS only with NULL on the right, so this tests only the left value.
        if (op.equals("IS"))
            return left == null;
        // With a null on either side, every other operator is false, <> included: for a bag
        // without SI_COUNT, both SI_COUNT = 3 and SI_COUNT <> 3 are false.
        if (left == null || right == null)
            return false;
        if (op.equals("LIKE"))
            return like(left.toString(), right.toString());
        int c = compareValues(left, right);
        if (op.equals("="))
            return c == 0;
        if (op.equals("<>"))
            return c != 0;
        if (op.equals("<"))
            return c < 0;
        if (op.equals(">"))
            return c > 0;
        if (op.equals("<="))
            return c <= 0;
        if (op.equals(">="))
            return c >= 0;
        throw new IllegalArgumentException("unknown operator " + op);
    }

    private static int compareValues(Object a, Object b)
    {
        Double da = number(a);
        Double db = number(b);
        // Numeric order is used only when both sides parse as numbers and at least one is a real
        // Number. 9 < '10' compares 9.0 with 10.0, but '9' and '10' as strings compare as text,
        // which puts '10' first.
        if (da != null && db != null && (a instanceof Number || b instanceof Number))
            return da.compareTo(db);
        // When either side is a Boolean, both sides are reduced to truth values, so TRUE = 1 holds
        // and false sorts before true.
        if (a instanceof Boolean || b instanceof Boolean)
            return Boolean.valueOf(truth(a)).compareTo(Boolean.valueOf(truth(b)));
        return a.toString().compareToIgnoreCase(b.toString());
    }

    private static boolean truth(Object v)
    {
        if (v instanceof Boolean)
            return ((Boolean) v).booleanValue();
        return v != null && !"0".equals(v.toString()) && !"false".equalsIgnoreCase(v.toString());
    }

    private static Double number(Object o)
    {
        if (o instanceof Number)
            return Double.valueOf(((Number) o).doubleValue());
        try {
            // Strings are trimmed first, so ' 42 ' counts as 42; text that is not a number gives
            // null.
            return Double.valueOf(o.toString().trim());
        }
        catch (NumberFormatException e) {
            return null;
        }
    }

    /** SQL LIKE: % any characters, _ one character; case ignored */
    private static boolean like(String value, String pattern)
    {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '%')
                regex.append(".*");
            else if (c == '_')
                regex.append('.');
            else
                regex.append(Pattern.quote(String.valueOf(c)));
        }
        // matches() requires the whole value to fit the pattern, and DOTALL lets % span line
        // breaks, so 'a%' matches ABC but not BAC.
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }
}
