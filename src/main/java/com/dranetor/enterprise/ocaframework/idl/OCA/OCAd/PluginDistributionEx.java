/*
 * Plugin distribution object that also offers the platform-qualified operations of
 * PluginDistributionExOperations.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface PluginDistributionEx
    extends PluginDistributionExOperations,
        PluginDistribution,
        IDLEntity
{
}
