package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

import java.util.List;
import java.util.Locale;

/**
 * Processing details of an InfoObject, returned by IInfoObject.getProcessingInfo().
 */
public interface IProcessingInfo
{

    /**
     * Locales for which a run has been processed.
     */
    public List<Locale> getProcessedRunLocales() throws SDKException;

    /**
     * return the properties collection for this object
     * 
     * @return IProperties
     */
    IProperties properties();

}
