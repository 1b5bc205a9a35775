/*
 * Serves as the job server's admin object. initialize hands the server info object to the service
 * admin. getDestinations wraps each of the server's destinations together with that same service
 * admin, and commit goes through it. The server field is set only by initialize, so
 * getDestinations returns nothing useful before it.
 */
package com.dranetor.sdk.plugin.admin.jobserveradmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.admin.jobserveradmin.IJobServerAdmin;
import com.dranetor.sdk.plugin.admin.jobserveradmin.IJobServerDestination;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.plugin.desktop.server.IServerDestination;
import com.dranetor.sdk.plugin.desktop.server.IServerDestinations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Admin object of a job server (the "admin" plug-in of CrystalEnterprise.JobServerAdmin): gives
 * the destinations the job server delivers to, each of which can be enabled or disabled.
 */
class JobServerAdmin extends AbstractServerAdmin
    implements IJobServerAdmin
{
    /**
     * Set only when initialize receives an IServer; otherwise it stays null and getDestinations
     * returns an empty array.
     */
    private IServer m_server;

    public void initialize(String name, Object enterprise, String uri, IInfoObject serverObject,
            IInternalInfoStore internalIStore) throws SDKException
    {
        super.initialize(name, enterprise, uri, serverObject, internalIStore);
        // Initializes the service admin under the name JobServerAdmin before the server object is
        // handed to it below.
        this.initServiceAdmin("JobServerAdmin");
        if (serverObject instanceof IServer)
        {
            m_server = (IServer) serverObject;
            // commit saves the server the destinations are part of
            this.getServiceAdmin().setServerObject(m_server);
        }
    }

    /**
     * The destinations of the job server.
     */
    public IJobServerDestination[] getDestinations() throws SDKException
    {
        // The result is never null: with no server or no destinations, the array has length zero.
        List result = new ArrayList();
        if (m_server != null)
        {
            IServerDestinations destinations = m_server.getServerDestinations();
            Iterator iter = destinations.iterator();
            while (iter.hasNext())
            {
                IServerDestination destination = (IServerDestination) iter.next();
                // Each wrapper gets the same service admin object as this admin.
                result.add(new JobServerDestination(destination, this.getServiceAdmin()));
            }
        }
        // The typed array matches the list in iteration order; for example, three destinations
        // give an IJobServerDestination[3].
        return (IJobServerDestination[]) result.toArray(new IJobServerDestination[result.size()]);
    }

    /**
     * Commits through the service admin, which was given the server object in initialize when it
     * was an IServer.
     */
    public void commit() throws SDKException
    {
        this.getServiceAdmin().commit();
    }
}
