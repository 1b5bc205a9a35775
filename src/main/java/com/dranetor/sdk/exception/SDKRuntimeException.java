/*
 * Holds a message-parameter array that is passed to CERuntimeException and returned by getParams,
 * with nested subclasses for specific runtime failures. Most subclasses build that array from
 * their arguments, turning numbers into strings and integer property IDs into names through
 * PropertyIDs.idToName. The static checkPositive and checkRange helpers validate a value and throw
 * UnexpectedValue or OutOfRange. UnexpectedCause fills its single parameter slot from its cause
 * each time a message is requested, and only then delegates to the superclass formatting.
 */
package com.dranetor.sdk.exception;

import com.dranetor.celib.exception.CERuntimeException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

/**
 * Base Runtime exception for SDK errors
 */
public class SDKRuntimeException extends CERuntimeException
{
    protected SDKRuntimeException(String[] messages, Throwable cause)
    {
        super(messages, cause);
        // The same array reference is kept here, so writes into the array returned by getParams,
        // as UnexpectedCause makes, are seen by later reads.
        m_messages = messages;
    }

    /**
     * Parameters of this exception
     * 
     * @return parameters of this exception
     */
    public String[] getParams()
    {
        // Returns the stored array itself, not a copy; it is null for Unexpected, SetInherited and
        // InvalidOperation, which pass null messages.
        return m_messages;
    }

    private String[] m_messages;
    private static final String RESOURCE_ID = "com/dranetor/sdk/exception/SDKRuntimeExceptionResources";

    public static void checkPositive(Integer propId, int value)
    {
        // Zero fails as well as negatives: checkPositive(id, 0) throws UnexpectedValue carrying
        // the property name and "0".
        if (value <= 0)
        {
            throw new UnexpectedValue(propId, value);
        }

    }

    public static void checkRange(Integer propId, double value, double lowerbound, double upperbound)
    {
        // Both bounds are inclusive: checkRange(id, 5.0, 1.0, 5.0) passes, while 5.1 throws
        // OutOfRange.
        if ((value < lowerbound) || (value > upperbound))
        {
            throw new OutOfRange(propId, value, lowerbound, upperbound);
        }
    }

    public static void checkRange(Integer propId, int value, int lowerbound, int upperbound)
    {
        // Integer overload with the same inclusive bounds, so checkRange(id, 6, 1, 5) throws and 1
        // or 5 pass.
        if ((value < lowerbound) || (value > upperbound))
        {
            throw new OutOfRange(propId, value, lowerbound, upperbound);
        }
    }

    public String getDetail()
    {
        return getDetailMessage();
    }

    /**
     * Returns the detail message string of this throwable object.
     * 
     * @param lc The locale in which to load an exception message.
     * @return the detail message string of this throwable object.
     */
    public String getDetailMessage(Locale lc)
    {
        return super.getDetailMessage(lc);
    }

    // derived classes
    public static class PropertyNotFound extends SDKRuntimeException
    {
        public PropertyNotFound(String propname)
        {
            super(new String[] { propname }, null);
        }

        public PropertyNotFound(Integer id)
        {
            // Resolves the numeric ID to its property name and reuses the String constructor, so
            // both forms produce the same one-element array.
            this(PropertyIDs.idToName(id));
        }
    }

    // Unexpected()
    public static class Unexpected extends SDKRuntimeException
    {
        public Unexpected(Exception cause)
        {
            super(null, cause);
        }

        public Unexpected()
        {
            super(null, null);
        }
    }

    // UnexpectedCause()
    public static class UnexpectedCause extends SDKRuntimeException
    {
        public UnexpectedCause(Exception cause)
        {
            // A one-element array with a null slot that getMessage and getDetailMessage overwrite
            // with the cause's text before formatting.
            super(new String[] { null }, cause);
        }

        public String getMessage(Locale locale)
        {
            Throwable e = this.getCause();
            String Pars[] = getParams();
            // With a null cause the slot keeps its earlier value, null on first use.
            if (e != null)
            {
                // An SDKException cause supplies its message in the requested locale; any other
                // Throwable supplies its locale-independent getMessage().
                if (e instanceof SDKException)
                {
                    Pars[0] = ((SDKException) e).getMessage(locale);
                }
                else
                {
                    Pars[0] = e.getMessage();
                }
            }
            // Delegates only after the slot is filled, so the superclass formats with the cause's
            // current text.
            return super.getMessage(locale);
        }

