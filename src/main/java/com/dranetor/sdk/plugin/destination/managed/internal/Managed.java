/*
 * Info object for a managed destination plugin, built by ManagedFactory through its
 * package-private constructor. Its session-based initialize always refuses with a
 * plugin-initialization error naming the program ID. getScheduleOptions gives callers the
 * settings: it finds or creates the schedule-options bag property and wraps it in a
 * ManagedOptions.
 */
package com.dranetor.sdk.plugin.destination.managed.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.destination.managed.IManaged;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class Managed extends AbstractInfoObject
    implements IManaged
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.destination.managed.internal.Managed");

    Managed()
    {
    }


    public void initialize(ISecuritySession session, IInfoObjects coll,
        ObjectID_Ex id, short type)
        throws SDKException
    {
        throw new SDKException.PluginInitialization(IManaged.PROGID);
    }

    public Object getScheduleOptions()
    {
        IProperty prop = getProperty(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
        if (prop == null)
        {
            // An empty bag property is added when none exists, so the returned options always
            // write into this object's properties.
            prop = properties().add(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, null, IProperty.BAG);
        }
        LOG.assertNotNull(prop, "failed to retrieve or create the schedule options bag");

        // Each call builds a new wrapper over the same bag, and a wrapper reads the packed flags
        // only when it is built.
        return new ManagedOptions((PropertyBag)prop.getValue());
    }
}
