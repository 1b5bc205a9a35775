/*
 * Round-trips objects through XMLObjectSerializer, saving to an in-memory string and loading from
 * it, then compares what comes back field by field. One case is a property bag holding text with
 * XML special characters, numbers, a boolean, a date, a null entry, nested bags and parameter
 * values. Another is a parameter field whose state sits on the field and its superclasses. Loading
 * a document whose type attribute names a class that is not serializable must throw a
 * SAXException.
 */
package com.dranetor.xml.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;

import org.junit.Test;

import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterFieldRangeValue;
import com.dranetor.sdk.occa.report.data.RangeValueBoundType;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.PropertyBags;

public class XMLObjectSerializerTest
{
    /**
     * A second serializer instance does the load, so nothing kept inside the saving instance can
     * help the object come back.
     */
    private static Object roundTrip(IXMLSerializable obj) throws Exception
    {
        StringWriter out = new StringWriter();
        new XMLObjectSerializer().save(obj, out);
        return new XMLObjectSerializer().load(new StringReader(out.toString()));
    }

    @Test
    public void propertyBagWithNestedBagsAndValuesRoundTrips() throws Exception
    {
        PropertyBag bag = new PropertyBag();
        // Angle brackets, the ampersand and quotes must be escaped on save and restored on load.
        bag.putStringValue("Name", "a <b> & \"c\"");
        bag.putIntValue("Count", 3);
        bag.putBooleanValue("Flag", true);
        bag.put("When", new Date(1234567890000L));
        // A key with a null value must survive as a key, which the containsKey check below tells
        // apart from a missing key.
        bag.put("Missing", null);
        PropertyBags children = new PropertyBags();
        PropertyBag child = new PropertyBag();
        child.putStringValue("Table", "Orders");
        children.add(child);
        bag.put("Children", children);
        Values values = new Values();
        ParameterFieldDiscreteValue d = new ParameterFieldDiscreteValue();
        d.setValue(Double.valueOf(2.5));
        d.setDescription("two and a half");
        values.add(d);
        ParameterFieldRangeValue r = new ParameterFieldRangeValue();
        r.setBeginValue("A");
        r.setLowerBoundType(RangeValueBoundType.inclusive);
        // The end value is never set and the upper bound is noBound, so null is expected back for
        // the end value.
        r.setUpperBoundType(RangeValueBoundType.noBound);
        values.add(r);
        bag.put("Values", values);

        PropertyBag back = (PropertyBag) roundTrip(bag);

        assertEquals("a <b> & \"c\"", back.getStringValue("Name"));
        assertEquals(3, back.getIntValue("Count"));
        assertTrue(back.getBooleanValue("Flag"));
        assertEquals(new Date(1234567890000L), back.get("When"));
        assertTrue(back.containsKey("Missing"));
        assertNull(back.get("Missing"));
        assertEquals("Orders", ((PropertyBags) back.get("Children")).getPropertyBag(0).getStringValue("Table"));
        Values v = (Values) back.get("Values");
        assertEquals(2, v.size());
        assertEquals(Double.valueOf(2.5), ((ParameterFieldDiscreteValue) v.getValue(0)).getValue());
        assertEquals("two and a half", ((ParameterFieldDiscreteValue) v.getValue(0)).getDescription());
        assertEquals(RangeValueBoundType.inclusive, ((ParameterFieldRangeValue) v.getValue(1)).getLowerBoundType());
        assertNull(((ParameterFieldRangeValue) v.getValue(1)).getEndValue());
    }

    @Test
    public void fieldsOfAnObjectAndItsSuperclassesAreKept() throws Exception
    {
        ParameterField f = new ParameterField();
        f.setName("Country");
        f.setType(FieldValueType.stringField);
        f.setAllowMultiValue(true);
        f.setCurrentValues(new Values());
        // The no-value flag lives on the Values object nested inside the field, so this checks
        // that nested state is written too.
        f.getCurrentValues().setIsNoValue(true);

        ParameterField back = (ParameterField) roundTrip(f);

        assertEquals("Country", back.getName());
        assertEquals(FieldValueType.stringField, back.getType());
        assertTrue(back.getAllowMultiValue());
        assertTrue(back.getCurrentValues().getIsNoValue());
    }

    @Test
    public void aDocumentNamingAClassThatIsNotSerializableIsRefused() throws Exception
    {
        try
        {
            // java.io.File cannot implement IXMLSerializable, the type roundTrip takes, so a
            // document naming it must be refused.
            new XMLObjectSerializer().load(new StringReader("<X type=\"java.io.File\"/>"));
            // fail() throws an AssertionError rather than a SAXException, so if load returns, the
            // error passes the catch and fails the test.
            fail();
        }
        catch (org.xml.sax.SAXException expected)
        {
        }
    }
}
