/*
 * Object reference type for the listener passed to the download operations, combining the listener
 * operations with the base CORBA Object interface.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface PluginListener
    extends PluginListenerOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
