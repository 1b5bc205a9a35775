/*
 * Declares no operations, so PluginListener servants dispatch nothing.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

public interface PluginListenerOperations
{

}
