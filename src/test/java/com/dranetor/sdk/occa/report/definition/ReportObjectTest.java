package com.dranetor.sdk.occa.report.definition;

import static org.junit.Assert.assertEquals;

import com.dranetor.sdk.occa.report.data.FieldValueType;

import org.junit.Test;

/**
 * A report object's copy, shallow and deep, keeps the data of its own kind: a field object's data
 * source and value type, a text object's text.
 */
public class ReportObjectTest
{
    @Test
    public void copyKeepsTheDataOfItsKind() throws Exception
    {
        FieldObject field = new FieldObject();
        field.setName("Field1");
        field.setDataSource("{Customer.Name}");
        field.setFieldValueType(FieldValueType.stringField);
        TextObject text = new TextObject();
        text.setText("Sales by region");

        for (boolean deep : new boolean[] { false, true })
        {
            FieldObject fieldCopy = (FieldObject) field.clone(deep);
            assertEquals("Field1", fieldCopy.getName());
            assertEquals("{Customer.Name}", fieldCopy.getDataSource());
            assertEquals(FieldValueType.stringField, fieldCopy.getFieldValueType());
            assertEquals("Sales by region", ((TextObject) text.clone(deep)).getText());
        }
    }
}
