/*
 * Binary relational node with type code 1, whose two argument slots are created empty at
 * construction and then read or written by position: left at index 0, right at index 1.
 */
package com.dranetor.celib.parser;

public class RelationalOperator extends AbstractOperator implements Operator
{
    public RelationalOperator(String value)
    {
        super(value, 2);
    }
    
    public int getType()
    {
        return 1;
    }
    
    public Object getLeftArgument()
    {
        return getArguments().get(0);
    }

    public void setLeftArgument(Object leftArgument)
    {
        getArguments().set(0, leftArgument);
    }

    public Object getRightArgument()
    {
        return getArguments().get(1);
    }

    public void setRightArgument(Object rightArgument)
    {
        getArguments().set(1, rightArgument);
    }
}
