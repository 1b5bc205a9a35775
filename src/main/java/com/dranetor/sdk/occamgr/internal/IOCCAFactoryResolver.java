package com.dranetor.sdk.occamgr.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * The IOCCAFactoryResolver interface provides an external service
 * for looking up the OCCA factory for the requested name.<br>.
 * 
 */
public interface IOCCAFactoryResolver
{

   /**
    * Returns the OCCA factory for the requested name.
    *
    * @param name OCCA factory name
    * @return an OCCA factory instance for the name.
    * @throws SDKException if the OCCA
    * factory could not be located.
    */
   Object getOCCAFactory(String name)
           throws SDKException;
};
