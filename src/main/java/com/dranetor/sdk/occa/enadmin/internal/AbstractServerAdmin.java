/*
 * Gives server admins a public base over the package-private Administrator. Most members just call
 * the inherited version, and several of them widen package-private access to protected so
 * subclasses in other packages can reach them. A caller first runs initialize, then
 * initServiceAdmin or loadServiceAdmin, which builds the service admin that every property and
 * metric getter reads from. The FromString and AsString helpers read a string value through the
 * same path and parse it into a number.
 */
package com.dranetor.sdk.occa.enadmin.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;

/**
 * AbstractServerAdmin class introduces abstraction between different server types.
 * This class provides some of the basic functionalities of a server admin, and
 * its subclasses can adapt to certain server types if needed.
 */
public abstract class AbstractServerAdmin extends Administrator
{
    /**
     * Initialize the service admin.
     *
     * @param name the name of the service admin.
     * @param admin the administrator object from the OCA layer.
     * @param uri URI of the object.
     * @param serverObj the InfoObject corresponding to the server.
     * @param infoStore the internal info store to perform queries on.
     */
    public void initialize(String name, Object admin, String uri, IInfoObject serverObj, IInternalInfoStore infoStore)
            throws SDKException
    {
        // Needs a non-null admin stub or info store, else Administrator throws
        // SDKException.Unexpected; a null argument leaves the earlier value in place rather than
        // clearing it.
        super.initialize(name, admin, uri, serverObj, infoStore);
    }

    /**
     * Service Admin Object
     */
    public IServiceAdmin getServiceAdmin() throws SDKException
    {
        // Returns null until initServiceAdmin or loadServiceAdmin has run.
        return super.getServiceAdmin();
    }

    protected void initServiceAdmin(String name) throws SDKException
    {
        // Queries the server's SI_METRICS, records every service name found there, keeps the
        // metrics bag whose SI_NAME equals name, then builds the service admin; initialize must
        // already have set the server object and info store.
        super.initServiceAdmin(name);
    }
    public void loadServiceAdmin(String name) throws SDKException
    {
        // Skips the metrics query, so it reuses whatever metrics bag an earlier initServiceAdmin
        // picked and only fetches the OCA stub for name again.
        super.loadServiceAdmin(name);
    }

    protected Object getOCAServiceAdmin()
    {
        return super.getOCAServiceAdmin();
    }

    protected String getStringProp(Integer key) throws SDKException
    {
        // String properties come back with each %name% replaced from the enterprise node's
        // placeholders, e.g. "%X%/logs" with X set to "C" becomes "C/logs".
        return super.getStringProp(key);
    }

    protected String getStringProp(String name, IConfigProperties configProps) throws SDKException
    {
        return super.getStringProp(name, configProps);
    }

    protected String getStringMetric(String key) throws SDKException
    {
        return super.getStringMetric(key);
    }

    protected int getIntProp(Integer key) throws SDKException
    {
        return super.getIntProp(key);
    }

    protected int getIntProp(String name, IConfigProperties configProps) throws SDKException
    {
        return super.getIntProp(name, configProps);
    }

    protected int getIntSSOProp(String key1, String key2, IConfigProperties configProps) throws SDKException
    {
        return super.getIntSSOProp(key1, key2, configProps);
    }

    protected int getIntPropFromString(Integer key) throws SDKException
    {
        // Goes through the overridable getStringProp, so placeholders are expanded before parsing;
        // a non-numeric result makes Integer.parseInt throw NumberFormatException.
        String sResult = getStringProp(key);
        return Integer.parseInt(sResult);
    }

    protected int getIntPropFromString(String name, IConfigProperties configProps) throws SDKException
    {
        String sResult = getStringProp(name, configProps);
        return Integer.parseInt(sResult);
    }

    protected int getIntMetric(String key) throws SDKException
    {
        return super.getIntMetric(key);
    }

    protected int getIntMetricAsString(String key) throws SDKException
    {
        // The metric is read in its toString form and then parsed, e.g. a metric that prints as
        // "42" gives 42.
        String sVal = getStringMetric(key);
        return Integer.parseInt(sVal);
    }

    protected long getLongProp(Integer key) throws SDKException
    {
        return super.getLongProp(key);
    }

    protected long getLongMetric(String key) throws SDKException
    {
        return super.getLongMetric(key);
    }

    protected boolean getBoolProp(Integer key) throws SDKException
    {
        return super.getBoolProp(key);
    }

    protected boolean getBoolProp(String name, IConfigProperties configProps) throws SDKException
    {
        return super.getBoolProp(name, configProps);
    }

    protected boolean getBoolMetric(String key) throws SDKException
    {
        return super.getBoolMetric(key);
    }

    protected double getDoubleProp(Integer key) throws SDKException
    {
        return super.getDoubleProp(key);
    }

    protected double getDoublePropFromString(Integer key) throws SDKException
    {
        String sResult = getStringProp(key);
        return Double.parseDouble(sResult);
    }

    protected double getDoubleMetric(String key) throws SDKException
    {
        return super.getDoubleMetric(key);
    }

    protected double getDoubleMetricAsString(String key) throws SDKException
    {
        String sVal = getStringMetric(key);
        return Double.parseDouble(sVal);
    }

    public String getName()
    {
        return super.getName();
    }

    public String getVersion() throws SDKException
    {
        // Asks the CORBA administrator directly, so initialize must have been given a non-null
        // admin stub.
        return super.getVersion();
    }

    public String[] getServiceAdminNames() throws SDKException
    {
        // The names are cached after the first fetch or after initServiceAdmin, so later calls do
        // not go back to the server.
        return super.getServiceAdminNames();
    }
}
