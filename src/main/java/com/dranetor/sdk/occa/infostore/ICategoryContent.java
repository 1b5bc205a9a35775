package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * An object that can be placed in corporate and personal categories.
 */
public interface ICategoryContent
{
    /**
     * These are raw sets, so this interface does not fix the element type.
     */
    Set getCorporateCategories() throws SDKException;

    Set getPersonalCategories() throws SDKException;
}
