package com.dranetor.sdk.plugin.admin.jobserveradmin.internal;

import com.dranetor.celib.properties.ObURLPacker;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.IServiceAdmin;
import com.dranetor.sdk.occa.infostore.IDestinationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.admin.jobserveradmin.IJobServerDestination;
import com.dranetor.sdk.plugin.desktop.server.IServerDestination;

/**
 * Wraps a server destination and delegates reads and writes to it; commit goes through the shared
 * service admin.
 */
class JobServerDestination implements IJobServerDestination
{

    /**
     * This class name marks a bag as a job server destination record for isSupported.
     */
    private static final String s_jobServerDestinationRecord = "JSDR";
    private static final String s_jobServerDestinationStatus = "JSDS";
    private static final String s_jobServerDestinationPropertyBag = "JSDPB";

    private IInfoStore          m_infoStore;
    private String              m_name;
    private IServiceAdmin       m_admin;
    private IDestinationPlugin  m_PluginObj;
    private IServerDestination  m_serverDestination;

    JobServerDestination( IServerDestination serverDest, IServiceAdmin admin )
    {
        m_serverDestination = serverDest;
        m_admin = admin;
    }

    /**
     * Returns true if the specified PropertyBag describes an
     * object that is supported by the JobServerAdmin plugin, and
     * false otherwise.
     */
    static boolean isSupported(PropertyBag bag)
    {
        // Bags of any other class are rejected before the name is read.
        String classID = bag.getString(ObURLPacker.CLASS_NAME);
        if (s_jobServerDestinationRecord.equals(classID))
        {
            // A record without m_name would make endsWith throw NullPointerException, so records
            // are expected to carry a name.
            String name = bag.getString("m_name");

            // destinations whose name ends in "Ex" are not supported
            return !name.endsWith("Ex");
        }
        return false;
    }

    /**
     * Returns the friendly name of this destination.
     */
    public String getName() throws SDKException
    {
        return m_serverDestination.getName();
    }

    /**
     * Retrieves the interface on the current Server object that allows access to interfaces supported by the present
     * service destination. This allows access to the underlying plug-in allowing developers to discover support for
     * specific plug-in interfaces.
     *
     * @return An interface object representing all of the possible object interfaces
     * @throws SDKException
     *             if any error occurs in retrieving this value
     */
    public Object getPluginInterface() throws SDKException
    {
        // The returned object is the destination's global config options, not a separate plugin
        // instance.
        return m_serverDestination.getConfigGlobalOptions();
    }

    /**
     * Whether this Server Destinationis enabled or not.
     *
     * @throws com.dranetor.sdk.exception.SDKException.PropertyNotFound
     *             If this property is not set on this object.
     * @throws com.dranetor.sdk.exception.SDKException
     *             If any error occurs in the setting the value of this property.
     */
    public boolean isEnabled() throws SDKException
    {
        // This reports the requested status, which can differ from the destination's actual
        // running state.
        return m_serverDestination.getRequestedStatus();
    }

    /**
     * whether this Server Destination is enabled or not. Note that it would take effect only when commit is issued.
     *
     * @param b
     *            Whether this Server Destination is enabled or disabled.
     * @throws com.dranetor.sdk.exception.SDKException.PropertyNotFound
     *             If this property is not set on this object.
     * @throws com.dranetor.sdk.exception.SDKException
     *             If any error occurs in the setting the value of this property.
     */
    public void setEnabled(boolean b) throws SDKException
    {
        // Only the requested status changes here; nothing reaches the server until commit is
        // called.
        m_serverDestination.setRequestedStatus(b);
    }

    public void commit() throws SDKException
    {
        // Commits through the service admin passed in at construction, so this may also apply
        // other changes pending on that admin, not only this destination's.
        m_admin.commit();
    }

}
