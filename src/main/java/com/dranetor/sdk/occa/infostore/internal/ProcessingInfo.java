package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.multilingual.fallback.LocaleConversion;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Processing information of an infoobject, backed by a property bag.
 */
class ProcessingInfo implements IProcessingInfo
{
    //---------------------------------------------------------------
    //                 member data
    //---------------------------------------------------------------

    /**
     * the bag that holds the processing information.
     */
    private final SDKPropertyBag m_bag;

    //---------------------------------------------------------------
    //                 constructors
    //---------------------------------------------------------------

    /**
     * constructor. Uses the given property bag to hold the processing
     * information.
     * @param propBag the backing property bag
     */
    public ProcessingInfo(SDKPropertyBag propBag)
    {
        this.m_bag = propBag;
    }  // end constructor





    //---------------------------------------------------------------
    //                 getter/setter methods
    //---------------------------------------------------------------

    /**
     * returns the run locales that were processed, built from the
     * si_run_locales and si_processed_locales properties.
     *
     * @exception  SDKException.PropertyNotFound - If either locale property is missing
     * @exception  SDKException.Unexpected - If the locale properties are inconsistent
     *
     * @return The List of locales the objects were run in.
     */
    @Override
    public List<Locale> getProcessedRunLocales() throws SDKException
    {
        // Both locale properties must hold the same number of entries, paired by index.
        List<Locale> processedRunLocales = new ArrayList<Locale>();

        IProperty runLocalesProp = properties().getProperty(PropertyIDs.SI_RUN_LOCALES);

        // Load the SI_RUN_LOCALES into an array
        if (runLocalesProp == null) {
            throw new SDKException.PropertyNotFound("SI_RUN_LOCALES");
        }
        PropertyArrayHelper runLocales =
            new PropertyArrayHelper((PropertyBag)runLocalesProp.getValue(), PropertyIDs.SI_TOTAL, new Integer(0));

        int numOfRunLocales = runLocales.size();

        IProperty processedLocalesProp = properties().getProperty(PropertyIDs.SI_PROCESSED_LOCALES);

        // Load the SI_PROCESSED_LOCALES into an array
        if (processedLocalesProp == null) {
            throw new SDKException.PropertyNotFound("SI_PROCESSED_LOCALES");
        }

        PropertyArrayHelper processedLocales =
            new PropertyArrayHelper((PropertyBag)processedLocalesProp.getValue(), PropertyIDs.SI_TOTAL, new Integer(0));

        int numOfProcessedLocales = processedLocales.size();

        if (numOfRunLocales != numOfProcessedLocales) {
            //Properties corruption !!
            throw new SDKException.Unexpected();
        }

        for (int i = 0; i < numOfRunLocales; i++)
        {
            String runLocale = (String)runLocales.get(i);
            String processedLocale = (String)processedLocales.get(i);

            Locale processedRunLocale = null;
            // An empty run locale means the data is corrupt. An empty processed locale means that
            // entry is skipped.
            if (runLocale.trim().length() == 0) {
                //Invalid property value!
                throw new SDKException.Unexpected();
            }
            else if (runLocale.equalsIgnoreCase("default")&& processedLocale.trim().length() > 0) {
                processedRunLocale = LocaleConversion.toJavaLocale(processedLocale);
            }
            else if (processedLocale.trim().length() > 0)
            {
                processedRunLocale = LocaleConversion.toJavaLocale(runLocale);
            }
            if (processedRunLocale != null) {
                processedRunLocales.add(processedRunLocale);
            }

        }
        return processedRunLocales;
    }

    /**
    * Returns a properties object for the object.
    * @return the backing property bag.
    */
    @Override
    public IProperties properties()
    {
        return m_bag;
    } // end properties

    //---------------------------------------------------------------
    //                 property bag delegation
    //---------------------------------------------------------------

    /**
     * merges the given bag.
     * @param base  the bag to merge
     */
    public void merge(IBagUnpacker base)
    {
        m_bag.merge(base);
    } // end merge


    /**
    * merges the given bag.
    * @param base     the bag to merge
    * @param sync     passed through to the backing bag's merge
    * @param propsFollowNestedBagMergeWhenNoDetail  passed through to the backing bag's merge
    */
    public void merge(IBagUnpacker base, boolean sync, boolean propsFollowNestedBagMergeWhenNoDetail)
    {
        m_bag.merge(base, sync, propsFollowNestedBagMergeWhenNoDetail);
    } // end merge

    /**
     * Sets the string handler of the backing bag.
     * @param stringHandler  the new string handler.
     */
    public void setStringHandler(StringHandler stringHandler)
    {
        m_bag.setStringHandler(stringHandler);
    } // end setStringHandler

    /**
     * cleans up the changes of the backing bag.
     */
    public void cleanupChanges()
    {
        m_bag.cleanupChanges();
    } // end cleanupChanges

    /**
     * unpacks the given bag into the backing bag.
     */
    public void unpack(IBagUnpacker base)
    {
        m_bag.unpack(base);
    } // end unpack

    /**
     * Marks all the properties within this bag dirty, (ie. requires
     * reserialization).
     */
    public void touchAll()
    {
        m_bag.touchAll();
    }

    /**
     * Returns the backing property bag.
    */
    public SDKPropertyBag getProcessingInfoBag()
    {
        return m_bag;
    } //end getProcessingInfoBag

    /**
     * determines whether the backing property bag has changed.
     * @return Whether the underlying property bag is marked dirty.
     */
    protected boolean isDirty()
    {
       return m_bag.isDirty();
    } // end isDirty
} // end class ProcessingInfo
