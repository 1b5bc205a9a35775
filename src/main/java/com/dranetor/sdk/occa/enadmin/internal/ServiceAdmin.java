/*
 * ServiceAdmin answers name, metric and server-parameter questions for one service. It reads first
 * from a property-bag snapshot given at construction, then falls back to the remote OCA
 * service-admin handle. Server parameters are fetched once, on first use, into a lazily built
 * property bag, and the property names are cached from it. Name-keyed configuration reads and
 * writes work on a caller-supplied IConfigProperties, and commit saves the server recorded by
 * setServerObject or getConfigProperties. Remote oca_abuse errors go through SDKException.map and
 * CORBA SystemExceptions are wrapped in ServiceAdminError, with both logged at info level first.
 */
package com.dranetor.sdk.occa.enadmin.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperty;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.internal.Metrics;
import com.torvevia.sdk.plugin.desktop.service.IService;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.AnyObject;
import com.dranetor.enterprise.ocaframework.WireUnpacker;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAServiceAdmin;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class ServiceAdmin implements IServiceAdmin
{
  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.enadmin.internal.ServiceAdmin");
  /**
   * An empty name means the name is not known yet, so getName asks the remote handle for it.
   */
  private String m_name = "";
  /**
   * When this is null, name and metric lookups use only the local snapshot. ensureProperties,
   * getServerAdminBlobNames and getServerAdminBlob dereference it directly, so they need it set.
   */
  protected OCAServiceAdmin m_ocaServiceAdmin = null;
  /**
   * Holds the metric map built from the constructor's property bag. When it is non-null,
   * getMetricNames uses its keys and never asks the server.
   */
  private Map m_metrics;
  private IServer m_server = null;
  /**
   * Built on the first property read by ensureProperties and never refreshed after that.
   */
  private PropertyBag m_properties;
  private String[] m_metricNames;
  private String[] m_propNames;
  /**
   * Stays null until setInfoStore is called; until then getServiceObject returns null.
   */
  private IInternalInfoStore m_infoStore;
  
  ServiceAdmin()
  {
    m_infoStore = null;
  }
  
  /**
   * A null bag leaves the name empty and the metric map null, so every name and metric lookup goes
   * to the remote handle.
   */
  ServiceAdmin(OCAServiceAdmin ocaServiceAdmin, PropertyBag pb)
  {
    m_infoStore = null;
    m_ocaServiceAdmin = ocaServiceAdmin;
    if (pb != null)
    {
      m_name = pb.getString(PropertyIDs.SI_NAME);
      m_metrics = new Metrics(pb).getMap();
    }
  }
  
  public String getName()
    throws SDKException
  {
    // A name fetched from the server is stored in m_name, so later calls skip the remote call
    // unless the server returned an empty name. With no remote handle the result is "".
    if ((m_name == null) || (m_name.length() == 0))
    {
      String sName = "";
      if (m_ocaServiceAdmin != null) {
        try
        {
          m_name = m_ocaServiceAdmin.getName();
          sName = m_name;
        }
        catch (oca_abuse oabuse)
        {
          LOG.info("A problem occurred on server while getting name from the service admin", oabuse);
          throw SDKException.map(oabuse);
        }
        catch (SystemException se)
        {
          LOG.info("A problem occurred while getting name from the service admin", se);
          throw new SDKException.ServiceAdminError(se);
        }
      }
      return sName;
    }
    return m_name;
  }
  
  public String[] getMetricNames()
    throws SDKException
  {
    // The first non-null result is cached. If neither source exists, null is returned and the next
    // call tries again.
    if (m_metricNames == null) {
      if (m_metrics != null)
      {
        Set keys = m_metrics.keySet();
        // The names come out in the key-set iteration order of the metric map.
        m_metricNames = ((String[])keys.toArray(new String[keys.size()]));
      }
      else if (m_ocaServiceAdmin != null)
      {
        try
        {
          m_metricNames = m_ocaServiceAdmin.getAvailableMetrics();
        }
        catch (oca_abuse oabuse)
        {
          LOG.info("A problem occurred on server while getting available metrics from the service admin", oabuse);
          throw SDKException.map(oabuse);
        }
        catch (SystemException se)
        {
          LOG.info("A problem occurred while getting available metrics from the service admin", se);
          throw new SDKException.ServiceAdminError(se);
        }
      }
    }
    return m_metricNames;
  }
  
  public Object getMetric(String metricName)
    throws SDKException
  {
    Object value = null;
    if (m_metrics != null)
    {
      value = m_metrics.get(metricName);
      // Values in the map may be IProperty wrappers or plain values; wrappers are unwrapped so
      // callers see the raw value.
      if ((value instanceof IProperty)) {
        value = ((IProperty)value).getValue();
      }
    }
    // A metric that is missing or null in the snapshot falls through to the server, so absence
    // from the snapshot is not final.
    if ((value == null) && (m_ocaServiceAdmin != null)) {
      try
      {
        Any any = m_ocaServiceAdmin.getMetric(metricName);
        AnyObject anyObj = new AnyObject(any);
        value = anyObj.toObject();
      }
      catch (oca_abuse oabuse)
      {
        LOG.info("A problem occurred on server while getting metric " + metricName + " from the service admin", oabuse);
        throw SDKException.map(oabuse);
      }
      catch (SystemException se)
      {
        LOG.info("A problem occurred while getting metric " + metricName + " from the service admin", se);
        throw new SDKException.ServiceAdminError(se);
      }
    }
    return value;
  }
  
  public Object[] getMetrics(String[] names)
    throws SDKException
  {
    Object[] objs = null;
    
    // With a local metric map each value is read as getMetric reads it, a property's value or the
    // plain value the stored metric holds; the remote path instead sizes the result by what the
    // server returns.
    objs = new Object[names.length];
    if (m_metrics != null)
    {
      // Unlike getMetric, a name missing from the local map stays null here and is never looked up
      // on the server. With neither source set, the result is an all-null array of the requested
      // length.
      for (int i = 0; i < names.length; i++) {
        Object value = m_metrics.get(names[i]);
        objs[i] = value instanceof IProperty ? ((IProperty)value).getValue() : value;
      }
    }
    else if (m_ocaServiceAdmin != null) {
      try
      {
        property[] props = m_ocaServiceAdmin.getNVMetrics(names);
        objs = new Object[props.length];
        for (int i = 0; i < props.length; i++)
        {
          AnyObject anyObj = new AnyObject(props[i].value);
          objs[i] = anyObj.toObject();
        }
      }
      catch (oca_abuse oabuse)
      {
        LOG.info("A problem occurred on server while getting metrics from the service admin", oabuse);
        throw SDKException.map(oabuse);
      }
      catch (SystemException se)
      {
        LOG.info("A problem occurred while getting metrics from the service admin", se);
        throw new SDKException.ServiceAdminError(se);
      }
    }
    return objs;
  }
  
  public String[] getServerPropertyNames()
    throws SDKException
  {
    // Computed once. The bag's keys are Integer IDs, and each is turned into a name with
    // IDHelper.idToName.
    if (m_propNames == null)
    {
      ensureProperties();
      Collection set = m_properties.keySet();
      m_propNames = new String[set.size()];
      int i = 0;
      Iterator itr = set.iterator();
      while (itr.hasNext())
      {
        Integer key = (Integer)itr.next();
        m_propNames[i] = IDHelper.idToName(key);
        i++;
      }
    }
    return m_propNames;
  }
  
  public Object getServerProperty(Integer key)
    throws SDKException
  {
    // Triggers the one-time remote parameter load; a key absent from the bag gives null.
    ensureProperties();
    Property prop = m_properties.getItem(key);
    if (prop != null) {
      return prop.getValue();
    }
    return null;
  }
  
  /**
   * Reads only the caller-supplied configuration, not the cached server parameter bag.
   */
  public Object getServerProperty(String propName, IConfigProperties configProps)
    throws SDKException
  {
    IConfigProperty prop = configProps.getProp(propName);
    if (prop != null) {
      return prop.getValue();
    }
    return null;
  }
  
  public Object[] getServerProperties(Integer[] keys)
    throws SDKException
  {
    // Returns one entry per key, in the same order, with null where a key has no property.
    Object[] objs = new Object[keys.length];
    for (int i = 0; i < keys.length; i++)
    {
      Integer key = keys[i];
      objs[i] = getServerProperty(key);
    }
    return objs;
  }
  
  /**
   * A missing property is created before it is set, so an unknown name never fails here. The
   * change reaches the server only when commit saves it.
   */
  public void setServerProperty(String propName, Object value, IConfigProperties configProps)
    throws SDKException
  {
    IConfigProperty prop = configProps.getProp(propName);
    if (prop == null) {
      prop = configProps.addProp(propName);
    }
    prop.setValue(value);
  }
  
  /**
   * dispName must name a property whose value is a nested ConfigProperties bag. A missing outer
   * property raises InvalidOperation, and the inner property is then looked up by propName and
   * set.
   */
  public void setSSOServerProperty(String dispName, String propName, Object value, IConfigProperties configProps)
    throws SDKException
  {
    IConfigProperty prop = configProps.getProp(dispName);
    if (prop == null) {
      throw new SDKException.InvalidOperation();
    }
    ConfigProperties cps = (ConfigProperties)prop.getValue();
    IConfigProperty prop2 = cps.getProp(propName);
    prop2.setValue(value);
  }
  
  /**
   * All Integer-keyed setters reject the call, so writes must go through the name-based setters on
   * IConfigProperties.
   */
  public void setServerProperty(Integer key, Object value)
    throws SDKException
  {
    throw new SDKException.InvalidOperation();
  }
  
  public void setServerProperty(Integer key, boolean value)
    throws SDKException
  {
    throw new SDKException.InvalidOperation();
  }
  
  public void setServerProperites(Integer[] keys, Object[] values)
    throws SDKException
  {
    throw new SDKException.InvalidOperation();
  }
  
  /**
   * Needs m_server set, either by setServerObject or by getConfigProperties. save writes every
   * pending change held on that server object.
   */
  public void commit()
    throws SDKException
  {
    LOG.info("Saving all changes to server with SI_ID = " + m_server.getID());
    m_server.save();
  }
  
  public String[] getServerAdminBlobNames()
    throws SDKException
  {
    String[] ret = null;
    try
    {
      ret = m_ocaServiceAdmin.getAvailableParamObjs();
    }
    catch (oca_abuse oabuse)
    {
      LOG.info("A problem occurred on server while getting available parameter objects from the service admin", oabuse);
      throw SDKException.map(oabuse);
    }
    catch (SystemException se)
    {
      LOG.info("A problem occurred while getting available parameter objects from the service admin", se);
      throw new SDKException.ServiceAdminError(se);
    }
    return ret;
  }
  
  public void setServerObject(IServer a_server)
  {
    m_server = a_server;
  }
  
  public IServer getServerObject()
  {
    return m_server;
  }
  
  public void setInfoStore(IInternalInfoStore inStore)
  {
    m_infoStore = inStore;
  }
  
  public IService getServiceObject(String serviceCUID)
    throws SDKException
  {
    if (m_infoStore != null)
    {
      // The CUID is spliced into the query text, so embedded single quotes are doubled first to
      // keep it inside the literal; a CUID that matches no service yields null.
      IInfoObjects svcCol = m_infoStore.query("select * from ci_systemobjects where (si_kind='Service' and si_CUID = '" + quoteLiteral(serviceCUID) + "')");
      if (svcCol == null || svcCol.size() == 0) {
        return null;
      }
      // When several services match, only the first is returned.
      IService myService = (IService)svcCol.get(0);
      return myService;
    }
    return null;
  }
  
  /**
   * Doubles each apostrophe, so "ab'c" becomes "ab''c". A null input returns null, which string
   * concatenation turns into the text null inside the query.
   */
  private static String quoteLiteral(String value)
  {
    if (value == null) {
      return null;
    }
    return value.replace("'", "''");
  }
  
  public IConfigProperties getConfigProperties(IServer server, String serviceCUID)
    throws SDKException
  {
    // The server is recorded as the commit target before the search, so it stays recorded even
    // when no service matches.
    setServerObject(server);
    IConfiguredServices configuredServices = server.getHostedServices();
    Set serviceIDs = configuredServices.getConfiguredServiceIDs();
    Iterator iter = serviceIDs.iterator();
    while (iter.hasNext())
    {
      Integer id = (Integer)iter.next();
      IConfiguredService icService = configuredServices.get(id);
      // Hosted services are scanned one by one for an exact CUID match. A null serviceCUID never
      // matches, so it ends in MissingEdge, which carries both the service and server CUIDs.
      if (icService.getCUID().equals(serviceCUID))
      {
        IConfigProperties props = icService.getConfigProps();
        return props;
      }
    }
    LOG.error("A problem occured while trying to obtain the configuration properties for this service");
    throw new SDKException.MissingEdge(serviceCUID, server.getCUID());
  }
  
  public Object getServerAdminBlob(String paramName)
    throws SDKException
  {
    Object ret = null;
    try
    {
      ret = m_ocaServiceAdmin.getParamObj(paramName);
    }
    catch (oca_abuse oabuse)
    {
      LOG.info("A problem occurred on server while getting parameter object " + paramName + " from the service admin", oabuse);
      throw SDKException.map(oabuse);
    }
    catch (SystemException se)
    {
      LOG.info("A problem occurred while getting parameter object " + paramName + " from the service admin", se);
      throw new SDKException.ServiceAdminError(se);
    }
    return ret;
  }
  
  /**
   * An absent property gives 0. A stored value that is not an Integer fails the cast with
   * ClassCastException.
   */
  int getIntProp(Integer key)
    throws SDKException
  {
    int i = 0;
    Integer o = (Integer)getServerProperty(key);
    if (o != null) {
      i = o;
    }
    return i;
  }
  
  protected int getIntProp(String propName, IConfigProperties configProps)
    throws SDKException
  {
    int i = 0;
    Integer o = (Integer)getServerProperty(propName, configProps);
    if (o != null) {
      i = o;
    }
    return i;
  }
  
  int getIntSSOProp(String dispName, String propName, IConfigProperties configProps)
    throws SDKException
  {
    int i = 0;
    Object o = getServerProperty(dispName, configProps);
    // The outer property must hold a ConfigProperties bag. An absent bag, or an inner value that
    // is not an Integer, gives 0.
    if ((o != null) && ((o instanceof ConfigProperties)))
    {
      ConfigProperties bag = (ConfigProperties)o;
      IConfigProperty cp = bag.getProp(propName);
      Object vo = cp.getValue();
      if ((vo instanceof Integer))
      {
        Integer ivo = (Integer)vo;
        i = ivo.intValue();
      }
    }
    return i;
  }
  
  /**
   * The metric is parsed from its string form, so the String "42" and the Integer 42 both give 42.
   * Non-numeric text throws NumberFormatException, and an absent metric gives 0.
   */
  int getIntMetric(String metricName)
    throws SDKException
  {
    Object val = getMetric(metricName);
    if (val != null) {
      return Integer.parseInt(val.toString());
    }
    return 0;
  }
  
  long getLongProp(Integer key)
    throws SDKException
  {
    long l = 0L;
    Long o = (Long)getServerProperty(key);
    if (o != null) {
      l = o.longValue();
    }
    return l;
  }
  
  long getLongMetric(String metricName)
    throws SDKException
  {
    Object val = getMetric(metricName);
    if (val != null) {
      return Long.parseLong(val.toString());
    }
    return 0L;
  }
  
  /**
   * A Boolean is used as it is and a String is parsed case-insensitively, so "TRUE" gives true and
   * "yes" gives false. Any other type gives false.
   */
  boolean getBoolProp(Integer key)
    throws SDKException
  {
    boolean b = false;
    Object o = getServerProperty(key);
    if (o == null) {
      return b;
    }
    if ((o instanceof Boolean)) {
      b = ((Boolean)o).booleanValue();
    } else if ((o instanceof String)) {
      Boolean bObj = new Boolean((String)o);
      b = bObj.booleanValue();
    }
    return b;
  }
  
  boolean getBoolProp(String propName, IConfigProperties configProps)
    throws SDKException
  {
    boolean b = false;
    Object o = getServerProperty(propName, configProps);
    if (o == null) {
      return b;
    }
    if ((o instanceof Boolean)) {
      b = ((Boolean)o).booleanValue();
    } else if ((o instanceof String)) {
      Boolean bObj = new Boolean((String)o);
      b = bObj.booleanValue();
    } else if ((o instanceof Integer))
    {
      if (((Integer)o).intValue() == 1) {
        return true;
      }
    }
    return b;
  }
  
  boolean getBoolMetric(String metricName)
    throws SDKException
  {
    boolean b = false;
    Object o = getMetric(metricName);
    if (o == null) {
      return b;
    }
    if ((o instanceof Boolean)) {
      b = ((Boolean)o).booleanValue();
    } else if ((o instanceof String)) {
      Boolean bObj = new Boolean((String)o);
      b = bObj.booleanValue();
    }
    return b;
  }
  
  /**
   * An absent property gives 0.0; a stored value that is not a Double fails the cast.
   */
  double getDoubleProp(Integer key)
    throws SDKException
  {
    double d = 0.0D;
    Double o = (Double)getServerProperty(key);
    if (o != null) {
      d = o.doubleValue();
    }
    return d;
  }
  
  /**
   * The value is parsed from its string form, so Integer 3 gives 3.0. Non-numeric text throws
   * NumberFormatException.
   */
  double getDoubleMetric(String metricName)
    throws SDKException
  {
    Object val = getMetric(metricName);
    if (val != null) {
      return Double.parseDouble(val.toString());
    }
    return 0.0D;
  }
  
  private void ensureProperties()
    throws SDKException
  {
    if (m_properties == null)
    {
      // The bag is assigned before the remote calls, so a failed load leaves an empty bag that
      // later reads use without retrying.
      m_properties = new SDKPropertyBag();
      try
      {
        String[] names = m_ocaServiceAdmin.getAvailableParameters();
        // An empty parameter list skips getNVParams and leaves the bag empty.
        if (names.length != 0)
        {
          property[] props = m_ocaServiceAdmin.getNVParams(names);
          // The wire-format name/value pairs are loaded into the unpacker, and the bag then
          // unpacks its properties from it.
          WireUnpacker unpacker = new WireUnpacker();
          unpacker.initialize(props);
          m_properties.unpack(unpacker);
        }
      }
      catch (oca_abuse oabuse)
      {
        LOG.info("A problem occurred on server while getting parameters from the service admin", oabuse);
        throw SDKException.map(oabuse);
      }
      catch (SystemException se)
      {
        LOG.info("A problem occurred while getting parameters from the service admin", se);
        throw new SDKException.ServiceAdminError(se);
      }
    }
  }
}
