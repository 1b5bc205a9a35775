package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoStore;

/**
 * An interface that runs a program.  Used in
 * conjunction with IProgram.getProgramInterface().
 * 
 */
public interface IProgramBase {
    
    /**
     * Executes the program implemented by this object.    
     * 
     * @param enterpriseSession - the enterprise session.
     * @param infoStore the InfoStore.
     * @param args the arguments (representing CGI variables).
     * @exception SDKException thrown if an exception occurs during the running of the program.
     */
    public void run( 
        IEnterpriseSession enterpriseSession,    
        IInfoStore infoStore,
        String[] args)
        throws SDKException;

}
