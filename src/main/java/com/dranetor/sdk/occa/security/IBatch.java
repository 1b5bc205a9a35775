/*
 * Declares batching calls that return int codes: three batch overloads, plus commit and rollback.
 */
package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.exception.SDKException;

public interface IBatch
{
    int commit() throws SDKException;
    int rollback() throws SDKException;	
	
    int batch() throws SDKException;	
			
    int batch(boolean options) throws SDKException;	
    
    int batch(CacheModes cacheMode) throws SDKException;
    
}
