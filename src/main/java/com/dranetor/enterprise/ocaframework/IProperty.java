package com.dranetor.enterprise.ocaframework;

/**
 * A property of an IPropertyBag.
 */
public interface IProperty
{
    /**
     * The value comes back as Object; this interface has no typed getters.
     */
    Object getValue();
}
