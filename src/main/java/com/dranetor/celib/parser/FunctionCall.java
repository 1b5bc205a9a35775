/*
 * Function-call node with type code 0 whose argument list is replaced wholesale by setArgs.
 */
package com.dranetor.celib.parser;

import java.util.List;

public class FunctionCall extends AbstractOperator implements Operator
{
    public FunctionCall(String name)
    {
        super(name);
    }

    public int getType()
    {
        return 0;
    }

    public void setArgs(List args)
    {
        clearArgs();
        addAll(args);
    }
}
