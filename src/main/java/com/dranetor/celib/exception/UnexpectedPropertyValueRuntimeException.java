package com.dranetor.celib.exception;

/**
 * Thrown when a property holds a value of another form than the one asked for.
 */
public class UnexpectedPropertyValueRuntimeException extends CERuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * @param propertyName name of the property
     * @param value the value found
     */
    public UnexpectedPropertyValueRuntimeException(String propertyName, Object value)
    {
        // Parameter {0} is the name and {1} the value. String.valueOf turns a null value into
        // "null".
        super(new String[] { propertyName, String.valueOf(value) }, null);
    }
}
