/*
 * Represents one mapping from a variable name, with an optional subreport name, to a provider
 * column index, all stored as properties of one bag. Getters read that bag and fall back to 0,
 * null or an empty subreport name when a property is absent. assumeProperties copies the current
 * properties into a given bag and then switches to it, and equals and hashCode use all five stored
 * fields.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientVariableMapping;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class DynamicRecipientVariableMapping implements IDynamicRecipientVariableMapping, ISDKElement {

    /**
     * Key property for mappings, passed to AbstractSDKSet by DynamicRecipientVariableMappings.
     */
    static final Integer KEY_ID = PropertyIDs.SI_INDEX;

    /**
     * Backing properties: a private SDKPropertyBag from the field-setting constructors, or the bag
     * passed in or assumed later.
     */
    private IProperties m_mappngProp;
    public DynamicRecipientVariableMapping(int index,String varName, int providerIndex) {
        m_mappngProp = new SDKPropertyBag();
        m_mappngProp.setProperty(PropertyIDs.SI_INDEX, index);
        // Without a subreport the name is stored as an empty string, matching the default
        // getSubreportName returns for a missing property, so both forms compare equal.
        m_mappngProp.setProperty(PropertyIDs.SI_SUBREPORTNAME, "");
        m_mappngProp.setProperty(PropertyIDs.SI_VARIABLE, varName);
        m_mappngProp.setProperty(PropertyIDs.SI_PROVIDER_COLUMN, providerIndex);
    }

    public DynamicRecipientVariableMapping(int index, String subreportName, String varName, int providerIndex) {
        m_mappngProp = new SDKPropertyBag();
        m_mappngProp.setProperty(PropertyIDs.SI_INDEX, index);
        m_mappngProp.setProperty(PropertyIDs.SI_SUBREPORTNAME, subreportName);
        m_mappngProp.setProperty(PropertyIDs.SI_VARIABLE, varName);
        m_mappngProp.setProperty(PropertyIDs.SI_PROVIDER_COLUMN, providerIndex);
    }

    /**
     * Keeps a reference to the given bag, so setters write straight into it.
     */
    public DynamicRecipientVariableMapping(IProperties mappingProps) {
        m_mappngProp = mappingProps;
    }

    public int getIndex() {

        Property p = (Property) m_mappngProp.getProperty(PropertyIDs.SI_INDEX);
        if(p==null)
            return 0;
        return p.getInt();
    }


    public String getVariableName(){
         Property p = (Property) m_mappngProp.getProperty(PropertyIDs.SI_VARIABLE);
         if(p==null)
             return null;
         return p.getString();
    }

    public String getSubreportName(){
         Property p = (Property) m_mappngProp.getProperty(PropertyIDs.SI_SUBREPORTNAME);
         if(p==null)
             return "";
         return p.getString();
   }

    public int getProviderColumnIndex(){
         Property p = (Property) m_mappngProp.getProperty(PropertyIDs.SI_PROVIDER_COLUMN);
         if(p==null)
             return 0;
        return p.getInt();
    }

    /**
     * No constructor sets this, so it stays null until setMultilingualVariableID runs or a wrapped
     * bag already holds it.
     */
    public String getMultilingualVariableID() {
        Property p = (Property) m_mappngProp.getProperty(PropertyIDs.SI_ML_VARIABLE_ID);
        if (p == null) {
            return null;
        }
        else
            return p.getString();
    }

    public void setMultilingualVariableID(String mlvariableID){
        m_mappngProp.setProperty(PropertyIDs.SI_ML_VARIABLE_ID, mlvariableID);
    }

    /**
     * Order matters: the five fields are copied out of the current bag before m_mappngProp is
     * switched, because copyProperty reads from m_mappngProp; properties absent here are skipped,
     * leaving the target's own values for them.
     */
    public void assumeProperties(IProperties bag) {
        //copy (shallow) properties
        DynamicRecipientVariableMapping.this.copyProperty(PropertyIDs.SI_INDEX, bag);
        DynamicRecipientVariableMapping.this.copyProperty(PropertyIDs.SI_SUBREPORTNAME, bag);
        DynamicRecipientVariableMapping.this.copyProperty(PropertyIDs.SI_VARIABLE, bag);
        DynamicRecipientVariableMapping.this.copyProperty(PropertyIDs.SI_PROVIDER_COLUMN, bag);
        DynamicRecipientVariableMapping.this.copyProperty(PropertyIDs.SI_ML_VARIABLE_ID, bag);

        //reset bag
        m_mappngProp = bag;
    }

    /**
     * Copy a property with ID <code>id</code> into an IProperties bag
     *
     * @param id
     *                Internal property id
     * @param target
     *                Bag that receives the copy of the property
     */
    private   void copyProperty(Integer id, IProperties target) {
        //get source property
        IProperty srcProp = DynamicRecipientVariableMapping.this.m_mappngProp.getProperty(id);

        if (srcProp != null) {
            //copy property into target
            target.setProperty(id, srcProp.getValue());
        }
    }


    /**
     * Unlike assumeProperties, this hands the whole bag to ip.putAll and keeps using the current
     * bag.
     */
    public void copy(IProperties ip){
        ip.putAll(m_mappngProp);
    }


    public boolean equals(Object other) {

        // Uses instanceof, so a subclass instance can compare equal, unlike the exact-class check
        // in DynamicRecipientProfileValueScopeBatch.
        if(other instanceof DynamicRecipientVariableMapping) {

            DynamicRecipientVariableMapping o =  (DynamicRecipientVariableMapping) other;

            if(o.getIndex() != this.getIndex())
                return false;

            if(o.getProviderColumnIndex() != this.getProviderColumnIndex())
                return false;

            if(!comparisonString(this.getSubreportName(),o.getSubreportName()))
                return false;

            if(!comparisonString(this.getVariableName() ,o.getVariableName()))
                return false;

            if(!comparisonString(this.getMultilingualVariableID() ,o.getMultilingualVariableID()))
                return false;

            return true;

        } else {

           return false;
       }
    }

    /**
     * Null-aware string equality: two nulls are equal, one null against a string is not.
     */
    private  boolean comparisonString(String s1 , String s2 ){

          if(s1 ==null){
            if(s2==null)
              return true;
            else
                return false;
        }

        //s1 != null then
        if(s2==null)
            return false;
        else
            return s1.equals(s2);
    }

    private int hashCode(String arg){

        if(arg == null)
            return 0;
        else
            return arg.hashCode();
    }

    public int hashCode(){

        // Multiplication binds tighter than XOR, so index 2 and column 3 contribute 6 before the
        // string hashes are XORed in; an index or column of 0 drops both from the hash.
        return getIndex() * getProviderColumnIndex() ^ hashCode(getSubreportName()) ^ hashCode(getVariableName())^ hashCode(getMultilingualVariableID());

    }

}
