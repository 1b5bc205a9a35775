/*
 * Operations interface for SBSignOnStatus; it declares no methods.
 */
package com.dranetor.erps.siebel.sso.connector;

public interface SBSignOnStatusOperations
{ 

} // interface SBSignOnStatusOperations
