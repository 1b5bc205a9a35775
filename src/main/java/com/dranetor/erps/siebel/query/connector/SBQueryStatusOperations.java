/*
 * Declares no operations; the status type offers only its constants and identity.
 */
package com.dranetor.erps.siebel.query.connector;

public interface SBQueryStatusOperations
{
}
