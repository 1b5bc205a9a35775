package com.dranetor.sdk.occa.infostore;

import java.util.Locale;

/**
 * A right as the system knows it, with its localized description, category and collection.
 */
public interface IRightID extends IRightIDBase
{
    String getDescription(Locale locale);
    String getCategory(Locale locale);
    /**
     * Category and collection can also be resolved for a given object type.
     */
    String getCategory(Locale locale, Object obType);
    String getCollection(Locale locale);
    String getCollection(Locale locale, Object obType);
    int getCollectionID(Object obType);
}
