package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

/**
 * Role assigned to a principal; title, description and CUID are loaded lazily
 * through the security event listener chain.
 */
class SecurityRole extends RoleID
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.SecurityRole");
    protected List m_sources;
    private boolean m_isInherited;
    protected boolean m_dirty;
    protected AbstractSecEventListener m_loadListener;

    public SecurityRole()
    {//just a shell
    }
    ;

    public SecurityRole(int id, String title, String cuid, String description, ISecEventListener listener)
    {
        this(id, title, cuid, description, null, false, listener);
    }

    public SecurityRole(int id, String title, String cuid, String description, List sources, boolean inherited,
            ISecEventListener listener)
    {
        super(id, title, description, cuid);
        m_sources = sources;
        m_isInherited = inherited;
        // Constructed roles always get a load listener chained to the given listener, so the lazy
        // getters below can rely on m_loadListener being set.
        this.makeListener(listener);

        // a known CUID means the role info is already present, so no delayed load is needed
        if (cuid != null && !cuid.equals(""))
        {
            // Marks load type 0 as done, so getTitle, getDescription and getCUID return the
            // constructor values without asking the listener chain.
            m_loadListener.setLoaded(0);
        }
    }

    protected void makeListener(ISecEventListener listener)
    {
        AbstractSecEventListener loadListener = new AbstractSecEventListener() {
            public void update(ISecUpdateEvent e) throws SDKException
            {
                if (e == null)
                {
                    return; // quick return.
                }
                // Only event type 0 is handled; other event types leave the role untouched.
                int eType = e.getType();
                IRoleID[] kroles;

                // copy title, description and CUID from the matching known role
                if (eType == 0)
                {
                    kroles = e.getKnownRoles();
                    if ((kroles == null) || (kroles.length <= 0))
                    {
                        return; // quick return.
                    }

                    for (int i = 0; i < kroles.length; i++)
                    {
                        IRoleID krole = kroles[i];
                        // Matching is by numeric ID only; the first known role with this ID wins,
                        // and later duplicates are ignored.
                        if (krole.getID() == SecurityRole.this.getID())
                        {
                            SecurityRole.this.m_title = krole.getTitle();
                            SecurityRole.this.m_description = krole.getDescription();
                            // Overwriting the CUID here replaces whatever the constructor stored.
                            SecurityRole.this.m_cuid = krole.getCUID();
                            return; // done!
                        }
                    }
                }
            }
        };

        // chain to the given parent listener
        loadListener.setParent(listener);
        m_loadListener = loadListener;
    }

    public boolean isDirty()
    {
        return m_dirty;
    }

    void saveRights(ISecRightsAdmin secRightsAdmin, int objectID, int principalID) throws SDKException
    {
        // A clean role writes nothing, so unchanged roles cost no server call.
        if (m_dirty == true)
        {
            secRightsAdmin.setRole(this.getID(), principalID, objectID);
        }
    }

    void packSecurity(SecurityPacker packer, int principalID, boolean use)
    {
        // The use flag is the callers' dirtyOnly: true packs the dirty roles, false every role.
        if (m_dirty || !use)
        {
            packer.setRole(principalID, m_id);
        }
    }

    public List getSources()
    {
        return m_sources;
    }

    public boolean isInherited()
    {
        return m_isInherited;
    }

    //externalizable methods...
    /**
     * This writes out the object -->
     */
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Field order must match readExternal: parent fields first, then the dirty flag.
        super.writeExternal(out); // super will just write the main fields
        out.writeBoolean(m_dirty);
    }

    /**
     * This reads in and re-constitutes the object <--
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        super.readExternal(in); // super will just read the main fields
        // The load listener is not restored here; initFromSerialization must be called before the
        // lazy getters are used.
        m_dirty = in.readBoolean();
    }

    // the load listener is not serialized; recreate it after deserialization
    void initFromSerialization(ISecEventListener listener)
    {
        // Only creates a listener when none exists, so repeated calls keep the first listener and
        // its loaded state.
        if (m_loadListener == null)
        {
            this.makeListener(listener);
        }
    }

    public String getTitle()
    {
        // Always force the load!
        AbstractSecEventListener.ensureDelayedLoad(0, m_loadListener);
        return this.getTitleOfSuper();
    }

    /**
     * The private helpers reach the parent getters without re-entering the overridden,
     * load-forcing versions.
     */
    private String getTitleOfSuper()
    {
        return super.getTitle();
    }

    public String getDescription()
    {
        // Always force the load!
        AbstractSecEventListener.ensureDelayedLoad(0, m_loadListener);
        return this.getDescriptionOfSuper();
    }

    private String getDescriptionOfSuper()
    {
        return super.getDescription();
    }

    public String getCUID()
    {
        // Always force the load!
        AbstractSecEventListener.ensureDelayedLoad(0, m_loadListener);
        return this.getCUIDOfSuper();
    }

    private String getCUIDOfSuper()
    {
        return super.getCUID();
    }
}
