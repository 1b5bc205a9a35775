/*
 * Checks the audit OCCA against the server that StandInLogon connects to. Setup picks the
 * administration tool's application object as the event source and enables the run event in the
 * AuditEventInfo2 settings; it commits that change, so every test sees it. Each test builds a
 * fresh Audit bound to that source, and TransportServant's event list shows what reached the
 * server's audit service.
 */
package com.dranetor.sdk.occa.audit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.audit.CeAuditEvents2;
import com.dranetor.sdk.occa.audit.IAudit;
import com.dranetor.sdk.occa.audit.IAuditAdmin;
import com.dranetor.sdk.occa.audit.IEventObjects;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.standin.cms.TransportServant;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvent;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEventInfo;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Audit events of an event source of the server stand-in whose audit settings (its
 * AuditEventInfo2 object) enable the run event only: the enabled event is sent to the server's
 * audit proxy service, a disabled one is reported, an unsupported one refused; a detail that an
 * event supports is needed.
 */
public class AuditTest
{
    private static String s_sourceCUID;

    @BeforeClass
    public static void sourceAndSettings() throws Exception
    {
        IInfoStore store = (IInfoStore) StandInLogon.session().getService("InfoStore");
        // the administration tool's application object, an audit event source of the server
        IInfoObjects sources = store.query("SELECT SI_CUID FROM CI_APPOBJECTS WHERE SI_KIND='AdminTool'");
        // The source's CUID is kept so that each Audit made later reports events as coming from
        // this source.
        s_sourceCUID = ((IInfoObject) sources.get(0)).getCUID();

        IInfoObjects infos = store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_KIND='AuditEventInfo2'");
        ((IAuditEventInfo) infos.get(0)).getEnabledEventTypeIDs().add(new Integer(CeAuditEvents2.RUN));
        store.commit(infos);
    }

    private static Audit audit() throws Exception
    {
        // makeOCCA receives the empty string and the logon's security object; the result is cast
        // to the concrete Audit so that setAuditEventSourceCUID can be called on it.
        Audit audit = (Audit) AuditFactory.getFactory().makeOCCA("", StandInLogon.security());
        audit.setAuditEventSourceCUID(s_sourceCUID);
        return audit;
    }

    @Test
    public void enabledEventIsSentAndTheSettingsAnswered() throws Exception
    {
        IAuditAdmin admin = audit();
        assertTrue(admin.isEventTypeIDEnabled(CeAuditEvents2.RUN));
        assertFalse(admin.isEventTypeIDEnabled(CeAuditEvents2.DELIVER));

        IAudit audit = (IAudit) admin;
        IEventObjects events = audit.createEventObjects();
        // Both events use the same session, object, user and numbers, so the event type is their
        // only difference.
        events.add(CeAuditEvents2.RUN, "session", "object", System.currentTimeMillis(), 0, "user", 10);
        events.add(CeAuditEvents2.DELIVER, "session", "object", System.currentTimeMillis(), 0, "user", 10);
        // The count is taken just before sending, so the comparison only sees events from this
        // call.
        int before = TransportServant.events().size();
        try
        {
            // The run event is sent before the disabled deliver event is reported, which is why
            // the count rises by one even though the call throws.
            audit.event(events);
            fail("the disabled event must be reported");
        }
        catch (SDKException.EventTypeDisabled expected)
        {
        }
        // the enabled one was sent all the same
        assertEquals(before + 1, TransportServant.events().size());
    }

    @Test
    public void unsupportedEventIsRefused() throws Exception
    {
        IAudit audit = audit();
        IEventObjects events = audit.createEventObjects();
        // 4242 is an event type ID that the source does not support, so it must be refused before
        // anything is sent.
        events.add(4242, "session", "object", System.currentTimeMillis(), 0, "user", 10);
        try
        {
            audit.event(events);
            fail("an event the source does not support must not be sent");
        }
        catch (SDKException.EventTypeNotSupported expected)
        {
        }
    }

    @Test
    public void enabledSupportedDetailIsNeeded() throws Exception
    {
        IInfoStore store = (IInfoStore) StandInLogon.session().getService("InfoStore");
        IInfoObjects infos = store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_KIND='AuditEventInfo2'");
        IAuditEventInfo info = (IAuditEventInfo) infos.get(0);
        // the run event supports detail 7 and marks none mandatory
        PropertyBag events = (PropertyBag) info.properties().getProperties(PropertyIDs.SI_AUDIT_EVENTS);
        // Walks the event list to the entry whose SI_ID is the run event and adds detail 7 to that
        // entry's supported details.
        for (Object event : new PropertyArrayHelper(events))
            if (((PropertyBag) event).getInt(PropertyIDs.SI_ID) == CeAuditEvents2.RUN)
                new PropertyArrayHelper(((PropertyBag) event).getPropertyBag(PropertyIDs.SI_SUPPORTED_EVENT_DETAILS)).add(Integer.valueOf(7));
        // getAuditEvents reads the edited properties, so the run event now needs detail 7 and does
        // not need detail 8, which it does not support.
        IAuditEvent run = info.getAuditEvents().getEvent(CeAuditEvents2.RUN);
        assertTrue(run.isNeeded(7));
        assertFalse(run.isNeeded(8));
    }
}
