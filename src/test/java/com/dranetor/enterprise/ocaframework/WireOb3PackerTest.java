/*
 * Each test packs a PropertyBag to a string, starts the matching unpacker on it and unpacks into a
 * fresh bag. It then checks what came back against what went in.
 */
package com.dranetor.enterprise.ocaframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;

import org.junit.Test;

/**
 * A bag packed by WireOb3Packer reads back the same through WireOb3Unpacker (the in-props of
 * OSCAFactoryEx.newServiceEx travel this way): each value type, the flags, a nested bag, and
 * values holding the format's own separators; XRLPacker applies the clear and set masks to the flags.
 */
public class WireOb3PackerTest
{
    @Test
    public void packedBagUnpacksToTheSameValues()
    {
        PropertyBag bag = new PropertyBag();
        // The value holds commas, &, =, braces, % and a space. The property also carries a flag
        // bit that is checked again after the round trip.
        bag.addItem(PropertyIDs.SI_NAME, "a,b&c={d}% e", 0x00200000);
        // An empty string must survive as a property rather than be dropped, and it counts among
        // the six read back.
        bag.addItem(PropertyIDs.SI_SERVER_KIND, "", 0);
        bag.addItem(PropertyIDs.SI_TOTAL, Integer.valueOf(-17), 0);
        bag.addItem(PropertyIDs.SI_SERVER_IS_ALIVE, Boolean.TRUE, 0);
        // 1L << 40 is beyond int range, so a value narrowed to int on the way would fail the check
        // below.
        bag.addItem(PropertyIDs.SI_TIMESTAMP, Long.valueOf(1L << 40), 0);
        PropertyBag nested = bag.addPropertyBag(PropertyIDs.SI_CLUSTER_NAME, null).getPropertyBag();
        nested.addItem(PropertyIDs.SI_SERVER_NAME, "inner", 0);

        String packed = new WireOb3Packer().pack(bag, 0, 0, true);
        // Packed text of this format begins with 3: before the properties.
        assertTrue(packed.startsWith("3:"));

        WireOb3Unpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(packed);
        PropertyBag back = new PropertyBag();
        back.unpack(unpacker);

        assertEquals("a,b&c={d}% e", back.getString(PropertyIDs.SI_NAME));
        assertEquals(0x00200000, back.getItem(PropertyIDs.SI_NAME).getFlags() & 0x00200000);
        assertEquals("", back.getString(PropertyIDs.SI_SERVER_KIND));
        assertEquals(-17, back.getInt(PropertyIDs.SI_TOTAL));
        assertTrue(back.getBoolean(PropertyIDs.SI_SERVER_IS_ALIVE));
        assertEquals(1L << 40, back.getLong(PropertyIDs.SI_TIMESTAMP));
        assertEquals("inner", back.getPropertyBag(PropertyIDs.SI_CLUSTER_NAME).getString(PropertyIDs.SI_SERVER_NAME));
        // Six top-level properties come back: five values and the nested bag. The property inside
        // the nested bag is not counted here.
        assertEquals(6, back.size());
    }

    @Test
    public void emptyBagPacksToNothing()
    {
        // An empty bag packs to the empty string, and that string unpacks to an empty bag.
        assertEquals("", new WireOb3Packer().pack(new PropertyBag(), 0, 0, true));
        WireOb3Unpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize("");
        PropertyBag back = new PropertyBag();
        back.unpack(unpacker);
        assertEquals(0, back.size());
        assertNull(back.getItem(PropertyIDs.SI_NAME));
    }

    @Test
    public void xrlPackerClearsAndSetsTheMasksFlags()
    {
        PropertyBag bag = new PropertyBag();
        bag.addItem(PropertyIDs.SI_NAME, "report", Property.DIRTY);
        XRLUnpacker unpacker = new XRLUnpacker();
        // The two extra masks clear DIRTY and set HIDDEN on the packed property's flags, which the
        // asserts below read back.
        unpacker.initialize(new XRLPacker().pack(bag, 0, 0, true, Property.DIRTY, Property.HIDDEN));
        PropertyBag back = new PropertyBag();
        back.unpack(unpacker);
        assertEquals("report", back.getString(PropertyIDs.SI_NAME));
        assertEquals(0, back.getItem(PropertyIDs.SI_NAME).getFlags() & Property.DIRTY);
        assertEquals(Property.HIDDEN, back.getItem(PropertyIDs.SI_NAME).getFlags() & Property.HIDDEN);
    }
}
