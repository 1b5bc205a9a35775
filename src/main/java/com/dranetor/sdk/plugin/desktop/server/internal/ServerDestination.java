/*
 * Wraps one destination's requested configuration property and its optional actual property,
 * exposing an enabled flag and a type-specific options object for each side. The constructor reads
 * the property values once, and the status methods read those values. The options are unpacked
 * lazily from a packed PropertyBag string. Edits made through the requested options change the
 * cached bag, so prepareForCommit must run before commit to pack that bag back into the property.
 * The actual side is read-only and is empty when no actual property was given.
 */
package com.dranetor.sdk.plugin.desktop.server.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperty;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperty;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.server.IServerDestination;
import com.dranetor.sdk.plugin.destination.common.IDestinationScheduleOptions;
import com.dranetor.sdk.plugin.destination.diskunmanaged.internal.DiskUnmanagedOptions;
import com.dranetor.sdk.plugin.destination.ftp.internal.FTPOptions;
import com.dranetor.sdk.plugin.destination.managed.internal.ManagedOptions;
import com.dranetor.sdk.plugin.destination.smtp.internal.SMTPOptions;
import com.dranetor.sdk.plugin.destination.streamwork.internal.StreamWorkOptions;

class ServerDestination implements IServerDestination
{
    private static final ILogger	LOG		  = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.server.internal.ServerDestination");
    private static final String	STATUS		= "Status";
    private static final String	PROPERTY_BAG	= "PropertyBag";
    IConfigProperty	  m_config		  = null;			// config & actual config objects
    IActualConfigProperty   m_configActual	= null;
    IDestinationScheduleOptions  m_options		  = null;			// config & actual options bag
    IDestinationScheduleOptions  m_actualOptions  = null;
    IConfigProperties	 m_configPropValues	     = null;		   // property values of the config objects
    IActualConfigProperties m_actualConfigPropValues = null;
    String	  m_type		  = "";
    private PropertyBag	 m_optionsBag	= null;
    /**
     * Holds the packed string read on the first getConfigGlobalOptions call, so prepareForCommit
     * can tell whether the bag changed.
     */
    private String	  m_origOptionsURL  = null;
    /**
     * The config property must be non-null because its value is read at once. A null configActual
     * leaves the actual values null, and the actual-side getters then fall back to their defaults.
     */
    ServerDestination(IConfigProperty config, IActualConfigProperty configActual, String type)
    {
	m_config		  = config;
	m_configActual	 = configActual;
	m_configPropValues		= (IConfigProperties)m_config.getValue();
	if (m_configActual != null)
	    m_actualConfigPropValues = (IActualConfigProperties)m_configActual.getValue();
	m_type		  = type;
    }

    public String getName()
    {
	return m_config.getName();
    }

    public boolean getRequestedStatus()
    {
	int value = ((Integer)m_configPropValues.getProp(STATUS).getValue()).intValue();
	// Any nonzero Status counts as enabled, so a stored 2 yields true.
	return value == 0 ? false : true;
    }

    public void setRequestedStatus(boolean enabled) throws SDKException {
	int value = enabled == false ? 0 : 1;
	m_configPropValues.getProp(STATUS).setValue(Integer.valueOf(value));
    }   

    public boolean getActualStatus()
    {
	int value;
	// With no actual property, the destination reports disabled instead of failing.
	if (m_actualConfigPropValues != null)
	{
	    value = ((Integer)m_actualConfigPropValues.getProp(STATUS).getValue()).intValue();  
	    return value == 0 ? false : true;
	}else
	{
	    return false;
	}
    }
  
    public IDestinationScheduleOptions getConfigGlobalOptions()  throws SDKException{
	// The options are unpacked once, and both the bag and the options object are cached. Later
	// calls return the same object, so edits accumulate in m_optionsBag until prepareForCommit
	// repacks it.
	if (m_options == null)
	{
	    //convert to PropertyBag
		m_origOptionsURL = (String)m_configPropValues.getProp(PROPERTY_BAG).getValue();
		WireOb3Unpacker  ba = new WireOb3Unpacker();
		ba.initialize(m_origOptionsURL);
		m_optionsBag = new PropertyBag();
		m_optionsBag.unpack(ba);
		m_optionsBag.setStringHandler(StringHandlerFactory.getDefaultStringHandler());
		m_options = prepareOptions(m_optionsBag);
	}
	return m_options;
    }
    
    
    public IDestinationScheduleOptions getConfigActualGlobalOptions() throws SDKException
    {
	// The actual bag is not kept, so changes to the returned options are never packed back. The
	// method returns null when there is no actual property.
	if(m_actualOptions == null && m_actualConfigPropValues != null)
	{
            String origActualOptionsURL = (String)m_actualConfigPropValues.getProp(PROPERTY_BAG).getValue();
	    WireOb3Unpacker  ba = new WireOb3Unpacker();
	    ba.initialize(origActualOptionsURL);
            PropertyBag actualOptionsBag = new PropertyBag();
	    actualOptionsBag.unpack(ba);
	    actualOptionsBag.setStringHandler(StringHandlerFactory.getDefaultStringHandler());
        
            m_actualOptions = prepareOptions(actualOptionsBag);
	}
	return m_actualOptions;
        
    }
    
   /**
    * Chooses the options class by comparing m_type, ignoring case, with a fixed list of type
    * strings. An unrecognised type throws InvalidArg carrying that type.
    */
   private IDestinationScheduleOptions prepareOptions(PropertyBag optionsBag) throws SDKException {
       IDestinationScheduleOptions options;
       if (m_type.equalsIgnoreCase("CrystalEnterprise.Smtp"))
       {
           options = new SMTPOptions();
           ((SMTPOptions)options).initialize(optionsBag);
       }else if (m_type.equalsIgnoreCase("CrystalEnterprise.Ftp"))
       {
           options = new FTPOptions();
           ((FTPOptions)options).initialize(optionsBag);
       }else if (m_type.equalsIgnoreCase("CrystalEnterprise.DiskUnmanaged"))
       {
           options = new DiskUnmanagedOptions();
           ((DiskUnmanagedOptions)options).initialize(optionsBag);
       }else if (m_type.equalsIgnoreCase("CrystalEnterprise.Managed"))
       {
           options = new ManagedOptions(optionsBag);
       }else if (m_type.equalsIgnoreCase("CrystalEnterprise.StreamWork"))
       {
           options = new StreamWorkOptions();
           ((StreamWorkOptions)options).initialize(optionsBag, true);
       }else
       {
           throw new SDKException.InvalidArg(m_type);
       }
       return options;
   }
    
    protected void prepareForCommit()
    {
	WireOb3Packer packer = new WireOb3Packer();
	// Nothing is written unless the requested options were loaded through getConfigGlobalOptions.
	if (m_optionsBag != null)
	{
	    String packedUpdate = packer.pack(m_optionsBag, 0, 0, true);
	    // The bag is repacked and written back only when the packed text differs from the string
	    // first read, so unchanged destinations leave their property untouched.
	    if(!packedUpdate.equals(m_origOptionsURL))
		try
		{
		    m_configPropValues.getProp(PROPERTY_BAG).setValue(packedUpdate);
		}catch(SDKException e)
		{
		    // A failed write is logged and swallowed, so callers are not told of the failure.
		    LOG.error("prepareForCommit() - error modifying destination options", e);              
		}
	}
    }
}
