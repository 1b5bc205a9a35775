/*
 * Wraps a property bag that holds one profile value in two forms: SI_OBJECT keeps the possibly
 * converted value and SI_VALUE keeps its trimmed string. setValue normalises the input before
 * writing both. getValue and getObjectValue read them back. assumeProperties moves the three core
 * entries into a caller's bag and then switches to that bag, while copy pushes everything the
 * other way.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValue;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Date;

public abstract class AbstractDynamicRecipientProfileValue implements IDynamicRecipientProfileValue, ISDKElement{
	
	public AbstractDynamicRecipientProfileValue(){
		m_profileValueProperties = new SDKPropertyBag();
	}
	public AbstractDynamicRecipientProfileValue(IProperties props){
		m_profileValueProperties = props;
	}
	
	/**
	 * This only matters when the IProperties constructor received null; otherwise the existing bag
	 * is kept.
	 */
	public void initialize(){
		if(m_profileValueProperties == null){
			m_profileValueProperties = new SDKPropertyBag();
		}
	}

	public IProperties getProperties() throws SDKException{
		return m_profileValueProperties;
	}
	public String getValue(){
		return m_profileValueProperties.getString(PropertyIDs.SI_VALUE);
	}
	/**
	 * Example: Short 5 becomes Integer 5 with SI_VALUE "5", while a String " a " keeps " a " in
	 * SI_OBJECT but gets "a" in SI_VALUE. Types not listed, such as a StringBuilder, are replaced
	 * by their trimmed toString in both entries.
	 */
	public void setValue(Object value) throws SDKException{
		
		if( ( value == null ) ||
				( value instanceof Integer ) || 
				( value instanceof Boolean ) ||
				(value instanceof Double ) || 
				( value instanceof String ) || 
				( value instanceof Date ) ||
				( value instanceof Double ) ||
				( value instanceof Float )||
				( value instanceof byte[])  ) 
		{
			//directly store (Boolean, number, Date)
			
		}else if( ( value instanceof Byte ) || 
				( value instanceof Short ) ){
			
			//store as Integer
			value = new Integer(((Number)value).intValue());
			
		}else{
			value = value.toString().trim();
			
		}
		m_profileValueProperties.setProperty(PropertyIDs.SI_OBJECT, value);
		m_profileValueProperties.setProperty(
										PropertyIDs.SI_VALUE, 
										value == null ? null : value.toString().trim());
	}	
	/**
	 * Returns null when SI_OBJECT was never set.
	 */
	public Object getObjectValue(){
		IProperty objectProperty = m_profileValueProperties.getProperty(PropertyIDs.SI_OBJECT);
		return ( objectProperty == null ? null : objectProperty.getValue() );
	}
	
	public int hashCode(){
	      return m_profileValueProperties.hashCode();
	}
	
	/**
	 * Only SI_ID, SI_VALUE and SI_OBJECT are carried over, and they overwrite the target's
	 * entries; any other entries in the old bag are left behind once the field switches to the new
	 * bag.
	 */
	public void assumeProperties(IProperties bag){
		copyProperty(PropertyIDs.SI_ID, bag);
	    copyProperty(PropertyIDs.SI_VALUE, bag);
	    copyProperty(PropertyIDs.SI_OBJECT, bag);
	    m_profileValueProperties = bag;
	}
	
	public void copy(IProperties props) { props.putAll(m_profileValueProperties); }
	   
	/**
	 * An id absent from the current bag is skipped, so the target bag keeps whatever it already
	 * had for it.
	 */
	private void copyProperty(Integer id, IProperties bag)
	  {
		IProperty property = m_profileValueProperties.getProperty(id);
	    if (property != null)
	      bag.setProperty(id, property.getValue()); } 

	
	protected IProperties m_profileValueProperties;	
}
