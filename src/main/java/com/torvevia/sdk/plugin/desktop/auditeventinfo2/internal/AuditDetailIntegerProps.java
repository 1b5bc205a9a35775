package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditDetail;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditDetails;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEventInfo;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.dranetor.celib.properties.PropertyBag;

/**
 * Set of audit detail IDs that flags the owning audit event info when
 * an unsettable audit detail is added or removed.
 */
public class AuditDetailIntegerProps extends IntegerProps
{
    private static final ILogger LOG = LoggerManager
            .getLogger( "com.torvevia.sdk.plugin.desktop.auditeventinfo.internal.AuditDetailIntegerProps" );
    private IAuditDetails m_details;
    private IAuditEventInfo m_object;
    /**
     * Off until setCheckUnsettable(true), so changes made while loading never trigger the
     * unsettable flag.
     */
    private boolean m_checkUnsettable = false;

    /**
     * Creates an AuditDetailIntegerProps object.
     * 
     * @param bag
     *            The property bag for the integer set.
     */
    public AuditDetailIntegerProps( PropertyBag bag, IAuditEventInfo auditEventInfo, IAuditDetails auditDetails )
    {
        super( bag );
        m_details = auditDetails;
        m_object = auditEventInfo;
    }

    /**
     * Creates an AuditDetailIntegerProps object.
     * 
     * @param bag
     *            The property bag for the integer set.
     * @param readOnly
     *            Whether the set is read-only.
     */
    public AuditDetailIntegerProps( PropertyBag bag, boolean readOnly, IAuditEventInfo auditEventInfo,
            IAuditDetails auditDetails )
    {
        super( bag, readOnly );
        m_details = auditDetails;
        m_object = auditEventInfo;
    }

    /**
     * Turn on only after the set is filled from stored data, so only user changes are checked.
     */
    public void setCheckUnsettable( boolean check )
    {
        m_checkUnsettable = check;
    }

    public boolean add( Object val )
    {
        // The flag is raised only when the set really changed; adding an ID already present does
        // nothing further.
        boolean result = super.add( val );
        if ( result && m_checkUnsettable )
        {
            // The value must be an Integer or this cast throws ClassCastException, after the base
            // set has already changed.
            IAuditDetail detail = m_details.getDetail( ( Integer ) val );
            if ( detail != null && !detail.isSettable() )
            {
                // if this is supposed to be disabled then MUST send down
                // SI_AUDIT_ENABLE_UNSETTABLE_DETAILS=true !!
                ( ( AuditEventInfo ) m_object ).setEnableDisableUnsettableAuditDetails( true );
            }
        }
        return result;
    }

    public boolean remove( Object val )
    {
        // Removing an ID that is not present returns false and leaves the flag untouched.
        boolean result = super.remove( val );
        if ( result && m_checkUnsettable )
        {
            IAuditDetail detail = m_details.getDetail( ( Integer ) val );
            if ( detail != null && !detail.isSettable() )
            {
                // if this is supposed to be disabled then MUST send down
                // SI_AUDIT_ENABLE_UNSETTABLE_DETAILS=true !!
                ( ( AuditEventInfo ) m_object ).setEnableDisableUnsettableAuditDetails( true );
            }
        }
        return result;
    }
}
