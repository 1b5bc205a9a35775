package com.dranetor.sdk.occa.enadmin.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.INameValuePairs;
import com.torvevia.sdk.plugin.desktop.enterprisenode.IEnterpriseNode;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAAdministrator;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAServiceAdmin;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Administrator implements IAdministrator.
 *
 * It encapsulates the CORBA administrator interface. It provides the ability to
 * manipulate ServiceAdmin objects.
 *
 * This class is not thread safe.
 */
/* package */ class Administrator implements IAdministrator, IInternalAdminService
{

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.enadmin.internal.Administrator");
    // The OCA Administrator Stub
    private OCAAdministrator m_admin = null;

    /**
     * The name of the administrator
     */
    private String            m_name = null;

    // The service admin object that encapsulates the OCA layer calls
    private ServiceAdmin      m_svcAdm = null;
    private OCAServiceAdmin   m_ocaServiceAdmin;

    // Server Object
    private IInfoObject       m_server;

    private IInternalInfoStore m_infoStore;

    /**
     * The names of the ServiceAdmins present
     */
    private String[]          m_svcNames;

    private PropertyBag       m_metricsBag = null;

    private IEnterpriseNode m_enterpriseNode = null;
    /**
     * Constructor. Do not call.
     */
    public Administrator()
    {
    }

    /**
     * Returns the name of the administrator
     * @return Returns the name of the administrator
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Initialize an administrator object.
     * @param name Name of the administrator.
     * @param admin The corba administrator object.
     * @param uri URI of the object.
     * @param serverObj IInfoObject of the server.
     * @param infoStore InfoStore used for querying.
     * @throws SDKException
     */
    public void initialize(String name, Object admin, String uri,
            IInfoObject serverObj, IInternalInfoStore infoStore)
            throws SDKException
    {
    	
    	// A null argument keeps any value already set, so calling initialize again with nulls does
    	// not clear the stub or the info store.
    	if (admin != null) {
			m_admin = (OCAAdministrator) admin;
		}

		if (infoStore != null) {
			m_infoStore = infoStore;
		}
		
		// server is not configured, throw exception
		if (m_admin == null && m_infoStore == null) {
			throw new SDKException.Unexpected();
		}

        m_name = name;
        m_server = serverObj;
       
    }

    /**
     * This function returns the 'version' of the server.
     *
     * @return the 'version' of the server.
     * @throws SDKException
     */
    public String getVersion() throws SDKException
    {
        String ver = null;
        try {
            // This needs the CORBA stub; when initialize only got an info store, m_admin is null
            // and the call throws NullPointerException.
            ver = m_admin.getVersion();
        }
        catch (oca_abuse e) {
        	LOG.info("A problem occurred on the server", e);
        	throw SDKException.map(e);
        }
        catch (SystemException e) {
        	LOG.info("Corba SystemException", e);
        	throw new SDKException.ServerAdminError(e);

        }
        return ver;
    }

    /**
     * This function returns the names of the service ServiceAdmin objects.
     *
     * @return the names of the service ServiceAdmin objects.
     * @throws SDKException
     */
    public String[] getServiceAdminNames() throws SDKException
    {
		// The names are cached after the first call. initServiceAdmin also fills this cache from
		// the stored metrics.
		if (m_svcNames == null) {
			try {
				m_svcNames = m_admin.getServices();
				
			} catch (oca_abuse e) {
				LOG.info("A problem occurred on the server", e);
				throw SDKException.map(e);
			} catch (SystemException e) {
				LOG.info("Corba SystemException", e);
				throw new SDKException.ServerAdminError(e);
			}
		}
        return m_svcNames;
    }

    /**
     * get ServiceAdmin Object
     *
     * @throws SDKException
     */
    public IServiceAdmin getServiceAdmin() throws SDKException
    {
        return m_svcAdm;
    }
/**
 * Method used to load service admin object based on the service name passed as the parameter.
 * @param name  Name of the service.
 * @throws SDKException
 */
    public void loadServiceAdmin(String name)throws SDKException
    {
        initServiceAdminHelper(name);
    }
    
 /**
  *Method used to load service admin object based on the service name passed as the parameter.
  * @param name Name of the service.
  * @throws SDKException
  */
    /*package*/ void initServiceAdmin(String name) throws SDKException
    {
        String query = "select SI_METRICS from CI_SYSTEMOBJS where SI_KIND = 'Server' and SI_ID = "
                + m_server.getID();
        // Assumes the query returns the server; an empty result throws IndexOutOfBoundsException.
        IInfoObject obj = (IInfoObject) m_infoStore.query(query).get(0);
        PropertyBag props = ((PropertyBag) obj.properties()).getPropertyBag(PropertyIDs.SI_METRICS);

        Iterator iter = props.allIterator();
        ArrayList services = new ArrayList();
        m_metricsBag = null;

        while (iter.hasNext()) {
            Property prop = (Property) iter.next();
            // Each container property is the metrics bag of one service. All service names are
            // gathered, and the bag whose name matches is kept for ServiceAdmin.
            if (prop.isContainer()) {
                PropertyBag bag = prop.getPropertyBag();
                services.add(bag.getString(PropertyIDs.SI_NAME));

                if (bag.getString(PropertyIDs.SI_NAME).equals(name)) {
                    m_metricsBag = bag;
                }
            }
        }

        m_svcNames = (String[]) services.toArray(new String[services.size()]);

        // This runs after the metrics scan so the helper can fall back to m_metricsBag when the
        // CORBA call fails.
        initServiceAdminHelper(name);
    }

    private void initServiceAdminHelper(String name)throws SDKException
    {
        m_ocaServiceAdmin = null;
    	if (m_admin != null) {
			try {
				// A failure here is fatal for AuditAdmin. For any other service it is ignored when
				// a metrics bag exists, so a ServiceAdmin is still built, possibly with a null
				// stub.
				m_ocaServiceAdmin = m_admin.getServiceAdmin(name);
			} catch (oca_abuse e) {
				if (name.equals("AuditAdmin")) {
					throw SDKException.map(e);
				} else {
					if (m_metricsBag == null) {
						throw new SDKException.PropertyNotFound(
								PropertyIDs.SI_METRICS);
					}
				}
			} catch (SystemException e) {
				if (name.equals("AuditAdmin")) {
					throw SDKException.map(e);
				} else {
					if (m_metricsBag == null) {
						throw new SDKException.PropertyNotFound(
								PropertyIDs.SI_METRICS);
					}
				}
			}
		}
        // Always replaces the current service admin. With no stub, or a failed call, the
        // ServiceAdmin has only the stored metrics.
        m_svcAdm = new ServiceAdmin(m_ocaServiceAdmin, m_metricsBag);
    }

    /*
     * Get the OCAServiceAdmin object.
     */
    Object getOCAServiceAdmin()
    {
        return m_ocaServiceAdmin;
    }

    public OCAServiceAdmin getOCAServiceAdminStub()
    {
        return (OCAServiceAdmin)getOCAServiceAdmin();
    }

    String getStringProp(Integer key) throws SDKException
    {
        // A null property value throws NullPointerException inside replacePlaceHolders.
        String value = (String)m_svcAdm.getServerProperty(key);

        return replacePlaceHolders(value);
    }

    protected String getStringProp(String name,IConfigProperties configProps) throws SDKException
    {
        String value = (String)m_svcAdm.getServerProperty(name, configProps);

        return replacePlaceHolders(value);
    }

    String getStringMetric(String key) throws SDKException
    {
        return m_svcAdm.getMetric(key).toString();
    }

	int getIntProp(Integer key) throws SDKException
	{
		return m_svcAdm.getIntProp(key);
	}
	
	int getIntSSOProp(String key1, String key2,IConfigProperties configProps) throws SDKException
	{
		return m_svcAdm.getIntSSOProp(key1, key2, configProps);
	}
	
	protected int getIntProp(String name,IConfigProperties configProps) throws SDKException
	{
		return m_svcAdm.getIntProp(name, configProps);
	}

    int getIntMetric(String key) throws SDKException
    {
        return m_svcAdm.getIntMetric(key);
    }

    long getLongProp(Integer key) throws SDKException
    {
        return m_svcAdm.getLongProp(key);
    }

    long getLongMetric(String key) throws SDKException
    {
        return m_svcAdm.getLongMetric(key);
    }

    boolean getBoolProp(Integer key) throws SDKException
    {
        return m_svcAdm.getBoolProp(key);
    }

    boolean getBoolProp(String name, IConfigProperties configProps) throws SDKException {
		return m_svcAdm.getBoolProp(name, configProps);
	}

	boolean getBoolMetric(String key) throws SDKException
    {
        return m_svcAdm.getBoolMetric(key);
    }

    double getDoubleProp(Integer key) throws SDKException
    {
        return m_svcAdm.getDoubleProp(key);
    }

    double getDoubleMetric(String key) throws SDKException
    {
        return m_svcAdm.getDoubleMetric(key);
    }
    
    // Replaces each %name% in the value with the enterprise node's placeholder value.
    private String replacePlaceHolders(String value)throws SDKException
    {
        // Values with no '%' are returned unchanged, as are all values when no server object is
        // known.
        if(value.indexOf('%')<0||m_server==null)
            return value;
        
        // The enterprise node is looked up once and cached. The server object must be an IServer,
        // or the cast fails.
        if(m_enterpriseNode==null){
            int enterpriseNodeId=((IServer)m_server).getEnterpriseNodeID();
            m_enterpriseNode=(IEnterpriseNode)m_infoStore.
            		query("select si_placeholders from ci_systemobjs where si_id = "+enterpriseNodeId).get(0);
        }
        
        INameValuePairs placeHolders=m_enterpriseNode.getPlaceholders();
		// The reluctant match makes each placeholder a separate match, for example "%A%/%B%" gives
		// "%A%" and "%B%" instead of one long match.
		final Pattern pattern = Pattern.compile("%.+?%");
		final Matcher matcher = pattern.matcher(value);
        StringBuffer buffer=new StringBuffer();
        
        while(matcher.find()) {
        	String placeHolder = matcher.group();
        	// Removes the surrounding percent signs, so "%A%" becomes "A".
        	placeHolder = placeHolder.split("%")[1];
        	String actualValue=placeHolders.getValue(placeHolder);
        	// quoteReplacement keeps '$' and '\' in the value as literal text. A placeholder with
        	// no value gives null here, which causes an exception.
        	matcher.appendReplacement(buffer,Matcher.quoteReplacement(actualValue));
        }
        
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
