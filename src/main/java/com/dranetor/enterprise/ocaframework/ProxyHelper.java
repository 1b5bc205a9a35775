package com.dranetor.enterprise.ocaframework;

import java.lang.reflect.Method;

/**
 * Looks up the Methods the generated proxies hand to their IProxyHandler.
 */
public class ProxyHelper
{
    private ProxyHelper()
    {
    }

    /**
     * Returns the public method of the class with the given name and parameter types; null
     * parameter types select the method without parameters.
     */
    public static Method method(Class cls, String name, Class[] params)
    {
        try {
            // getMethod finds public methods only, inherited ones included.
            return cls.getMethod(name, params == null ? new Class[0] : params);
        } catch (NoSuchMethodException e) {
            // Rethrown unchecked; the message names the class and the method that was not found.
            throw new IllegalArgumentException(cls.getName() + "." + name + ": " + e.getMessage());
        }
    }
}
