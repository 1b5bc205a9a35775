package com.torvevia.sdk.plugin.desktop.deltastore.internal;

import com.torvevia.sdk.plugin.desktop.deltastore.IDeltaStore;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropContainerHelper;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Iterator;

/**
 * Each {@link com.dranetor.sdk.occa.infostore.IInfoObject} can have a Delta which may
 * be used to update the InfoObject to the latest version.  <code>DeltaStore</code> assists in 
 * the applying and storing these Deltas.
 * This class can be populated from multiple InfoObjects and is capable of producing a Delta for
 * any InfoObject that it has been filled with.   The only caveat to this is that the Delta must 
 * be for the infoObject's cuid.
 * 
 * The KIND is "DeltaStore" and the progID is "CrystalEnterprise.DeltaStore"
 */
public class DeltaStore extends AbstractInfoObject implements IDeltaStore {

    /**
     * Cached copy of the SI_DELTA value in m_modelBag. It is kept in step by setModel and
     * setupProperties so that getModel and getStoredDelta avoid a property lookup.
     */
    private String m_modelDelta;

    /**
     * Backing property bags. The Set and Map helpers below are views over these, so every change
     * made through the helpers is stored in the object's properties.
     */
    private PropertyBag m_modelBag;
    private PropertyBag m_customBag;

    private PropContainerHelper.Set m_modelCuidSet;
    private PropContainerHelper.Map m_cuid2deltaMap;
    
    protected DeltaStore() {

    }

    /**
     * Initializes the object from its package with security session, ID and kind information.
     * 
     * @param session       The ISecuritySession object of the current session. 
     *                      An InfoObject can be constructed in several different ways. If you are creating the object explicitly using initialize, 
     *                      then the implementation must be a valid ISecuritySession object. 
     *                      If you are creating the object using the ISessionMgr2.getFirstSession method, 
     *                      then the implementation must be a valid ISession object. If you are creating the object in the following ways, 
     *                      then the session can be null:
     *                      reading from the database (i.e., IInfoStore.query)
     *                      unpacking BO from a CORBA reply packet (i.e., CeProtocol.unPack)
     *                      explicitly passing in the Kind/ID during the IInfoStore.create call
     * @param collection    The collection that this object is to be instantiated within. 
     *                      Because most InfoObject objects are temporary and not attached to any collection (i.e., InfoObjects object), 
     *                      then this parameter can be null.
     * @param id            The objectID_Ex ID of this object.
     * @param type          The object ID being created. If not set i.e. it is 0, then the implementation must do the IDMaking. 
     *                      During object creation, the ID of the object being instantiated may not be explicitly specified (i.e., standard create() call). 
     *                      In this case, the implementation must do the IDMaking, and in this case, 
     *                      the type of object must be passed down to this method.  
     *                      If type is specified, then it must be consistent with the progID for the instance being created. 
     *                      If it is not consistent or illegal then InvalidArgException must be thrown.
     * @throws SDKException This can be thrown for many reasons, such as:
     *                      1. Unsupported ID type, invalid ID, or unable to create an ID, if ID == 0 
     *                      2. ID kind inconsistent with KIND.
     */
    public void initialize(ISecuritySession session,
                           IInfoObjects collection,
                           ObjectID_Ex id,
                           short type ) throws SDKException {
        // The base state must exist before setupProperties can read or add properties on it.
        super.initialize(session, collection, id, type);
        // Creates the model and custom bags if they are missing, and binds the helper views before
        // any delta is set.
        setupProperties();
        // New stores are always given parent ID 49.
        setParentID( 49 );
    }


    /**
     * Unpack the member variables of the InfoObject object from the info_wire_ob3 struct.
     * 
     * @param session       The ISecuritySession object of the current session. 
     * @param collection    The collection that this object is to be instantiated within. 
     * @param obj           The info_wire_ob3 struct containing the information from which this object is to be constructed 
     */
    public void unpack( ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj) {
        super.unpack(session, collection, obj);
        // Unpacking replaces the property tree, so the cached bags and views must be rebound to
        // the new one.
        setupProperties();
    }

    public void setDelta( String cuid, String delta )
            throws SDKException {
        if (cuid == null
            || delta == null) {
            throw new SDKException.InvalidArg( "null" );
        }
        // Removing the CUID from the model set keeps the two collections disjoint. Without this, a
        // CUID could be listed twice by getAllCuids. The custom delta would still win in
        // getStoredDelta.
        m_modelCuidSet.remove(cuid);
        m_cuid2deltaMap.put(cuid, delta);
    }
    
