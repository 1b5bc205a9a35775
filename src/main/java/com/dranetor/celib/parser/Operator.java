package com.dranetor.celib.parser;

import java.util.List;

/**
 * A node of a parsed expression: an operator or function with its arguments (nodes or values).
 */
public interface Operator
{
    /** @return 0 for a function call, 1 for a relational operator, -1 for a reserved word */
    int getType();

    /** @return the operator or function name */
    String getValue();

    /** @return the arguments */
    List getArguments();
}
