/*
 * Parses by recursive descent over the whole input held as one string. SQLExpression reads the
 * reader, then orExpression calls andExpression, which calls notExpression, which calls predicate,
 * which calls operand, so OR binds loosest and NOT tightest. All of these methods share the cursor
 * m_pos: keyword and symbol skip blanks and advance it only on a match, and peekKeyword puts it
 * back. A chain of the same connective becomes one flat call, e.g. A OR B OR C gives an OR with
 * three arguments. Errors are ParseExceptions that carry a 1-based column and the full text.
 */
package com.dranetor.celib.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Parses SQL-like conditions such as {@code SI_KIND = 'x' AND (SI_COUNT > 3 OR NOT SI_NAME LIKE 'a%')}
 * into {@link Operator} trees. AND, OR, NOT, IN and function calls become {@link FunctionCall}s
 * (IN has the operand first, then the values), comparisons (=, &lt;&gt;, !=, &lt;, &gt;, &lt;=, &gt;=,
 * LIKE, IS) {@link RelationalOperator}s, NULL/TRUE/FALSE {@link Reserved} words. A property name
 * is a String, a string literal a String in single quotes (as written, '' for a quote), a number
 * an Integer, Long or Double.
 */
public class Driver
{
    private final Reader m_reader;
    /**
     * Holds the whole input; it is null until the first SQLExpression call reads it.
     */
    private String m_text;
    /**
     * Index of the next unread character in m_text; every parse step reads it and moves it
     * forward.
     */
    private int m_pos;

    public Driver(Reader reader)
    {
        m_reader = reader;
    }

    /** @return the condition read from the reader */
    public Operator SQLExpression() throws ParseException
    {
        // The reader is read only once, so a second call parses the cached text again from
        // position 0.
        if (m_text == null)
            m_text = readAll();
        m_pos = 0;
        Object expr = orExpression();
        // Everything after the condition must be blank: for "A = 1 B", parsing stops before B, and
        // the check below reports it.
        skipBlanks();
        if (m_pos < m_text.length())
            throw error("unexpected '" + m_text.charAt(m_pos) + "'");
        // A bare value such as a lone property name or number parses without error but is rejected
        // here, because only operators form a condition.
        if (!(expr instanceof Operator))
            throw new ParseException("not a condition: " + m_text);
        return (Operator) expr;
    }

