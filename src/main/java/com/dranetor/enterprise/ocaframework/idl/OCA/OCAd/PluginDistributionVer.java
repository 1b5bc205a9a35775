/*
 * Object reference type that joins the version-aware plugin operations with the
 * PluginDistributionEx interface.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface PluginDistributionVer
    extends PluginDistributionVerOperations,
        PluginDistributionEx,
        IDLEntity
{
}
