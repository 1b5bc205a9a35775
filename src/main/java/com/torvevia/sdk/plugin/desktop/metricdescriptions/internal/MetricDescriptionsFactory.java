package com.torvevia.sdk.plugin.desktop.metricdescriptions.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * This class implements IPluginFactory, a special interface that
 * plug-in objects must implement so they can be loaded into the SDK
 * infrastructure
 */

public class MetricDescriptionsFactory
implements IPluginFactory {

    
    /**
     * Determines which plugin is built; this supports
     * only a "desktop" client; it throws a PluginNotFound if you
     * try to load another type
     */
    public Object makePlugin( String type )
    throws SDKException {
        // Only "desktop" is accepted; a null type throws NullPointerException here rather than
        // PluginNotFound.
        if ( type.equals( "desktop" ) )
            return new MetricDescriptions();

        else throw new SDKException.PluginNotFound( 
                "CrystalEnterprise.MetricDescriptions." + type );        
        
    }
    
    /**
     * A localized name of the plugin
     */
    public String getLocalizedName( Locale locale ) {
        // The resource key is the NLS ID written as a decimal string.
        return ServerMsgResourcesBundle.getString(
                Integer.toString( NLS_OBJECTNAME_KIND ),
                locale );
    }

    /**
     * A localized description of the plugin; always returns an
     * empty string
     */
    public String getLocalizedDescription( Locale locale ) {
        return "";
    }

    /**
     * The NLSID for the infoobject's friendly NLS name
     */
    private static final int NLS_OBJECTNAME_KIND = 65010;
    
}
