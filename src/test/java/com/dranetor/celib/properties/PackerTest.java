/*
 * Round-trips PropertyBags through the URL packers. Each test packs a bag into a string,
 * initializes the matching unpacker with it, unpacks into a new bag and compares the two.
 * URLPacker is checked for escaping, value types and nesting. ObURLPacker is checked for its
 * leading class name and for values holding delimiters, and the two masks of pack are checked for
 * which properties get written.
 */
package com.dranetor.celib.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PackerTest
{
    private static PropertyBag sample()
    {
        PropertyBag bag = new PropertyBag();
        // The name mixes the characters URL encoding gives meaning to (&, =, %, space, +) with
        // non-ASCII letters, so each must be escaped and then restored.
        bag.setProperty("SI_NAME", "a&b=c%d e+f \u00e9\u4e2d");
        bag.setProperty("SI_COUNT", 42);
        bag.setProperty("SI_FLAG", true);
        bag.setProperty("SI_SIZE", 1234567890123L);
        // Two levels of nested bags check that packing and unpacking recurse.
        PropertyBag nested = bag.addPropertyBag("SI_NESTED", null).getPropertyBag();
        nested.setProperty("SI_NAME", "inner & more");
        nested.addPropertyBag("SI_DEEP", null).getPropertyBag().setProperty("SI_COUNT", 7);
        return bag;
    }

    private static void assertSameValues(PropertyBag expected, PropertyBag actual)
    {
        assertEquals(expected.size(), actual.size());
        for (Property p : expected.values()) {
            Property q = actual.getItem(p.getID());
            // Compares the bags recursively. Expected booleans are turned into 1 or 0 because that
            // is what the unpacked value must print as, and all other values compare by their
            // string form. A property missing from the copy fails with a NullPointerException on
            // q.
            if (p.isContainer())
                assertSameValues(p.getPropertyBag(), q.getPropertyBag());
            else
                assertEquals(String.valueOf(p.getValue() instanceof Boolean ? (p.getBoolean() ? "1" : "0") : p.getValue()),
                    String.valueOf(q.getValue()));
        }
    }

    @Test
    public void urlPackedBagUnpacksToEqualBag()
    {
        PropertyBag bag = sample();
        String packed = new URLPacker().pack(bag, 0, 0, true);
        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(packed);
        PropertyBag copy = new PropertyBag();
        copy.unpack(unpacker);

        assertSameValues(bag, copy);
        assertEquals("a&b=c%d e+f \u00e9\u4e2d", copy.getString("SI_NAME"));
        assertEquals(42, copy.getInt("SI_COUNT"));
        assertTrue(copy.getBoolean("SI_FLAG"));
        assertEquals(1234567890123L, copy.getLong("SI_SIZE"));
        assertEquals(7, copy.getPropertyBag("SI_NESTED").getPropertyBag("SI_DEEP").getInt("SI_COUNT"));
    }

    @Test
    public void obUrlPackedBagKeepsClassName()
    {
        PropertyBag bag = new PropertyBag();
        bag.setProperty(ObURLPacker.CLASS_NAME, "CacheServerReq");
        bag.setProperty("SI_NAME", "x/y.z");
        String packed = new ObURLPacker().pack(bag, 0, 0, true);
        // The packed form starts with the class name and a question mark, with the properties
        // after it.
        assertTrue(packed, packed.startsWith("CacheServerReq?"));
        ObURLUnpacker unpacker = new ObURLUnpacker();
        unpacker.initialize(packed);
        PropertyBag copy = new PropertyBag();
        copy.unpack(unpacker);
        assertEquals("CacheServerReq", copy.getString(ObURLPacker.CLASS_NAME));
        assertEquals("x/y.z", copy.getString("SI_NAME"));

        // the class name alone reads back too
        bag = new PropertyBag();
        bag.setProperty(ObURLPacker.CLASS_NAME, "CacheServerReq");
        // The unpacker is reused here, and initializing it again starts it on the new string.
        unpacker.initialize(new ObURLPacker().pack(bag, 0, 0, true));
        copy = new PropertyBag();
        copy.unpack(unpacker);
        assertEquals("CacheServerReq", copy.getString(ObURLPacker.CLASS_NAME));
    }

    @Test
    public void obUrlPackedValueWithDelimiterReadsBack()
    {
        PropertyBag bag = new PropertyBag();
        bag.setProperty("SI_NAME", "Sales & Marketing 100%");
        // A second property after the name means an unescaped & in the value would split it into a
        // wrong pair.
        bag.setProperty("SI_ID", 5);
        ObURLUnpacker unpacker = new ObURLUnpacker();
        unpacker.initialize(new ObURLPacker().pack(bag, 0, 0, true));
        PropertyBag copy = new PropertyBag();
        copy.unpack(unpacker);
        assertEquals("Sales & Marketing 100%", copy.getString("SI_NAME"));
    }

    @Test
    public void masksSelectThePackedProperties()
    {
        PropertyBag bag = new PropertyBag();
        bag.addItem("SI_KEEP", "k", 0);
        bag.addItem("SI_SECRET", "s", Property.NO_COPY_NO_COMMIT);
        // Clearing the changes after the adds leaves the setProperty below as the one change the
        // DIRTY mask is expected to select.
        bag.cleanupChanges();
        bag.setProperty("SI_KEEP", "changed");

        // With NO_COPY_NO_COMMIT in the third argument, the property carrying that flag is left
        // out. With DIRTY in the second argument, only the changed property is written, as a bare
        // name=value pair.
        String noSecret = new URLPacker().pack(bag, 0, Property.NO_COPY_NO_COMMIT, true);
        assertFalse(noSecret, noSecret.contains("SI_SECRET"));
        assertTrue(noSecret, noSecret.contains("SI_KEEP=changed"));
        String dirtyOnly = new URLPacker().pack(bag, Property.DIRTY, 0, true);
        assertEquals("SI_KEEP=changed", dirtyOnly);

        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(noSecret);
        PropertyBag copy = new PropertyBag();
        copy.unpack(unpacker);
        assertNull(copy.getItem("SI_SECRET"));
    }
}
