/*
 * Checks the two-way mapping between property names and integer IDs in PropertyIDs. Lookup ignores
 * case, and a name not yet known gets an ID that later lookups return again. Indexed names such as
 * SI_FILE3 count up from SI_FILE0 and are array IDs, and digits map to their own number. An ID
 * with no name is written as #n#, and toQueryString joins names with commas or gives * for null.
 */
package com.dranetor.sdk.properties.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dranetor.celib.properties.IDHelper;

import org.junit.Test;

public class PropertyIDsTest
{
    @Test
    public void namesMapToIDsAndBack()
    {
        assertEquals(PropertyIDs.SI_NAME, PropertyIDs.nameToID("SI_NAME"));
        assertEquals(PropertyIDs.SI_NAME, PropertyIDs.nameToID("si_name"));
        assertEquals("SI_NAME", PropertyIDs.idToName(PropertyIDs.SI_NAME));
        assertNotEquals(PropertyIDs.SI_NAME, PropertyIDs.SI_ID);
        // the constant may stand under another name than its own
        assertEquals("SI_FILEOP_ENCRYPT", PropertyIDs.idToName(PropertyIDs.SI_FILEOP_KEY));

        // The ID made for an unknown name is kept, so a repeated lookup returns it and idToName
        // gives the name back.
        Integer fresh = PropertyIDs.nameToID("SI_TEST_ONLY_PROPERTY");
        assertEquals(fresh, PropertyIDs.nameToID("SI_TEST_ONLY_PROPERTY"));
        assertEquals("SI_TEST_ONLY_PROPERTY", PropertyIDs.idToName(fresh));
        assertEquals("SI_NAME,SI_ID", PropertyIDs.toQueryString(new Integer[] { PropertyIDs.SI_NAME, PropertyIDs.SI_ID }));
        assertEquals("*", PropertyIDs.toQueryString(null));
    }

    @Test
    public void indexedAndNumericNames()
    {
        Integer file3 = PropertyIDs.nameToID("SI_FILE3");
        assertEquals(PropertyIDs.SI_FILE0.intValue() + 3, file3.intValue());
        assertTrue(IDHelper.isArray(file3.intValue()));
        assertEquals("SI_FILE3", PropertyIDs.idToName(file3));

        assertEquals(Integer.valueOf(5), PropertyIDs.nameToID("5"));
        assertEquals("5", PropertyIDs.idToName(5));

        // a wire id without a name travels as #n#
        Integer unnamed = Integer.valueOf(IDHelper.toRegular(777));
        assertEquals("#777#", PropertyIDs.idToName(unnamed));
        assertEquals(unnamed, PropertyIDs.nameToID("#777#"));
    }
}
