package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.properties.IProperties;

import java.util.Locale;

/**
 * An object run by a job server, which reports its errors in a property bag.
 */
public interface ISupportJobServer
{
    /**
     * Builds the error text for the given locale from the error bag.
     */
    String formatJobServerError(Locale locale, IProperties errorBag);
}
