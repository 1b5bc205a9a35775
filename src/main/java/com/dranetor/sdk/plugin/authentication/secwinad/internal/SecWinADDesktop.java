package com.dranetor.sdk.plugin.authentication.secwinad.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.plugin.authentication.common.AuthUtil;
import com.dranetor.sdk.plugin.authentication.common.IsecCommitAction;
import com.dranetor.sdk.plugin.authentication.secwinad.IsecWinAD;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * This class  is the desktop plugin for any instance of
 * a secWinAD plugin in the CMS.
 */
public class SecWinADDesktop extends AbstractInfoObject implements IsecWinAD
{
	
	/** 
	 * @return availability of this authentication plugin type
	 */	
	public int getAvailability() throws SDKException
	{
        final IProperty prop = getProperty( PropertyIDs.SI_AVAIL );
        // A missing property raises PropertyNotFound rather than returning a default availability.
        if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_AVAIL );
		// This unboxing throws NullPointerException if the property exists but holds null.
		return (Integer) prop.getValue();
	}

	/**
	 * Sets the availability of this authentication type
	 * @param availability new availability of this authentication type
	 */	
	public void setAvailability(int availability) 
	{
		setProperty( PropertyIDs.SI_AVAIL, Integer.valueOf(availability) );
	}

	/**
	 * @return the default domain to use for this secWinAD config.
	 */	
	public String getDefaultDomain() throws SDKException 
	{
        final IProperty prop = getProperty( PropertyIDs.SI_DEFAULT_DOMAIN );
        if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_DEFAULT_DOMAIN );
		return (String) prop.getValue();
	}

	/**
	 * Sets the default domain
	 * @param domainName default domain to use for authentication	 
	 */	
	public void setDefaultDomain(String domainName) 
	{
		setProperty( PropertyIDs.SI_DEFAULT_DOMAIN, domainName );
	}
	
	/**
	* @return the mapped groups to use for this secWinAD config.
	*/	
	public String getMappedGroups() throws SDKException 
	{
		final IProperty prop = getProperty( PropertyIDs.SI_MAPPED_GROUPS );
		if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_MAPPED_GROUPS );
		return (String) prop.getValue();
	}

	/**
	 * Sets the mapped groups
	 * @param mappingGroups the mapped groups to use for this secWinAD config
	 */	
	public void setMappingGroups( String mappingGroups ) 
	{
		setProperty( PropertyIDs.SI_MAPPED_GROUPS, mappingGroups );
	}
		
	/**
	 * @return the administrator name.
	 */	
	public String getAdminName() throws SDKException 
	{
		final IProperty prop = getProperty( PropertyIDs.SI_APS_ADMIN_DN );	
        if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_APS_ADMIN_DN );
		return (String) prop.getValue();
	}
	
	/**
	 * Sets the path of the administrator.
	 * @param adminName the administrator name
	 */	
	public void setAdminName(String adminName) 
	{
		setProperty( PropertyIDs.SI_APS_ADMIN_DN, adminName );
	}

	/**
	 * Sets the password to be used for administration tasks such as getting group informations.
	 * @param adminPassword the password used to perform the administration tasks.
	 */	
	public void setAdminPassword(String adminPassword) throws SDKException
	{
		// The admin password is stored only in encrypted form, and this class has no getter for
		// it.
		setProperty( PropertyIDs.SI_APS_ADMIN_PWD, AuthUtil.encryptPassword(adminPassword) );
	}
	
	/**
	 * @return true iff alias must automatically be added when adding a new user.
	 */	
	public boolean isAliasAutoAdd() throws SDKException 
	{
        final IProperty prop = getProperty( PropertyIDs.SI_ALIAS_AUTOADD );
        if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_ALIAS_AUTOADD );
		// If the stored value is null, unboxing it to boolean throws NullPointerException.
		return (Boolean) prop.getValue();
	}

	/**
	 * Sets the alias auto add for the current secWinAD system
	 * This value has to be set to true iff alias must be automatically added when adding a new user.
	 * Otherwise it should be false.
	 * @param aliasAutoAdd the alias auto add value for adding a new user.
	 */	
	public void setAliasAutoAdd(boolean aliasAutoAdd) 
	{
		setProperty( PropertyIDs.SI_ALIAS_AUTOADD, Boolean.valueOf(aliasAutoAdd) );
	}

	/**
	 * @return true iff users must be automatically imported when starting the secWinAD.
	 */	
	public boolean isImportUsers() throws SDKException 
	{
        final IProperty prop = getProperty( PropertyIDs.SI_IMPORT_USERS );
        if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_IMPORT_USERS );
		return ((Boolean) prop.getValue()).booleanValue();
	}

	/**
	 * Sets true iff users must be automatically imported when starting the secWinAD.
	 * Otherwise it should be false.
	 * @param importUsers the import user value when starting the secWinAD.
	 */	
	public void setImportUsers(boolean importUsers) 
	{
		setProperty( PropertyIDs.SI_IMPORT_USERS, Boolean.valueOf(importUsers) );
	}
			
	/**
	 * @return true iff named users must be created when creating users.
	 */	
	public boolean isCreateNamedUsers() throws SDKException 
	{
        final IProperty prop = getProperty( PropertyIDs.SI_CREATE_NAMEDUSERS );
        if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_CREATE_NAMEDUSERS );
		return (Boolean) prop.getValue();
	}

	/**
	 * sets the value of the named user property for the secWinAD plugin.
	 * @param createNamedUsers true iff named users must be created when creating users.
	 */	
	public void setCreateNamedUsers(boolean createNamedUsers) 
	{
		setProperty( PropertyIDs.SI_CREATE_NAMEDUSERS, Boolean.valueOf(createNamedUsers) );
	}
	
	/**
	 * @return Whether the SSO (Single sign-on) is enabled or not
	 */
	public boolean isSSOEnabled() throws SDKException 
	{
		final IProperty prop = getProperty( PropertyIDs.SI_SSO_ENABLED );
		if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_SSO_ENABLED );
		return ((Boolean) prop.getValue()).booleanValue();
	}
	
	/**
	 * sets the value of sso enabled property
	 * @param ssoEnabled 
	 */	
	public void setSSOEnabled(boolean ssoEnabled ) 
	{
		setProperty( PropertyIDs.SI_SSO_ENABLED,  Boolean.valueOf(ssoEnabled) );
	}
	
	/**
	 * returns the SSO vendor type
	 */
	public int getSSOVendor() throws SDKException
	{
		// Unlike the getters above, this one has no null check, so a missing property fails with
		// NullPointerException instead of PropertyNotFound.
		final Integer ssoVendor = (Integer)getProperty( PropertyIDs.SI_SSO_VENDOR ).getValue();
		return ssoVendor.intValue();
	}
	
    /**
	 * sets the value of sso vendor type
	 * @param value
	 */
	public void setSSOVendor( int value ) throws SDKException
	{
		// Only vendor values 0 and 1 are accepted; any other value is rejected before the property
		// changes.
		if( value < 0 || value > 1 )
			throw new SDKException.InvalidArg( value );
		setProperty( PropertyIDs.SI_SSO_VENDOR, Integer.valueOf(value) );
	}

     /**
	  * returns list of the SSOServesAndPorts
	  */
	 public String getSSOServersAndPorts() throws SDKException
	 {
		 // A missing property makes this line throw NullPointerException.
		 return (String) getProperty( PropertyIDs.SI_SSO_SERVERS_AND_PORTS ).getValue();
	 }

     /**
	  * sets the value for the SSOServerAndPorts
	  * @param value
	  */
	 public void setSSOServersAndPorts( String value )
	 {
		 setProperty( PropertyIDs.SI_SSO_SERVERS_AND_PORTS, value );
	 }

     /**
	  * sets the value for the SharedSecret
	  * @param value
	  */
	 public void setSSOSharedSecret( String value )
	 {
		 // The shared secret is stored only in encrypted form, and no getter returns it.
		 setProperty( PropertyIDs.SI_SSO_SHARED_SECRET, AuthUtil.encryptPassword(value) );
	 }

     /**
	  * returns the value of the SSOAgent.
	  */
	 public String getSSOAgent() throws SDKException
	 {
		 return (String) getProperty( PropertyIDs.SI_SSO_AGENT ).getValue();
	 }

     /**
	  * sets the value for Agent.
	  * @param value
	  */
	 public void setSSOAgent( String value )
	 {
		 setProperty( PropertyIDs.SI_SSO_AGENT,  value );
	 }

     /**
	  * returns the value of the access mode for the SSO
	  */
	 public int getSSOAccessMode() throws SDKException
	 {
		 return ((Integer) getProperty( PropertyIDs.SI_SSO_ACCESS_MODE ).getValue()).intValue();
	 }

     /**
	  * sets the value of the accessMode parameter for SSO
	  * @param value
	  */
	 public void setSSOAccessMode( int value ) throws SDKException
	 {
		// Access mode must be 0, 1 or 2; any other value is rejected before the property changes.
		if( value < 0 || value > 2 )
			throw new SDKException.InvalidArg( value );
		 setProperty( PropertyIDs.SI_SSO_ACCESS_MODE,  Integer.valueOf(value) );
	 }

	/**
	 * @return Whether the Kerberos is enabled or not
	 */
	public boolean isKerberosEnabled() throws SDKException 
	{
		final IProperty prop = getProperty( PropertyIDs.SI_KERBEROS_ENABLED );
		if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_KERBEROS_ENABLED );
		return (Boolean) prop.getValue();		
	}
	
	/**
	 * sets the value of kerberos enabled property
	 * @param kerberosEnabled 
	 */	
	public void setKerberosEnabled(boolean kerberosEnabled) 
	{
		setProperty( PropertyIDs.SI_KERBEROS_ENABLED, Boolean.valueOf(kerberosEnabled) );
	}
	
	/**
	 * @return Whether the Cache Security Context is enabled or not
	 */
	public boolean isCacheSecurityContext() throws SDKException 
	{
		final IProperty prop = getProperty( PropertyIDs.SI_CACHE_SECCONTEXT );
		if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_CACHE_SECCONTEXT );
		return (Boolean) prop.getValue();	
	}
	
	/**
	 * sets the value of cache security context property
	 * @param cacheSecContext 
	 */	
	public void setCacheSecurityContext(boolean cacheSecContext) 
	{
		setProperty( PropertyIDs.SI_CACHE_SECCONTEXT,Boolean.valueOf(cacheSecContext) );
	}
	
	/**
	 * @return the Service Principal Name
	 */	
	public String getServicePrincipalName() throws SDKException {
        final IProperty prop = getProperty( PropertyIDs.SI_SERVER_SSPI_SPN );
        if( prop == null ) throw new SDKException.PropertyNotFound( PropertyIDs.SI_SERVER_SSPI_SPN );
        return (String) prop.getValue();
	}

	/**
	 * Sets the Service Principal Name
	 * @param name the service principal name
	 */	
	public void setServicePrincipalName(String name) {
		setProperty( PropertyIDs.SI_SERVER_SSPI_SPN, name );
	}
    
	/**
	 * @return true iff attribute binding must be enabled during logon.
	 */	
	public boolean isAttributeBindingEnabled() throws SDKException 
	{
		// There is no null check, so a missing property or value throws NullPointerException.
		return ((Boolean) getProperty( PropertyIDs.SI_ENABLE_ATTR_BINDING ).getValue()).booleanValue();
	}

	/**
	 * Set the attribute binding to true if attribute binding must be enabled during logon.
	 * Otherwise it should be false.
	 * @param attributeBindingEnabled the attribute binding value when performing a logon.
	 */	
	public void setAttributeBindingEnabled(boolean attributeBindingEnabled) 
	{
		// The two Boolean constants are stored, so an equal value is always the same instance.
		setProperty( PropertyIDs.SI_ENABLE_ATTR_BINDING, attributeBindingEnabled ? Boolean.TRUE : Boolean.FALSE );
	}
    
	/**
	 * @return attribute binding priority level.
	 */	
	public int getAttributeBindingPriority() throws SDKException 
	{
		return ((Integer) getProperty( PropertyIDs.SI_ATTR_BINDING_PRIORITY ).getValue()).intValue();
	}

	/**
	 * sets the priority level for attribute binding.
	 * @param priorityLevel the attribute binding priority level 
	 */	
	public void setAttributeBindingPriority(int priorityLevel) 
	{
		setProperty( PropertyIDs.SI_ATTR_BINDING_PRIORITY, Integer.valueOf(priorityLevel) );
	}
    
	/**
	 * @return The cuid value for the third party license
	 */	
	public String getDefaultUserLicenseRestrictionCUID() 
	{
		// A missing license property is a valid state and returns null, which callers must handle.
		final IProperty p = getProperty( PropertyIDs.SI_DEFAULT_THIRDPARTY_USER_LICENSE );
		
		// it's allowed not to exist
		if(p == null)
			return null;	// $codepro.audit.disable returnNull

		return (String) p.getValue();
	}

	/**
	 * sets the third party user license restriction
	 * @param restrictionCuid the cuid of the third party restriction
	 */	
	public void setDefaultUserLicenseRestrictionCUID( String restrictionCuid ) 
	{
		setProperty( PropertyIDs.SI_DEFAULT_THIRDPARTY_USER_LICENSE, restrictionCuid );
	}
	
	// IsecWinAD methods
	@Override
    public IsecCommitAction.CommitActionType getPluginCommitActionConfig() {
		// getInt reads the stored commit action config, and the enum maps that number back to a
		// CommitActionType.
		int ct = properties().getInt(PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION_CONFIG);
		return IsecCommitAction.CommitActionType.valueOf(ct);
	}
	@Override
    public void setPluginCommitAction( IsecCommitAction.CommitActionType commitActionType ) {
		// This writes the commit action property, which is separate from the config property
		// written below.
		properties().setProperty(PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION, commitActionType.type);
	}
	
	@Override
    public void setPluginCommitActionConfig(IsecCommitAction.CommitActionType commitActionType) {
		properties().setProperty(PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION_CONFIG, commitActionType.type);
	}
}
