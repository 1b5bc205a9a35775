/*
 * Operations a service admin offers: its name, lists of available metric, parameter and
 * parameter-object names, and lookups of values by name, each able to raise oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAa;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.Any;

public interface OCAServiceAdminOperations
{
    String getName()
        throws oca_abuse;

    String[] getAvailableMetrics()
        throws oca_abuse;

    /**
     * The result is an Any, so each metric value carries its own TypeCode.
     */
    Any getMetric(
        String name)
        throws oca_abuse;

    property[] getNVMetrics(
        String[] names)
        throws oca_abuse;

    String[] getAvailableParameters()
        throws oca_abuse;

    property[] getNVParams(
        String[] names)
        throws oca_abuse;

    String[] getAvailableParamObjs()
        throws oca_abuse;

    Any getParamObj(
        String name)
        throws oca_abuse;
}
