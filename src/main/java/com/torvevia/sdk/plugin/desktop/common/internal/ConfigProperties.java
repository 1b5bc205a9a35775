package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperty;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Iterator;

/** 
 * A ConfigProperties is a set of ConfigProperty objects. It can contain 
 * ConfigProperties objects within it.
 */
public class ConfigProperties extends AbstractSDKSet implements IConfigProperties
{
	// our logger
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.common.internal.ConfigProperties");

	/**
	 * Entries are counted by SI_TOTAL and keyed by SI_NAME.
	 */
	public ConfigProperties( PropertyBag bag )
	{
		super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_NAME, false);            	
	}

	/**
	 * Any failure while listing yields an empty array, not an exception.
	 */
	public String[] getPropNames()
	{
		try
		{
			ArrayList keys = new ArrayList();

			// Iterate through all the children properties and get their keys. 
			Iterator it = iterator();
			while ( it.hasNext() )
			{
				IConfigProperty obj = (IConfigProperty)it.next();            		
				String name = obj.getName();
				keys.add( name );
			}

			return (String[])keys.toArray( new String[keys.size()] );
		}
		catch (Throwable ignored)
		{
		}

		return new String[0];
	}

	/**
	 * Returns the existing property when the name is already present, so a duplicate name never
	 * adds a second entry.
	 */
	public IConfigProperty addProp(String name)
	{
		// now lets add a new ConfigProperty if none already exists
		IConfigProperty prop = getProp( name );
		if ( prop == null )
		{
			prop = new ConfigProperty(new PropertyBag());      		
			prop.setName( name );
			addNewObjectToCollection(prop);  
		}

		return prop;
	}
	
	public boolean addProp( ConfigProperty src )
	{
		// the addNewObjectToCollection method adds the property and reports
		// whether it was added
		return addNewObjectToCollection(src);  
	}

	protected Object createCollectionObject(int index)
	{
		return new ConfigProperty((PropertyBag)m_bag.get(index));
	}

	public IConfigProperty getProp( String name )
	{      	
		// Iterate through all the children properties and identify the property
		// specified by the key.
		Iterator it = iterator();
		while( it.hasNext() )
		{
			IConfigProperty prop = (IConfigProperty)it.next();
			String propName = prop.getName();
			// Throws if a stored property has a null name.
			if (propName.equals(name))
			{
				return prop;
			}
		}

		return null;
	}

	/**
	 * Reset all properties in this object back to their default value.
	 * 
	 * If a value does not have a default value defined, it will not be reset.
	 */
	protected void reset() throws SDKException
	{  
		String[] propNames = null;
		ConfigProperties props = null;
		ConfigProperty prop = null;
		ArrayList configPropsArr = new ArrayList();

		// Load the first configproperties in our array.
		configPropsArr.add(this);

		// Breadth-first walk: nested ConfigProperties values are queued, not reset as values, so
		// each level keeps its structure and only leaf values return to their defaults.
		while (configPropsArr.size()>0)
		{    	
			props = (ConfigProperties)configPropsArr.remove(0);
			propNames = props.getPropNames();
			for (int i = 0; i < propNames.length; i++)
			{        	
				prop = (ConfigProperty)props.getProp(propNames[i]);  
				// make sure the final flag is not in effect
				if( !prop.isFinal() )
				{
					Object value = prop.getValue();
					// If the value is a configProperties then add it to the array
					// else add the default value to our config property
					if (value instanceof ConfigProperties)
					{    
						configPropsArr.add(value);
					}
					else
					{					
						Object val = prop.getDefaultValue();
						if ( val != null )
						{           		
							// If a default value exists, then assign it to our config property
							prop.setValue( val );
						}
						else
						{
							LOG.error( "reset(): SI_DEFAULT_VALUE missing from ConfigProperty="+prop.getName() );	
						}
					}
				}
			}
		}
	}

	/**
	 * Reset the properties of this object that are also named in the given
	 * source to the default values of the source properties.
	 * <p/>
	 * Properties marked "final" in this object are not altered. Properties
	 * missing from this object, or whose source has no default value, are
	 * skipped.
	 */
	public void reset( IConfigProperties source ) throws SDKException
	{
		IConfigProperties myConfigProps = this;
		
		String[] sourcePropsNames = source.getPropNames();

		// copy over all the values into the current config property
		for( int i=0; i < sourcePropsNames.length; i++ )
		{
			// obtain the Ith source property 
			IConfigProperty sourceProp = source.getProp(sourcePropsNames[i]);
			IConfigProperty destProp = myConfigProps.getProp(sourcePropsNames[i]);

			// the destination has the prop and its not final "per se"
			if(destProp != null && (destProp.isFinal() == false))
			{
				// Get the default value from the source property

				Object sourceValue = ((com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperty)sourceProp).getDefaultValue();
				if (sourceValue == null)
				{
					//if there is no default omit the reset.
					LOG.error( "reset(IConfigProperties source): SI_DEFAULT_VALUE missing from ConfigProperty="+sourceProp.getName() );	
				}
				else
				{
					Object destValue = destProp.getValue();

					// if the value is not null and both being compared are config properties we recursively call this algorithm					
					if( sourceValue instanceof IConfigProperties &&  
							destValue != null && destValue instanceof IConfigProperties )			
					{
						( (ConfigProperties) destValue).reset( (IConfigProperties) sourceValue );
					}
					else 
					{
						destProp.setValue( sourceValue );
					}
				}
			}
		}
	}
}
