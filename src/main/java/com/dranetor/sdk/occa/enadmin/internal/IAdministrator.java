package com.dranetor.sdk.occa.enadmin.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Administrator interface. 
 */
public interface IAdministrator
{

    /**
     * Returns the name of the administrator
     * 
     * @return Returns the name of the administrator
     */
    String getName();
    
    /**
     * This function returns the 'version' of the server.
     *
     * @return the 'version' of the server.
     * @throws SDKException
     */
    String getVersion() throws SDKException;

    /**
     * This function returns the names of the service ServiceAdmin objects.
     *
     * @return the names of the service ServiceAdmin objects.
     * @throws SDKException
     */
    String[] getServiceAdminNames() throws SDKException;


    /**
     * get ServiceAdmin Object
     *
     * @throws SDKException
     */
    IServiceAdmin getServiceAdmin() throws SDKException;
    
    
    /**
     * Method used to load service admin object based on the service name passed as the parameter.
     * @param name  Name of the service.
     * @throws SDKException
     */
        void loadServiceAdmin(String name)throws SDKException;
    

}
