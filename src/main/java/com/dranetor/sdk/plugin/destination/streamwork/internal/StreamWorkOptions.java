/*
 * Wraps a StreamWork destination's schedule-options property bag. The activity, the posted item
 * and its attachments, input files, HTTP proxy settings, OAuth keys and an override site URL are
 * all read and written as properties of that bag. initialize must run before the other methods to
 * supply the bag and the server-side flag. Only server-side options accept proxy writes. Activity
 * and item accessors return wrappers over sub-bags, while the input-file list is built once and
 * cached.
 */
package com.dranetor.sdk.plugin.destination.streamwork.internal;

import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationAttachment;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.internal.FRSFileList;
import com.dranetor.sdk.plugin.destination.common.internal.InternalDestinationScheduleOptions;
import com.dranetor.sdk.plugin.destination.streamwork.IServerStreamWorkOptions;
import com.dranetor.sdk.plugin.destination.streamwork.IStreamWorkActivity;
import com.dranetor.sdk.plugin.destination.streamwork.IStreamWorkItem;
import com.dranetor.sdk.plugin.destination.streamwork.IStreamWorkOptions;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Collection;
import java.util.List;

// Referenced classes of package com.dranetor.sdk.plugin.destination.streamwork.internal:
//            StreamWorkItem, StreamWorkActivity

