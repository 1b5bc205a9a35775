package com.torvevia.sdk.plugin.desktop.remotecluster.internal;

import com.torvevia.sdk.plugin.desktop.remotecluster.ICleanupOptions;
import com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteCluster;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * The RemoteCluster Plugin.
 */
public class RemoteCluster extends com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject implements IRemoteCluster
{
    /**
     * Initializes the object
     *
     */
    RemoteCluster()
    {
    }

    /**
     * Initializes the plugin
     *
     * @param session    the security session.
     * @param parent     the parent collection responsible for the creation of this object.
     * @param id         the ID of the plugin.
     * @param kind       the type of the plugin.
     * @exception com.dranetor.sdk.exception.SDKException
     */
    public void initialize(ISecuritySession session, IInfoObjects parent, ObjectID_Ex id, short kind) throws SDKException
    {
        // Initialize the parent
        super.initialize(session,parent,id,kind);

        // The object is marked as a system object and given a fixed parent folder CUID before its
        // cleanup options are set up.
        setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);

        // Set up the parent folder
        setProperty(PropertyIDs.SI_PARENT_CUID, "AVwSekNrtFxGqJ6Jp2rLwrI");

        // Initialize the cleanup options
        ICleanupOptions opt = getCleanupOptions();

        // These defaults make the cleanup getters return values instead of throwing
        // PropertyNotFound on a new object.
        opt.setCleanupInterval(24);

        opt.setMaxCUIDsReturned(-1);

        opt.setNextStartCUID(CleanupOptions.DEFAULT_START_CUID);
    }

    // Helper to retrieve a particular option
    private Object getOption(Integer key) throws SDKException
    {
        IProperty prop = getProperty(key);
        if (null == prop)
        {
            // A missing property yields null, so these getters return null instead of throwing,
            // unlike the CleanupOptions getters.
            return null;
        }

        return prop.getValue();
    }

    /**
     * Sets the cluster URI
     *
     * @param  uri   (in/out) the cluster URI
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#setClusterURI
     */
    public void setClusterURI(String uri)
    {
        setProperty(PropertyIDs.SI_CLUSTER_URI, uri);
    }

    /**
     * Gets the cluster URI
     *
     * @return  the cluster URI
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#getClusterURI
     */
    public String getClusterURI() throws SDKException
    {
        return (String) getOption(PropertyIDs.SI_CLUSTER_URI);
    }

    /**
     * Sets the user name for the remote cluster
     *
     * @param  userName   (in/out) the user name
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#setUserName(String)
     */
    public void setUserName(String userName)
    {
        setProperty(PropertyIDs.SI_USERNAME, userName);
    }

    /**
     * Gets the user name for the remote cluster
     *
     * @return  the user name
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#getUserName
     */
    public String getUserName() throws SDKException
    {
        return (String) getOption(PropertyIDs.SI_USERNAME);
    }

    /**
     * Sets the password for the remote cluster
     *
     * @param  password   (in/out) the password
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#setPassword
     */
    public void setPassword(String password)
    {
        // The password is stored through addProperty with a flag value, not setProperty, so it is
        // not kept as a plain property like the other settings.
        addProperty(PropertyIDs.SI_CRED_KEY, password, 25165824);
    }

    /**
     * Checks if a password has ever been set on this remote cluster object.
     *
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#isPasswordSet
     */
    public boolean isPasswordSet()
    {
        // This is true once any password has been set, even an empty one; isPasswordNotEmpty
        // covers the empty case.
        return getProperty(PropertyIDs.SI_CRED_KEY) != null;
    }

    /**
     * Checks if a non empty password has ever been set on this remote cluster object. This is a bit different from {@link #isPasswordSet()}
     */
    public boolean isPasswordNotEmpty() {
        IProperty prop = getProperty(PropertyIDs.SI_CRED_KEY);

        // The stored value is packed by the bag's StringHandler, so it is unpacked before being
        // compared with "".
        StringHandler encrypter = ((PropertyBag)properties()).getStringHandler();
        return prop != null && !"".equals(encrypter.unpack((String)prop.getValue()));
    }


    /**
     * Sets the CMS name
     *
     * @param  cms   (in/out) the CMS name
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#setCMS
     */
    public void setCMS(String cms)
    {
        setProperty(PropertyIDs.SI_CLUSTER_NAME, cms);
    }


    /**
     * Gets the CMS name
     *
     * @return  the CMS name
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#getCMS
     */
    public String getCMS() throws SDKException
    {
        return (String) getOption(PropertyIDs.SI_CLUSTER_NAME);
    }


    /**
     * Sets the authentication type for the remote cluster
     *
     * @param  authType   (in/out) the authentication type
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#setAuthType
     */
    public void setAuthType(String authType)
    {
        setProperty(PropertyIDs.SI_AUTH_TYPE, authType);
    }


    /**
     * Gets the authentication type for the remote cluster
     *
     * @return  the authentication type
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#getAuthType
     */
    public String getAuthType() throws SDKException
    {
        return (String) getOption(PropertyIDs.SI_AUTH_TYPE);
    }


    /**
     * Retrieves the cleanup data for this remote cluster
     *
     * @return the cleanup data for this remote
     * @throws SDKException
     * @see com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase#getCleanupOptions
     */
    public ICleanupOptions getCleanupOptions() throws SDKException
    {
        // The wrapper is built once and reuses the same bag, so later changes go to the object's
        // own SI_CLEANUP_OPTIONS.
        if (m_cleanupOptions == null)
        {
            PropertyBag opts = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_CLEANUP_OPTIONS);
            if (null == opts)
            {
                opts = new SDKPropertyBag();
                ((PropertyBag)properties()).setProperty(PropertyIDs.SI_CLEANUP_OPTIONS, opts);
            }
            m_cleanupOptions = new CleanupOptions(opts);
        }
        return m_cleanupOptions;
    }



    // Data members
    private ICleanupOptions m_cleanupOptions;
}
