package com.torvevia.foundation.exception;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * An exception whose messages are localized and which can be handed between processes in
 * serialized form (see {@link #serialize()} and {@link Factory#deserialize(String)}).
 */
public interface IException
{
    /** @return the error code shown to users, or null when there is none */
    String getErrorCodeString();

    /** @return the message in the given locale */
    String getMessage(Locale locale);

    /** @return the message with the details of the causes in the given locale */
    String getDetailMessage(Locale locale);

    /** @return this exception in a form {@link Factory#deserialize(String)} reads back */
    String serialize();

    /**
     * Writes and reads the serialized form of exceptions: Java serialization, Base64 encoded.
     */
    public static final class Factory
    {
        /**
         * Admits only the classes the serialized form of an exception holds: throwables with their
         * stack traces, strings, boxed numbers, enums, collections of these, the platform's own
         * classes (message parameters, error details) and arrays of these.
         */
        private static final ObjectInputFilter EXCEPTION_CLASSES = info -> {
            Class<?> c = info.serialClass();
            while (c != null && c.isArray())
                c = c.getComponentType();
            if (c == null)
                return ObjectInputFilter.Status.UNDECIDED;
            String name = c.getName();
            boolean admitted = c.isPrimitive() || c == Object.class || Throwable.class.isAssignableFrom(c)
                    || c == StackTraceElement.class || c == String.class || c == Boolean.class || c == Character.class
                    || (Number.class.isAssignableFrom(c) && name.startsWith("java.lang.")) || c.isEnum() || c == Enum.class
                    || (name.startsWith("java.util.") && (Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)))
                    || name.startsWith("com.dranetor.") || name.startsWith("com.torvevia.") || name.startsWith("OCA.");
            return admitted ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED;
        };

        private Factory()
        {
        }

        public static String serialize(Throwable t)
        {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(t);
                out.close();
                return Base64.getEncoder().encodeToString(bytes.toByteArray());
            }
            catch (IOException e) {
                throw new IllegalStateException("cannot serialize " + t.getClass().getName(), e);
            }
        }

        public static Throwable deserialize(String serialized) throws IOException, ClassNotFoundException
        {
            if (serialized == null || serialized.length() == 0)
                throw new IOException("no serialized exception");
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(serialized.trim());
            }
            catch (IllegalArgumentException e) {
                throw new IOException("not a serialized exception", e);
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            in.setObjectInputFilter(EXCEPTION_CLASSES);
            try {
                Object o = in.readObject();
                if (!(o instanceof Throwable))
                    throw new IOException("not a serialized exception: " + (o == null ? null : o.getClass().getName()));
                return (Throwable) o;
            }
            finally {
                in.close();
            }
        }
    }
}
