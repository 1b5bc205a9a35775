package com.torvevia.sdk.plugin.desktop.metricdescriptions;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;
import java.util.Set;

/**
 * Describes the metrics each service interface exposes, the server kinds, and the render templates
 * used to display property bags, all looked up by name.
 */
public interface IMetricDescriptionsBase
{
   /**
    * Program id and kind name for this plugin type.
    */
   public static final String PROGID = "CrystalEnterprise.MetricDescriptions";
   public static final String KIND   = "MetricDescriptions";

   /**
    * Returns a Set of Service Interface ID names. The BusinessObjects Enterprise
    * Performance Monitoring SDK uses the MetricDescriptions plug-in framework to
    * add functionality that allows users to monitor service operations.
    * Each BusinessObjects Enterprise service can have its own unique set of
    * monitoring properties, such as throughput or response time.
    * Each metric is associated with an individual service interface name.
    *
    * @see IMLDescriptions for details on how to get information about the service iterface
    */
   Set getServiceInterfaceNames() throws SDKException;
   
   /**
    * Returns the description of the specified service interface in a specified
    * locale. The Set of service interfaces is provided by
    * <code>getServiceInterfaceNames</code>. The BusinessObjects Enterprise
    * Performance Monitoring SDK uses the MetricDescriptions plug-in framework to
    * add functionality that allows users to monitor service operations. Each
    * BusinessObjects Enterprise service can have its own unique set of
    * monitoring properties, such as throughput or response time. Each metric is
    * associated with an individual service interface name.
    *
    * @see IMLDescriptions for details on how to get information about the service iterface
    */
   String getServiceFriendlyName(String serviceInterfaceName, Locale locale) 
      throws SDKException;

   /**
    * Returns the Service Description Kind (IMLDescriptions) for the specified
    * service interface. The Set of service interfaces is provided by
    * <code>getServiceInterfaceNames</code>. The BusinessObjects Enterprise
    * Performance Monitoring SDK uses the MetricDescriptions plug-in framework to
    * add functionality that allows users to monitor service operations. Each
    * BusinessObjects Enterprise service can have its own unique set of
    * monitoring properties, such as throughput or response time. Each metric is
    * associated with an individual service interface name.
    */
   IMLDescriptions getMetricDescriptions(String serviceInterfaceName) 
      throws SDKException;

   /**
    * Returns the Set of Server Description kinds. The Server Description contains
    * information about each server in the BusinessObjects Enterprise system.
    * Each Server Description is associated with a particular kind. The
    * BusinessObjects Enterprise Performance Monitoring SDK uses the
    * MetricDescriptions plug-in framework to add functionality that allows users
    * to monitor service operations. Each BusinessObjects Enterprise service
    * can have its own unique set of monitoring properties, such as throughput
    * or response time. Each metric is associated with an individual service
    * interface name.
    *
    * @see IMLDescriptions for details on how to get information about the service iterface
    */
   Set getServerKinds() throws SDKException;

   /**
    * Returns the description of the server kind given the server KIND ID. To
    * return the Set of all possible server kinds, use the
    * <code>getServerKinds</code> method. The BusinessObjects Enterprise Performance
    * Monitoring SDK uses the MetricDescriptions plug-in framework to add
    * functionality that allows users to monitor service operations. Each
    * BusinessObjects Enterprise service can have its own unique set of
    * monitoring properties, such as throughput or response time. Each metric is
    * associated with an individual service interface name.
    */
   String getServerKindDescription(String serverKind, Locale locale) 
      throws SDKException;

   /**
    * Returns the description label for a specified metric label. The
    * <code>getServiceInterfaceNames</code> method returns all of the service
    * interface names in the BusinessObjects Enterprise system. The
    * BusinessObjects Enterprise Performance Monitoring SDK uses the
    * MetricDescriptions plug-in framework to add functionality that allows users
    * to monitor service operations. Each BusinessObjects Enterprise service
    * can have its own unique set of monitoring properties, such as throughput
    * or response time. Each metric is associated with an individual service
    * interface name.
    */
   String getMLDescription(String serviceInterfaceName, String metricLabel, Locale desiredLocale);

   /**
    * Returns the list of property bag render template names. The BusinessObjects
    * Enterprise Performance Monitoring SDK uses the MetricDescriptions plug-in
    * framework to add functionality that allows users to monitor service
    * operations. Each BusinessObjects Enterprise service can have its own
    * unique set of monitoring properties, such as throughput or response time.
    * Each metric is associated with an individual service interface name.
    */
   Set getPropertyBagRenderTemplateNames();

   /**
    * Returns the PropertyBag rendering template associated with the given name.
    * <code>getPropertyBagRenderTemplateNames</code> returns the Set of all
    * possible property bag rendering templates. The Performance Monitoring SDK
    * uses the MetricDescriptions plug-in framework to add functionality that
    * allows users to monitor service operations. Each BusinessObjects
    * Enterprise Service can have its own unique set of monitoring properties,
    * such as throughput or response time. Each metric is associated with an
    * individual service interface name.
    */
   IPropertyBagRenderTemplate getPropertyBagRenderTemplate(String templateName);

}
