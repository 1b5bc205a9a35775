package com.dranetor.enterprise.ocaframework;

/**
 * The property bag view the framework works with; FrameworkPropertyBag implements it on the
 * CELib property bag.
 */
public interface IPropertyBag
{
    /**
     * Ids are plain Objects; the interface fixes no id type.
     */
    IProperty getProperty(Object id);

    IPropertyBag getBag(Object id);

    IPropertyBag copyBag();

    String getString(Object id);

    int getInt(Object id);

    long getLong(Object id);

    boolean getBoolean(Object id);

    /**
     * Typed overloads for int, long and boolean sit beside this Object form.
     */
    void setProperty(Object id, Object value);

    void setProperty(Object id, int value);

    void setProperty(Object id, long value);

    void setProperty(Object id, boolean value);

    int size();
}
