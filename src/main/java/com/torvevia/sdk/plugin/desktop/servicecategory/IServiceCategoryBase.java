package com.torvevia.sdk.plugin.desktop.servicecategory;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;
import java.util.Set;

public interface IServiceCategoryBase {

    /**
     * TYPEID, KIND and PROGID name the same type; PROGID is used when rejecting a new category at
     * commit.
     */
    int TYPEID = 61;
    String KIND = "ServiceCategory";
    String PROGID = "CrystalEnterprise.ServiceCategory";
    
    /**
    * Gets the localized category description.
    * 
    * @param locale - the locale to use for the localized description.
    * @return the localized category description.
    * @throws SDKException -
    *             PropertyNotFound(SI_ML_DESCRIPTION) -
    *             the description could not be read.
    */
    public String getDescription(Locale locale) throws SDKException;
    
    /**
    * A set of all available services. These abstract services may be hosted by
    * more than one instance of a SERVER_SERVICE.
    * <p>
    * <b>Java type:</b> com.dranetor.sdk.occa.infostore.internal.ObjectRelatives
    * 
    * @return the members of the category
    * @throws SDKException if the members cannot be read.
    */
    public Set getMembers() throws SDKException;

}
