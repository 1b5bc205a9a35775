package com.dranetor.celib.collections;

import java.util.Map;

/**
 * An object that carries a map of values local to it (e.g. per session).
 */
public interface ISupportObjectLocal
{
    /**
     * Returns the map of values belonging to this one object.
     */
    Map getObjectLocals();

    void setObjectLocals(Map objectLocals);
}
