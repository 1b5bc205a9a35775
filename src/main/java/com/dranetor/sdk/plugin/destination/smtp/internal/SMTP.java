package com.dranetor.sdk.plugin.destination.smtp.internal;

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
import com.dranetor.sdk.plugin.destination.smtp.ISMTP;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Implementation of the SMTP InfoObject which identifies the SMTP desination plugin.
 */
class SMTP extends AbstractInfoObject
implements ISMTP
{
    // ----- Nested Types -----

    // ----- Member Data -----

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.destination.smtp.internal.SMTP");

    // ----- Member Data -----

    static final String DUMMY_PASSWORD = "********";

    // string handler set on the property bags of this object
     private StringHandler s_encrypter = StringHandlerFactory.getDefaultStringHandler();

    // ----- Constructors -----

    // ----- Method Implementation -----

    /**
     * Initialization is not supported for this plugin; always throws.
     */
    @Override
    public void initialize(final ISecuritySession session, final IInfoObjects coll,
                           final ObjectID_Ex id, final short type) throws SDKException
    {
        // This object is only ever built through unpack, so direct initialization is refused.
        throw new SDKException.PluginInitialization("CrystalEnterprise.Smtp");
    }

    /**
     * This method unpacks the IPropertyBag into a collection
     */
    @Override
    public void unpack(final ISecuritySession session, final IInfoObjects coll,
            final info_wire_ob3 wire3) 
    {
        // The string handler is set after the base unpack so it applies to the bag that unpack
        // filled in.
        super.unpack(session, coll, wire3);
        ((PropertyBag) this.properties()).setStringHandler(s_encrypter);
    }

    // ----- Interface Implementation -----

    /**
     * Get the SMTP scheduling options for this SMTP Destination plug-in.
     * The options property is created if none exists yet.
     */
    @Override
    public Object getScheduleOptions()
    {
        IProperty pSchedule;

        // if this is a new object, create option property...
        pSchedule = this.getProperty (PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
        // A missing options property means a new object; it is created empty so callers always get
        // an options object.
        if (pSchedule == null){
            pSchedule = this.properties().add(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, null, IProperty.BAG);
        }

        // create the schedule options value bag...
        PropertyBag pbScheduleOptions = (PropertyBag) pSchedule.getValue();

        // The value may still be null, in which case no handler is set and SMTPOptions gets null.
        if (pbScheduleOptions != null) {
            // dump in the crypto handler
            pbScheduleOptions.setStringHandler(s_encrypter);
        }

        // create the schedule options object...
        IProperty p = pSchedule;
        // Assertion only; pSchedule is never null at this point after the create step above.
        LOG.assertNotNull(p, "pSchedule is null.");

        // ...and return it
        SMTPOptions smtpOptions = new SMTPOptions();
        // Each call builds a new SMTPOptions over the same bag, so separate calls share stored
        // values.
        smtpOptions.initialize(pbScheduleOptions);
        return smtpOptions;

    }

}
