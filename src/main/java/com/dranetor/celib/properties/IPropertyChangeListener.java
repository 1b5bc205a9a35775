package com.dranetor.celib.properties;

/**
 * Told when a property of a bag changes.
 */
public interface IPropertyChangeListener
{
    /**
     * Only the changed property is passed, not its previous value.
     */
    void propertyChange(Property changed);
}
