package com.dranetor.sdk.occa.enadmin.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAServiceAdmin;
import com.dranetor.sdk.occa.enadmin.IServerGeneralMetrics;

/**
 * The general metrics of a server: the live service admin when the server answers, else the
 * stored metrics bag alone.
 */
public class ServerGeneralMetrics extends ServiceAdmin implements IServerGeneralMetrics
{
    public ServerGeneralMetrics(OCAServiceAdmin ocaServiceAdmin, PropertyBag metrics)
    {
        // Both the live admin and the stored metrics bag go to ServiceAdmin; this class adds
        // nothing else.
        super(ocaServiceAdmin, metrics);
    }
}
