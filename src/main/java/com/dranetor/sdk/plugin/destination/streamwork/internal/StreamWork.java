/*
 * Represents the StreamWork destination plugin object. unpack fills the inherited properties from
 * a wire object and then installs this instance's string handler on the resulting bag.
 * getScheduleOptions finds or creates the schedule-options sub-bag, gives it the same handler, and
 * wraps it in a StreamWorkOptions marked as client-side, so proxy writes through that wrapper are
 * refused.
 */
package com.dranetor.sdk.plugin.destination.streamwork.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.destination.streamwork.IStreamWork;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

// Referenced classes of package com.dranetor.sdk.plugin.destination.streamwork.internal:
//            StreamWorkOptions

class StreamWork extends AbstractInfoObject
    implements IStreamWork
{

    public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
        throws SDKException
    {
        // Every call fails with this error, whatever session, collection, id or type is passed.
        throw new SDKException.PluginInitialization("CrystalEnterprise.StreamWork");
    }

    public void unpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj)
    {
        // The handler is installed after the inherited unpack, so it applies to the bag as that
        // call leaves it.
        super.unpack(session, collection, obj);
        ((PropertyBag)properties()).setStringHandler(s_encrypter);
    }

    public Object getScheduleOptions()
    {
        IProperty pSchedule = getProperty(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
        // On first access an empty bag-typed schedule-options property is added, so later calls
        // find and reuse it.
        if(pSchedule == null)
            pSchedule = properties().add(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, null, IProperty.BAG);
        // The value is only checked for null; when it is null, no handler is set and the options
        // wrap a null bag.
        PropertyBag pBag = (PropertyBag)pSchedule.getValue();
        if(pBag != null)
            pBag.setStringHandler(s_encrypter);
        LOG.assertNotNull(pSchedule, "pSchedule is null.");
        StreamWorkOptions options = new StreamWorkOptions();
        // Passing false marks these as client-side options, so the four proxy setters on the
        // returned object throw InvalidOperation.
        options.initialize(pBag, false);
        return options;
    }

    StreamWork()
    {
        // Each instance gets its handler from the factory default; the same handler is installed
        // on both the object's bag and its schedule-options bag.
        s_encrypter = StringHandlerFactory.getDefaultStringHandler();
    }

    private StringHandler s_encrypter;
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.destination.streamwork.internal.StreamWork");

}