    public void setDelta( IInfoObject infoObject )
            throws SDKException {
        // Passing a null infoObject causes a NullPointerException, and a null delta is rejected as
        // InvalidArg by the call below.
        setDelta( infoObject.getCUID(), infoObject.getDelta() );
    }
    
    public void setDelta( IInfoObjects infoObjects )
            throws SDKException {
        Iterator itr = infoObjects.iterator();
        while (itr.hasNext()) {
            // Each element is set in turn, so an invalid element stops the loop with the earlier
            // ones already stored.
            setDelta( (IInfoObject)itr.next() );
        }
    }

    public void setModel( String delta )
            throws SDKException {
        if (delta == null) {
            throw new SDKException.InvalidArg( "null" );
        }
        // The property write comes first so the persisted value and the m_modelDelta cache hold
        // the same string. Replacing the model changes what every CUID in the model set resolves
        // to.
        m_modelBag.setProperty(PropertyIDs.SI_DELTA, delta);
        m_modelDelta = delta;
    }

    public void setModel( IInfoObject infoObject )
            throws SDKException {
        setModel( infoObject.getDelta() );
    }
    
    public String getModel() {
        return m_modelDelta;
    }

    public void useModel( String cuid )
            throws SDKException {
        if (cuid == null) {
            throw new SDKException.InvalidArg( "null" );
        }
        // A CUID cannot join the model set before a model exists, so getStoredDelta never resolves
        // a model CUID to null.
        if (m_modelDelta == null) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_DELTA);
        }
        // Any custom delta for this CUID is dropped so the model becomes its only source. This
        // mirrors the removal done in setDelta.
        m_cuid2deltaMap.remove(cuid);
        m_modelCuidSet.add(cuid);

    }
    
    public void useModel( IInfoObject infoObject )
            throws SDKException {
        if (infoObject == null) {
            throw new SDKException.InvalidArg( "null" );
        }
        useModel( infoObject.getCUID() );
    }
    
    public void useModel( IInfoObjects infoObjects )
            throws SDKException {
        Iterator itr = infoObjects.iterator();
        while (itr.hasNext()) {
            useModel( (IInfoObject)itr.next() );
        }
    }

    public String getStoredDelta( String cuid ) throws SDKException{
        if ( cuid == null ){
            throw new SDKException.InvalidArg( "null" );
        }
        String result = null;
        // A custom delta takes priority over the model. A CUID in neither collection yields null.
        if ( m_cuid2deltaMap.containsKey( cuid )){
            result = (String)m_cuid2deltaMap.get( cuid );
        } else {
            if ( m_modelCuidSet.contains( cuid )) {
                result = m_modelDelta;
            }
        }
        return result;    
    }

    public boolean update( IInfoObject infoObject )throws SDKException {
        if (infoObject == null) {
            throw new SDKException.InvalidArg( "null" );
        }
        boolean result = false;
        String storDelta = getStoredDelta( infoObject.getCUID() );
        // With no stored delta, the object is left unchanged and false is returned.
        if (storDelta != null) {
            result = infoObject.applyDelta( storDelta );
        }
        return result;
    }

    public boolean update( IInfoObjects infoObjects )throws SDKException {
        // An empty collection reports false. Otherwise the result is true only if every object was
        // updated. The loop still visits all of them after a failure.
        boolean result = !infoObjects.isEmpty();
        Iterator itr = infoObjects.iterator();
        while ( itr.hasNext() ){
            if ( !update( (IInfoObject)itr.next() ) ) {
                result = false;
            }
        }
        return result;
    }

    public boolean remove( String cuid ) throws SDKException {
        if (cuid == null) {
            throw new SDKException.InvalidArg( "null" );
        }
        // The || short-circuits, so the map is only checked when the CUID was not in the model
        // set. This is correct only because the two collections are kept disjoint.
        return ( m_modelCuidSet.remove( cuid ) || 
                 m_cuid2deltaMap.remove( cuid ) != null );
    }

    public String[] getCustomCuids() {
        // The array is presized so keyArray fills it and returns it typed as String[].
        return (String[])m_cuid2deltaMap.keyArray( new String[m_cuid2deltaMap.size()] );
    }
    
    public String[] getModelCuids() {
        return (String[])m_modelCuidSet.toArray( new String[m_modelCuidSet.size()] );
    }
    
    public String[] getAllCuids() {
        String[] a1 = getModelCuids();
        String[] a2 = getCustomCuids();
        String[] result = new String[ a1.length + a2.length ];
        System.arraycopy( a1, 0, result, 0, a1.length );
        System.arraycopy( a2, 0, result, a1.length, a2.length );
        return result;
    }
    
    public void clear(){
        // Removing the stored properties and resetting the fields to null forces setupProperties
        // to recreate empty bags rather than rebind the old contents.
        PropertyBag props = (PropertyBag)properties();
        props.removeLocal( PropertyIDs.SI_MODELCUID_SET );
        props.removeLocal( PropertyIDs.SI_CUID2DELTA_MAP );
        m_modelDelta = null;
        m_modelBag = null;
        m_customBag = null;
        m_modelCuidSet = null;
        m_cuid2deltaMap = null;
        setupProperties();
    }

    

    /**
     * Initializes the object from the serialized object data given as the packed properties string, as produced by the Packer interface. 
     * Calling this method against an object whose KIND and ID do no match the KIND and ID passed at the initializationt time will result in an SDKException being thrown. 
     * 
     * This method does NOT set the ISecuritySession object of the current session, but rather simply sets the session implementation that was used during 
     * serialization. It's important to note that the object is not completely valid initially e.g. the session or collection is not already set. Finally, 
     * note that since all of the properties in this object are concrete, then the rootProperties string can be null.
     * 
     * @param session           The ISecuritySession object of the current session.
     * @param packedRootProps   The String representing the packed root properties only to prevent recursion
     * @param packedSerProps    The String representing the packed entire properties
     * @param files             The IFiles object to be used by the InfoObject.
     * @param securityInfo      The ISecurityInfo object to be used by the InfoObject.
     * @param securityInfo2     The ISecurityInfo2 object to be used by the InfoObject.
     */
    public void initFromSerialization( ISecuritySession session,
            String packedRootProps,
            String packedSerProps,
            IFiles files,
            ISecurityInfo securityInfo,
            ISecurityInfo2 securityInfo2 ) throws SDKException {
        super.initFromSerialization(session,
                packedRootProps,
                packedSerProps,
                files,
                securityInfo,
                securityInfo2);
        // Deserialization replaces the properties, so the bags, the model cache and the views are
        // rebuilt from them.
        setupProperties();
    }

    /**
     * Binds the model and custom property bags, creating them if missing,
     * and rebuilds the CUID set and CUID-to-delta map views over them.
     */
    private void setupProperties() {

        // Reuses an existing bag so stored CUIDs survive unpack and serialization. The add branch
        // only runs for a new object or after clear.
        Property modelBagProp = (Property)getProperty(PropertyIDs.SI_MODELCUID_SET);
        if (modelBagProp == null) {
            modelBagProp = (Property)addProperty(PropertyIDs.SI_MODELCUID_SET,
                null,
                Property.BAG);
        }
        m_modelBag = modelBagProp.getPropertyBag();
        // If no model has been set yet, m_modelDelta stays as it was. After clear, it is null.
        Property modelDeltaProp = m_modelBag.getItem(PropertyIDs.SI_DELTA);
        if (modelDeltaProp != null) {
            m_modelDelta = m_modelBag.getItem(PropertyIDs.SI_DELTA).getString();
        }
        // Each model CUID is stored as an SI_CUID item in the model bag, next to that bag's
        // SI_DELTA entry.
        m_modelCuidSet = new PropContainerHelper.Set( m_modelBag, PropertyIDs.SI_CUID );

        Property customBagProp = (Property)getProperty(PropertyIDs.SI_CUID2DELTA_MAP);
        if (customBagProp == null) {
            customBagProp = (Property)addProperty(PropertyIDs.SI_CUID2DELTA_MAP,
                null,
                Property.BAG);
        }
        m_customBag = customBagProp.getPropertyBag();
        // Each entry pairs an SI_CUID with its SI_DELTA inside the custom bag.
        m_cuid2deltaMap = new PropContainerHelper.Map( m_customBag, PropertyIDs.SI_CUID, PropertyIDs.SI_DELTA);

    }
}