public class StreamWorkOptions extends InternalDestinationScheduleOptions<IDestinationAttachment, StreamWorkItem>
    implements IStreamWorkOptions, IServerStreamWorkOptions
{

    public StreamWorkOptions()
    {
    }

    public void initialize(PropertyBag props, boolean isServerOptions)
    {
        super.initialize(props);
        // This flag gates the four proxy setters below.
        m_isServerOptions = isServerOptions;
    }

    public boolean isNewActivity()
    {
        // With no activity property at all the activity counts as new; otherwise the activity's
        // own ID decides, so a named activity with no ID is new.
        return !m_props.containsKey(PropertyIDs.SI_ACTIVITY) || ((StreamWorkActivity)getActivity()).isNewActivity();
    }

    public IStreamWorkActivity getActivity()
    {
        // m_props must be an SDKPropertyBag; each call returns a new wrapper over the activity
        // sub-bag.
        IProperties props = ((SDKPropertyBag)m_props).getProperties(PropertyIDs.SI_ACTIVITY, true);
        return new StreamWorkActivity((PropertyBag)props);
    }

    public IStreamWorkItem getItem()
    {
        // Relies on makeOutputFiles producing a StreamWorkItem; any other output type makes this
        // cast throw ClassCastException.
        return (IStreamWorkItem)getDestinationOutput();
    }

    public List getInputFiles()
    {
        // The list is built on the first call and cached, so later calls return it without looking
        // at the bag again.
        if(m_frsPaths == null)
        {
            PropertyBag fileBag = m_props.getPropertyBag(PropertyIDs.SI_INPUT_FILES);
            if(fileBag == null)
            {
                // A missing input-files property is created as an empty array, so callers always
                // get a list back.
                Property prop = m_props.addArray(PropertyIDs.SI_INPUT_FILES);
                fileBag = prop.getPropertyBag();
            }
            m_frsPaths = new FRSFileList(fileBag);
        }
        return m_frsPaths;
    }

    public String getHttpProxyHost()
    {
        return m_props.getString(PropertyIDs.SI_HTTP_PROXY_HOST);
    }

    public void setHttpProxyHost(String proxyHost)
        throws SDKException
    {
        // Client-side options, as built by StreamWork.getScheduleOptions, reject proxy writes.
        if(!m_isServerOptions)
            throw new SDKException.InvalidOperation();
        else
            m_props.setProperty(PropertyIDs.SI_HTTP_PROXY_HOST, proxyHost);
    }

    public int getHttpProxyPort()
    {
        Property property = m_props.getItem(PropertyIDs.SI_HTTP_PROXY_PORT);
        // A missing port reads as -1, the same value as DEFAULT_HTTP_PROXY_PORT.
        return property == null ? -1 : property.getInt();
    }

    public void setHttpProxyPort(int proxyPort)
        throws SDKException
    {
        if(!m_isServerOptions)
            throw new SDKException.InvalidOperation();
        else
            m_props.setProperty(PropertyIDs.SI_HTTP_PROXY_PORT, proxyPort);
    }

    public void setHttpProxyUserName(String proxyUserName)
        throws SDKException
    {
        if(!m_isServerOptions)
            throw new SDKException.InvalidOperation();
        else
            m_props.setProperty(PropertyIDs.SI_USERNAME, proxyUserName);
    }

    public String getHttpProxyUserName()
    {
        return m_props.getString(PropertyIDs.SI_USERNAME);
    }

    public void setHttpProxyPassword(String proxyPassword)
        throws SDKException
    {
        if(!m_isServerOptions)
            throw new SDKException.InvalidOperation();
        else
            m_props.addItem(PropertyIDs.SI_CRED_KEY, proxyPassword, 0x1800000);
    }

    public boolean isHttpProxyPasswordNotEmpty()
        throws SDKException
    {
        Property prop = m_props.getItem(PropertyIDs.SI_CRED_KEY);
        // Returns true only when the stored value, unpacked with the bag's string handler, is
        // non-empty; a missing entry returns false without calling the handler.
        return prop != null && !"".equals(m_props.getStringHandler().unpack((String)prop.getValue()));
    }

    public boolean isHttpProxyPasswordSet()
        throws SDKException
    {
        // Only the entry's presence is checked, so a stored empty password still reports as set.
        return m_props.getItem(PropertyIDs.SI_CRED_KEY) != null;
    }

    public String getOAuthConsumerKey()
    {
        return m_props.getString(SI_OAUTH_CONSUMER_KEY);
    }

    /**
     * Unlike the proxy setters, the OAuth and site URL setters also work on client-side options.
     */
    public void setOAuthConsumerKey(String value)
    {
        m_props.setProperty(SI_OAUTH_CONSUMER_KEY, value);
    }

    public String getOAuthConsumerSecret()
    {
        return m_props.getString(SI_OAUTH_CONSUMER_SECRET);
    }

    public void setOAuthConsumerSecret(String value)
    {
        m_props.setProperty(SI_OAUTH_CONSUMER_SECRET, value);
    }

    public String getOAuthAccessToken()
    {
        return m_props.getString(SI_OAUTH_ACCESS_TOKEN);
    }

    public void setOAuthAccessToken(String value)
    {
        m_props.setProperty(SI_OAUTH_ACCESS_TOKEN, value);
    }

    public String getOAuthAccessTokenSecret()
    {
        return m_props.getString(SI_OAUTH_ACCESS_TOKEN_SECRET);
    }

    public void setOAuthAccessTokenSecret(String value)
    {
        m_props.setProperty(SI_OAUTH_ACCESS_TOKEN_SECRET, value);
    }

    public String getOverrideSiteURL()
    {
        return m_props.getString(PropertyIDs.SI_SITE_URL);
    }

    public void setOverrideSiteURL(String value)
    {
        m_props.setProperty(PropertyIDs.SI_SITE_URL, value);
    }

    protected Collection<IDestinationAttachment> makeOutputFiles(PropertyBag filesBag)
    {
        // Makes each attachment collection a StreamWorkItem over the files bag, the type that
        // getItem casts to.
        return new StreamWorkItem(filesBag);
    }

    protected IDestinationOutputByDocs<IDestinationAttachment, StreamWorkItem> makeOutputFilesByDocs(PropertyBag filesBag)
    {
        // Output grouped by document is not offered for this destination; every call throws.
        throw new UnsupportedOperationException();
    }

    /**
     * The value getHttpProxyPort returns when no port is stored.
     */
    public static final int DEFAULT_HTTP_PROXY_PORT = -1;
    /**
     * These property IDs are resolved by name once, at class load, and serve as the bag keys for
     * the OAuth credentials.
     */
    public static final Integer SI_OAUTH_ACCESS_TOKEN_SECRET = IDHelper.nameToID("SI_OAUTH_ACCESS_TOKEN_SECRET");
    public static final Integer SI_OAUTH_CONSUMER_KEY = IDHelper.nameToID("SI_OAUTH_CONSUMER_KEY");
    public static final Integer SI_OAUTH_CONSUMER_SECRET = IDHelper.nameToID("SI_OAUTH_CONSUMER_SECRET");
    public static final Integer SI_OAUTH_ACCESS_TOKEN = IDHelper.nameToID("SI_OAUTH_ACCESS_TOKEN");
    /**
     * Null until the first call to getInputFiles builds it.
     */
    private List m_frsPaths;
    /**
     * Stays false until initialize sets it, so on an uninitialized object the proxy setters throw.
     */
    private boolean m_isServerOptions;

}
