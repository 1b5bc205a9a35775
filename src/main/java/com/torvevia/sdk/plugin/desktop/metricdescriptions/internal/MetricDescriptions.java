/*
 * Reads the metric-description data kept in this info object's properties and exposes it through
 * caches that are built lazily. The caches hold the metric bags and friendly-name bags for each
 * service interface, the server kind descriptions, the named string maps and the property bag
 * render templates. Each cache stays null until the first getter that needs it builds it from
 * properties(), and later calls reuse it. Stored bags are wrapped in MLDescriptions for locale
 * lookups, and render templates are stored as PropertyBagRenderTemplate objects keyed by name.
 */
package com.torvevia.sdk.plugin.desktop.metricdescriptions.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.IMLDescriptions;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.IMetricDescriptions;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.IPropertyBagRenderTemplate;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Implements the IMetricDescriptions interface.
 * When the infoobject is constructed as a data-laden object (for example, from getProperties),
 * it looks for the descriptions under the SI_METRIC_DESCRIPTIONS tag. It looks for
 * the ML-descriptions under the SI_ML_DESCRIPTION when it initializes a MLDescription
 *  object
 */

public class MetricDescriptions
extends AbstractInfoObject 
implements IMetricDescriptions {
    
    
    /**
     * Initialize the object
     * @throws SDKException
     */
    private void initMetricDescriptions() 
    throws SDKException {
        
        // SI_METRIC_DESCRIPTIONS is required, and when it is absent, every service-interface
        // getter fails with PropertyNotFound.
        Property metricDescriptions = 
            (Property)properties().getProperty( 
                    PropertyIDs.SI_METRIC_DESCRIPTIONS );
        if ( metricDescriptions == null ) {
            throw new SDKException.PropertyNotFound( 
                    PropertyIDs.SI_METRIC_DESCRIPTIONS );
        }
        
        // Both maps are created together here, so the null check on either one in the getters
        // tells whether this method has run.
        if ( metricDescriptions.isContainer() ) {
            m_interfaces = new HashMap();
            m_friendlyServicesNames = new HashMap();
            
            PropertyBag metricDescriptionsBag = 
                metricDescriptions.getPropertyBag();
            
            // Each container child describes one service interface; children that are not
            // containers are skipped.
            Iterator iter = metricDescriptionsBag.allIterator();
            while ( iter.hasNext() ) {

                Property svcInterface = 
                    (Property)iter.next();
                
                if ( svcInterface.isContainer() ) {
                    
                    PropertyBag svcInterfaceBag = svcInterface.getPropertyBag();
                    
                    String serviceInterfaceName = 
                        svcInterfaceBag.getString( 
                                PropertyIDs.SI_SERVICE_INTERFACE );
                    
                    PropertyBag svcInterfaceMetrics = 
                        svcInterfaceBag.getPropertyBag( PropertyIDs.SI_METRICS );
                    
                    PropertyBag friendlySvcNames = 
                        svcInterfaceBag.getPropertyBag( 
                                PropertyIDs.SI_ML_NAME );
                    
                    // Both maps use the SI_SERVICE_INTERFACE string as their key. If the same name
                    // appears twice, the later child wins in both maps.
                    m_interfaces.put( serviceInterfaceName, 
                            svcInterfaceMetrics );
                    
                    m_friendlyServicesNames.put( serviceInterfaceName, 
                            friendlySvcNames );
                }
            }
        }
    } 

    /**
     * Get set of registered serviceInterface names
     */
    public Set getServiceInterfaceNames()
    throws SDKException {
        // The first call builds both service-interface maps, and later calls only read them.
        if ( m_interfaces == null ) {
            initMetricDescriptions();
        }
        return m_interfaces.keySet();
    }
    
    /**
     * Get a MLized name for this serviceInterface
     */
    public String getServiceFriendlyName(
            String serviceInterfaceName, 
            Locale loc )
    throws SDKException {
        if ( m_friendlyServicesNames == null ) {
            initMetricDescriptions();
        }
        
        // An unknown interface name gives null rather than an exception.
        PropertyBag propBag = 
            (PropertyBag)m_friendlyServicesNames.get( serviceInterfaceName );
        
        if ( propBag == null ) {
            return null;
        } 
        
        // Unlike MLDescriptions.getDescription, a failure here is logged and then rethrown as
        // PropertyNotFound for SI_ML_NAME instead of returning null.
        try {                    

            return propBag.getString( loc );            
        }
        catch ( Exception e ) {
            
            if ( LOG.isErrorEnabled() ) {
                LOG.error( "getServiceFriendlyName() failed to get property " +
                        "SI_ML_NAME, msg=" + e.getMessage(), e );
            }
            
            throw new SDKException.PropertyNotFound( 
                    PropertyIDs.SI_ML_NAME );
        }
        
    }
    
    /**
     * Get an IMLDescription instance for this serviceInterface
     */
    public IMLDescriptions getMetricDescriptions(
            String serviceInterfaceName )
    throws SDKException {
        if ( m_interfaces == null ) {
            initMetricDescriptions();
        }
        
        // Holds the SI_METRICS bag stored for this interface, or null if the name is unknown.
        PropertyBag propBag = (PropertyBag)m_interfaces.get( 
                serviceInterfaceName );
        
        if ( propBag == null ) {
            return null;
        } else {
            // A new MLDescriptions keyed by SI_NAME is built on every call, so its map is rebuilt
            // from the bag each time and is not cached.
            return new MLDescriptions( propBag, PropertyIDs.SI_NAME );       
        }
    }
    
    /**
     * Initialize method
     * @param mainID
     * @param keyID
     * @return MLDescriptions
     * @throws SDKException
     */
    private MLDescriptions initialize( Integer mainID, Integer keyID )
    throws SDKException {        
        
        // Reads the container at mainID and indexes its children by keyID. If mainID is missing,
        // PropertyNotFound is thrown.
        Property mainBag = (Property)properties().getProperty( mainID );
        if ( mainBag == null ) {
            throw new SDKException.PropertyNotFound( mainID );
        } 
        
        return new MLDescriptions( mainBag.getPropertyBag(), keyID );
    }
    
    /**
     * Gets server kinds
     * @return Set server kinds
     * @throws SDKException
     */
    public Set getServerKinds() 
    throws SDKException {
        if ( m_serverKinds == null ) {            
            // Server kinds are indexed by SI_SERVER_KIND. This cache is shared with
            // getServerKindDescription, so whichever method runs first builds it.
            m_serverKinds = initialize( PropertyIDs.SI_SERVER_KIND_DESCRIPTIONS, 
                    PropertyIDs.SI_SERVER_KIND );
        }
        
        return m_serverKinds.keySet();        
    }
    
    /**
     * Gets the description of a server kind for a locale
     * @param serverKind
     * @param locale
     * @return String description
     * @throws SDKException
     */
    public String getServerKindDescription( 
            String serverKind, 
            Locale locale )
    throws SDKException {
        if ( m_serverKinds == null ) {            
            m_serverKinds = initialize( PropertyIDs.SI_SERVER_KIND_DESCRIPTIONS, 
                    PropertyIDs.SI_SERVER_KIND );
        }
        
        // Returns null for an unknown server kind, or when its description cannot be read for the
        // locale.
        return m_serverKinds.getDescription( serverKind, locale );
    }
    
    /**
     * Get an MLized property that was stored in an generic ML name/
     * property.
     * 
     * @param propertyName 
     * @param value 
     * @param locale
     * @return the description
     */
    public String getMLDescription( 
            String propertyName, 
            String value, 
            Locale locale ) {
        
        // Unlike the other getters, this path declares no SDKException, and an unknown map name or
        // value simply gives null.
        if ( m_stringMaps == null ) {            
            initializeStringMaps();
        }
        
        MLDescriptions mlDescs = 
            (MLDescriptions)m_stringMaps.get( propertyName );
        
        if ( mlDescs == null ) {
           return null;
        }
        
        // Example: getMLDescription("state", "1", loc) finds the MLDescriptions stored under
        // "state", then the entry whose SI_NAME is "1", and returns its SI_ML_DESCRIPTION for loc.
        return mlDescs.getDescription( value, locale );
    }
    
    /**
     * Initialize the string maps
     */
    private void initializeStringMaps() {
        
        m_stringMaps = new HashMap();
        
        // SI_STRING_MAPS is an array whose length is given by SI_TOTAL. Each element has an
        // SI_NAME, which names the map, and an SI_VALUE bag whose entries are keyed by SI_NAME.
        PropertyBag stringMaps = 
            ( (PropertyBag)properties() ).getPropertyBag( 
                    PropertyIDs.SI_STRING_MAPS ); 
            
        PropertyArrayHelper pahOuter = 
            new PropertyArrayHelper( stringMaps, PropertyIDs.SI_TOTAL );
        
        Iterator outerIter = pahOuter.iterator();
        while ( outerIter.hasNext() ) {
            
            PropertyBag outerBag = (PropertyBag)outerIter.next();
            
            PropertyBag innerBag = 
                outerBag.getPropertyBag( PropertyIDs.SI_VALUE ); 
            
            MLDescriptions mlDescs = 
                new MLDescriptions( innerBag, PropertyIDs.SI_NAME );
            
            // The map is stored under the outer element's SI_NAME, and a repeated name replaces
            // the earlier map.
            m_stringMaps.put( 
                    outerBag.getString( PropertyIDs.SI_NAME ), mlDescs );
        }
    }
    
    
    /**
     * Get property bag render template names
     * @return set
     */
    public Set getPropertyBagRenderTemplateNames() {
        
        // The first call to either template getter builds the cache from SI_PROPBAG_TEMPLATES.
        if ( m_propBagTemplates == null ) {
            initPropBagTemplates();
        }
                
        return m_propBagTemplates.keySet();        
    }
    
    /**
     * Get template for a specific name
     * @param name
     * @return IPropertyBagRenderTemplate
     */
    public IPropertyBagRenderTemplate getPropertyBagRenderTemplate( 
            String name ) {
        
        if ( m_propBagTemplates == null ) {
            initPropBagTemplates();
        }
        
        // Returns null for a name that has no template.
        return 
            (IPropertyBagRenderTemplate)m_propBagTemplates.get( name );        
    }
    
    /**
     * Init the property bag templates
     */
    private void initPropBagTemplates() {
        
        m_propBagTemplates = new HashMap();
        
        // SI_PROPBAG_TEMPLATES is an array whose length is given by SI_TOTAL, and each element bag
        // becomes one template.
        PropertyArrayHelper pap = new PropertyArrayHelper( 
                ( (PropertyBag)properties() ).getPropertyBag( 
                		PropertyIDs.SI_PROPBAG_TEMPLATES ), 
                PropertyIDs.SI_TOTAL );
        
        Iterator iter = pap.iterator();
        while ( iter.hasNext() ) {
            
            PropertyBag bag = (PropertyBag)iter.next();
            PropertyBagRenderTemplate template = 
                new PropertyBagRenderTemplate( bag );
            
            // Each template is keyed by the name read from its own SI_NAME, and a repeated name
            // keeps the last template.
            m_propBagTemplates.put( 
                    template.getName(), template );
        }        
    }
    
    
    private static final ILogger LOG = LoggerManager.getLogger( 
            "com.torvevia.sdk.plugin.desktop.metricdescriptions.internal.MetricDescriptions" );
    
    /**
     * Maps a service interface name to its SI_ML_NAME bag. It is filled together with
     * m_interfaces.
     */
    private HashMap m_friendlyServicesNames = null;

    /**
     * Maps a service interface name to its SI_METRICS bag, and stays null until
     * initMetricDescriptions runs.
     */
    private HashMap m_interfaces = null;
    
    private HashMap m_propBagTemplates = null;
    
    private MLDescriptions m_serverKinds = null;    
    
    /**
     * Maps a string map name to the MLDescriptions that holds its value entries.
     */
    private Map m_stringMaps = null;
}
