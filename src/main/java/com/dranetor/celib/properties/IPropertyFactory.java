package com.dranetor.celib.properties;

/**
 * Makes the properties and nested bags of a property bag.
 */
public interface IPropertyFactory
{
    Property makeProperty(Integer id, Object value, int changeFlag, PropertyBag container);

    /**
     * This is like the overload without rawtype, but it also takes the raw type of the value.
     */
    Property makeProperty(Integer id, Object value, int changeFlag, int rawtype, PropertyBag container);

    PropertyBag makePropertyBag();
}
