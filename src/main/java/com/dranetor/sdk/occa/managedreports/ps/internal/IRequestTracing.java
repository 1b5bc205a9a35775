package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 *  This interface contains the method for setting the
 *  requestTracingID. 
 * 
 */
public interface IRequestTracing
{
   /**
    * Set the  context instance's requestTracingID
    * @param i_requestTracingID  the new requestTracingID
    */
   void setRequestTracingID(String i_requestTracingID);
}
