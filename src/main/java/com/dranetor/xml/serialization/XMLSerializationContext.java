package com.dranetor.xml.serialization;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.xml.sax.Attributes;

/**
 * State of one save or load: the save options, and the member-wise storing of objects that keep
 * no layout of their own (a collection's items, a map's entries, else the object's fields).
 */
public class XMLSerializationContext
{
    static final String TAG_ITEM = "Item";
    static final String TAG_ENTRY = "Entry";
    static final String ATTR_KEY = "key";
    static final String ATTR_KEY_TYPE = "ktype";

    private final SaveOption m_saveOption;

    public XMLSerializationContext(SaveOption saveOption)
    {
        // A null option set falls back to a fresh SaveOption, so getSaveOption never returns null.
        m_saveOption = saveOption == null ? new SaveOption() : saveOption;
    }

    public SaveOption getSaveOption()
    {
        return m_saveOption;
    }

    /**
     * Writes obj's items, entries or fields as child elements. obj must not be null. With no
     * context, null members are always written.
     */
    static void saveMembers(Object obj, XMLWriter writer, XMLSerializationContext context) throws IOException
    {
        boolean excludeNull = context != null && context.getSaveOption().getExcludeNullObjects();
        if (obj instanceof Collection)
        {
            for (Object item : (Collection) obj)
                writer.writeObjectElement(TAG_ITEM, item, null, context);
        }
        else if (obj instanceof Map)
        {
            for (Object o : ((Map) obj).entrySet())
            {
                Map.Entry e = (Map.Entry) o;
                Properties attrs = new Properties();
                // The key goes into an attribute. Its type goes into ktype, which is only written
                // for non-string keys.
                attrs.setProperty(ATTR_KEY, XMLConverter.toXML(e.getKey()));
                String keyType = XMLConverter.getValueType(e.getKey());
                if (keyType != null && !keyType.equals("string"))
                    attrs.setProperty(ATTR_KEY_TYPE, keyType);
                // With null objects excluded, an entry with a null value is dropped, key and all.
                if (e.getValue() != null || !excludeNull)
                    writer.writeObjectElement(TAG_ENTRY, e.getValue(), attrs, context);
            }
        }
        // This also runs for collections and maps. fields() stops at java.* classes, so a JDK
        // collection adds nothing here, while a user subclass also stores its own fields.
        for (Field f : fields(obj.getClass()))
        {
            try
            {
                Object v = f.get(obj);
                if (v != null || !excludeNull)
                    writer.writeObjectElement(f.getName(), v, null, context);
            }
            catch (IllegalAccessException e)
            {
                throw new IOException(e.toString());
            }
        }
    }

    /** Stores a member read for the element eleName into obj. */
    static void setMember(Object obj, String eleName, Attributes attrs, Object value)
    {
        // Item and Entry only mean an element of a collection or map. On other objects these names
        // are looked up as fields.
        if (obj instanceof Collection && TAG_ITEM.equals(eleName))
        {
            ((Collection) obj).add(value);
            return;
        }
        if (obj instanceof Map && TAG_ENTRY.equals(eleName))
        {
            Object key = XMLConverter.fromXML(attrs.getValue(ATTR_KEY), attrs.getValue(ATTR_KEY_TYPE));
            ((Map) obj).put(key, value);
            return;
        }
        // An element that matches no field is ignored.
        for (Field f : fields(obj.getClass()))
        {
            if (f.getName().equals(eleName))
            {
                try
                {
                    // A null read for a primitive field is skipped, which leaves the field at its
                    // current value.
                    if (value != null || !f.getType().isPrimitive())
                        f.set(obj, value);
                }
                catch (IllegalAccessException | IllegalArgumentException e)
                {
                    // A value of the wrong type comes out as an IllegalArgumentException naming
                    // the element.
                    throw new IllegalArgumentException(eleName, e);
                }
                return;
            }
        }
    }

    private static List<Field> fields(Class c)
    {
        List<Field> result = new ArrayList<Field>();
        java.util.Set<String> names = new java.util.HashSet<String>();
        // Walks from the class up through its superclasses and stops at the first java.* class, so
        // JDK internals are never stored. Subclass fields come first, so a hidden field loses to
        // its subclass namesake.
        for (; c != null && !c.getName().startsWith("java."); c = c.getSuperclass())
        {
            for (Field f : c.getDeclaredFields())
            {
                int m = f.getModifiers();
                // a field hidden by a subclass field of the same name is not stored
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !names.add(f.getName()))
                    continue;
                // Lets private fields be read and set.
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }
}