    private String readAll() throws ParseException
    {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024];
        try {
            // Reads 1024-character chunks until read returns -1 at the end.
            for (int n; (n = m_reader.read(buf)) > 0;)
                sb.append(buf, 0, n);
        }
        catch (IOException e) {
            throw new ParseException("cannot read the expression: " + e.getMessage());
        }
        return sb.toString();
    }

    private ParseException error(String message)
    {
        // Columns are 1-based, so an error at the first character reports column 1.
        return new ParseException(message + " at column " + (m_pos + 1) + " of: " + m_text);
    }

    private void skipBlanks()
    {
        while (m_pos < m_text.length() && Character.isWhitespace(m_text.charAt(m_pos)))
            m_pos++;
    }

    /** @return whether the keyword comes next (it is then consumed) */
    private boolean keyword(String word)
    {
        skipBlanks();
        int end = m_pos + word.length();
        // The match ignores case, so or and Or are accepted as OR.
        if (end > m_text.length() || !m_text.regionMatches(true, m_pos, word, 0, word.length()))
            return false;
        // A keyword must end before a non-name character, so the OR in ORDER_NO or the IN in INDEX
        // is not taken as a keyword, and the name is left for operand.
        if (end < m_text.length() && isNamePart(m_text.charAt(end)))
            return false;
        m_pos = end;
        return true;
    }

    private boolean symbol(String s)
    {
        skipBlanks();
        // The match is exact and case-sensitive; when it fails, only the blanks before the symbol
        // have been consumed.
        if (m_text.startsWith(s, m_pos)) {
            m_pos += s.length();
            return true;
        }
        return false;
    }

    private static boolean isNameStart(char c)
    {
        return Character.isLetter(c) || c == '_';
    }

    private static boolean isNamePart(char c)
    {
        // Dots count as name characters, so a dotted name such as SI_A.SI_B stays one property
        // name.
        return Character.isLetterOrDigit(c) || c == '_' || c == '.';
    }

    private Object orExpression() throws ParseException
    {
        Object left = andExpression();
        // Peeking first means a single operand is returned unwrapped, so a lone A yields A rather
        // than an OR with one argument.
        if (!peekKeyword("OR"))
            return left;
        List args = new ArrayList();
        args.add(left);
        while (keyword("OR"))
            args.add(andExpression());
        FunctionCall or = new FunctionCall("OR");
        or.setArgs(args);
        return or;
    }

    private Object andExpression() throws ParseException
    {
        Object left = notExpression();
        if (!peekKeyword("AND"))
            return left;
        List args = new ArrayList();
        args.add(left);
        while (keyword("AND"))
            args.add(notExpression());
        FunctionCall and = new FunctionCall("AND");
        and.setArgs(args);
        return and;
    }

    private boolean peekKeyword(String word)
    {
        int save = m_pos;
        boolean found = keyword(word);
        m_pos = save;
        return found;
    }

    private Object notExpression() throws ParseException
    {
        // NOT recurses into itself, so NOT NOT A nests two NOT calls, and it binds tighter than
        // AND: NOT A AND B means (NOT A) AND B.
        if (keyword("NOT"))
            return not(notExpression());
        return predicate();
    }

    private static FunctionCall not(Object arg)
    {
        FunctionCall not = new FunctionCall("NOT");
        List args = new ArrayList();
        args.add(arg);
        not.setArgs(args);
        return not;
    }

    private Object predicate() throws ParseException
    {
        skipBlanks();
        // A parenthesized group restarts at the lowest precedence level, so in (A OR B) AND C the
        // OR stays inside the group.
        if (symbol("(")) {
            Object inner = orExpression();
            if (!symbol(")"))
                throw error("')' expected");
            return inner;
        }
        Object left = operand();
        // IS accepts only NULL: IS NOT NULL becomes NOT wrapped around IS NULL, and anything else,
        // such as IS TRUE, is an error.
        if (keyword("IS")) {
            boolean negated = keyword("NOT");
            if (!keyword("NULL"))
                throw error("NULL expected");
            RelationalOperator is = new RelationalOperator("IS");
            is.setLeftArgument(left);
            is.setRightArgument(new Reserved("NULL"));
            return negated ? (Object) not(is) : is;
        }
        // A NOT after the operand is allowed only before IN or LIKE; X NOT IN (1, 2) yields
        // NOT(IN(X, 1, 2)).
        boolean negated = keyword("NOT");
        if (keyword("IN")) {
            if (!symbol("("))
                throw error("'(' expected");
            List args = new ArrayList();
            args.add(left);
            // At least one value is required, so IN () fails in operand with unexpected ')'.
            do {
                args.add(operand());
            }
            while (symbol(","));
            if (!symbol(")"))
                throw error("')' expected");
            FunctionCall in = new FunctionCall("IN");
            in.setArgs(args);
            return negated ? (Object) not(in) : in;
        }
        String op;
        // Two-character symbols are tried before their one-character prefixes, so <= is not read
        // as < followed by a stray =; != is stored as <>.
        if (keyword("LIKE"))
            op = "LIKE";
        else if (negated)
            throw error("IN or LIKE expected");
        else if (symbol("<>"))
            op = "<>";
        else if (symbol("!="))
            op = "<>";
        else if (symbol("<="))
            op = "<=";
        else if (symbol(">="))
            op = ">=";
        else if (symbol("="))
            op = "=";
        else if (symbol("<"))
            op = "<";
        else if (symbol(">"))
            op = ">";
        else
            return left; // a value alone, e.g. a boolean property
        RelationalOperator rel = new RelationalOperator(op);
        rel.setLeftArgument(left);
        rel.setRightArgument(operand());
        return negated ? (Object) not(rel) : rel;
    }

    private Object operand() throws ParseException
    {
        skipBlanks();
        if (m_pos >= m_text.length())
            throw error("value expected");
        char c = m_text.charAt(m_pos);
        if (c == '\'')
            return stringLiteral();
        // A sign is part of a number only when a digit follows it, so -5 is a number while -x is
        // an error.
        if (Character.isDigit(c) || ((c == '-' || c == '+') && m_pos + 1 < m_text.length() && Character.isDigit(m_text.charAt(m_pos + 1))))
            return number();
        if (isNameStart(c)) {
            int start = m_pos;
            while (m_pos < m_text.length() && isNamePart(m_text.charAt(m_pos)))
                m_pos++;
            String name = m_text.substring(start, m_pos);
            // Reserved words and function names are matched and stored in upper case, but a plain
            // property name keeps the case it was written in.
            String upper = name.toUpperCase(Locale.ENGLISH);
            if (upper.equals("NULL") || upper.equals("TRUE") || upper.equals("FALSE"))
                return new Reserved(upper);
            // A name followed by ( is a function call. Its arguments are operands, so a call
            // cannot take a condition such as A = 1 as an argument.
            if (symbol("(")) {
                List args = new ArrayList();
                if (!symbol(")")) {
                    do {
                        args.add(operand());
                    }
                    while (symbol(","));
                    if (!symbol(")"))
                        throw error("')' expected");
                }
                FunctionCall call = new FunctionCall(upper);
                call.setArgs(args);
                return call;
            }
            return name;
        }
        throw error("unexpected '" + c + "'");
    }

    private String stringLiteral() throws ParseException
    {
        // start points at the opening quote; the result keeps both the opening and the closing
        // quote.
        int start = m_pos++;
        while (m_pos < m_text.length()) {
            if (m_text.charAt(m_pos) == '\'') {
                // A doubled quote stands for one quote and is kept as written, so 'it''s' returns
                // all seven characters.
                if (m_pos + 1 < m_text.length() && m_text.charAt(m_pos + 1) == '\'') {
                    m_pos += 2;
                    continue;
                }
                m_pos++;
                return m_text.substring(start, m_pos);
            }
            m_pos++;
        }
        throw error("unterminated string");
    }

    private Object number() throws ParseException
    {
        int start = m_pos;
        if (m_text.charAt(m_pos) == '-' || m_text.charAt(m_pos) == '+')
            m_pos++;
        boolean decimal = false;
        while (m_pos < m_text.length()) {
            char c = m_text.charAt(m_pos);
            // A dot or an exponent letter makes the number a Double, and after that a sign may
            // follow, so 1e-5 is read as one number.
            if (c == '.' || c == 'e' || c == 'E')
                decimal = true;
            else if (!Character.isDigit(c) && !(decimal && (c == '-' || c == '+')))
                break;
            m_pos++;
        }
        String s = m_text.substring(start, m_pos);
        try {
            if (decimal)
                return Double.valueOf(s);
            long l = Long.parseLong(s);
            // Integers that fit an int become Integer and larger ones become Long, so 3000000000
            // gives a Long; values outside the long range fail to parse and become a
            // ParseException.
            return l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE ? (Object) Integer.valueOf((int) l) : Long.valueOf(l);
        }
        catch (NumberFormatException e) {
            throw error("invalid number " + s);
        }
    }
}
