package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;

/**
 * IIdMLDescription
 *
 */
public interface IIdMLDescription extends IIdDescriptionPair
{
    /**
     * Get the description for this id
     *
     * @param locale The locale that the description is to be retrieved in.
     * @return the description String
     * @throws SDKException
     */
    public String getDescription(Locale locale) throws SDKException;
}