        public String getDetailMessage(Locale locale)
        {
            // Repeats the same slot filling as getMessage, because the detail message may be
            // requested without getMessage being called first.
            Throwable e = this.getCause();
            String Pars[] = getParams();
            if (e != null)
            {
                if (e instanceof SDKException)
                {
                    Pars[0] = ((SDKException) e).getMessage(locale);
                }
                else
                {
                    Pars[0] = e.getMessage();
                }
            }
            return super.getDetailMessage(locale);
        }
    }

    // UnexpectedValue()
    public static class UnexpectedValue extends SDKRuntimeException
    {
        public UnexpectedValue(String property, String value)
        {
            super(new String[] { property, value }, null);
        }

        public UnexpectedValue(String property, int value)
        {
            // The int becomes its decimal string, so value 42 is stored as "42".
            super(new String[] { property, Integer.toString(value) }, null);
        }

        public UnexpectedValue(Integer propID, String value)
        {
            this(PropertyIDs.idToName(propID), value);
        }

        public UnexpectedValue(Integer propID, int value)
        {
            this(PropertyIDs.idToName(propID), value);
        }
    }

    // ContradictingValues()
    public static class ContradictingValues extends SDKRuntimeException
    {
        public ContradictingValues(String prop1, String propValue1, String prop2, String propValue2)
        {
            // Parameters are stored in the order prop1, value1, prop2, value2.
            super(new String[] { prop1, propValue1, prop2, propValue2 }, null);
        }

        public ContradictingValues(Integer propId1, String propValue1, Integer propId2, String propValue2)
        {
            this(PropertyIDs.idToName(propId1), propValue1,
                    PropertyIDs.idToName(propId2), propValue2);
        }
    }

    // ObjectNotFound()
    public static class ObjectNotFound extends SDKRuntimeException
    {
        public ObjectNotFound(int id)
        {
            this(id, null);
        }

        public ObjectNotFound(int id, Throwable e)
        {
            super(new String[] { Integer.toString(id) }, e);
        }
    }

    public static class OutOfRange extends SDKRuntimeException
    {
        public OutOfRange(Integer propId, int invalidValue, int lowerBound, int upperBound)
        {
            // This order puts the invalid value first and the property name second, unlike
            // UnexpectedValue, followed by lower and upper bounds.
            super(new String[] { Integer.toString(invalidValue), PropertyIDs.idToName(propId),
                    Integer.toString(lowerBound), Integer.toString(upperBound) }, null);
        }

        public OutOfRange(Integer propId, double invalidValue, double lowerBound, double upperBound)
        {
            // Double.toString always shows a fraction, so a bound of 10 appears as "10.0".
            super(new String[] { Double.toString(invalidValue), PropertyIDs.idToName(propId),
                    Double.toString(lowerBound), Double.toString(upperBound) }, null);
        }
    }

    public static class UndefinedValue extends SDKRuntimeException
    {
        public UndefinedValue(int invalidValue, String interfaceName)
        {
            super(new String[] { Integer.toString(invalidValue), interfaceName }, null);
        }
    }

    public static class SetInherited extends SDKRuntimeException
    {
        public SetInherited()
        {
            super(null, null);
        }
    }

    public static class InvalidOperation extends SDKRuntimeException
    {
        public InvalidOperation()
        {
            super(null, null);
        }
    }

    public static class DeprecatedMethodAccessed extends SDKRuntimeException
    {
        public DeprecatedMethodAccessed(String deprecated, String newMethod)
        {
            super(new String[] { deprecated, newMethod }, null);
        }
    }

    /**
     * No appInfo object found that distribute this Document.
     */
    public static class PublicationDocumentNotFound extends SDKRuntimeException
    {
        /**
         * @param documentID
         */
        public PublicationDocumentNotFound(int documentID)
        {
            // The document ID becomes the single message parameter.
            super(new String[] { String.valueOf(documentID) }, null);
        }
    }
}
