package com.torvevia.sdk.plugin.desktop.deltastore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;

/**
 * Each {@link IInfoObject} can have a Delta which may be used to update the 
 * InfoObject to the latest version.  <code>IDeltaStoreBase</code> assists in 
 * the applying and storing these Deltas.
 * 
 * <code>IDeltaStoreBase</code> interface assists in the updating of InfoObjects
 * to the latest version. The InfoObject which mentioned earlier will no longer
 * rely on retrieving the Delta from the server to perform this update.
 * Instead, the Delta of the InfoObject object can be supplied from a client 
 * side cache. This Delta cache will be used to detect and apply updates
 * to the InfoObject. Models can be used to represent Deltas that will be
 * applied to multiple InfoObjects.
 * 
 * This interface can be populated from multiple InfoObjects and is capable of 
 * producing a Delta for any InfoObject that it has been filled with. The only 
 * caveat to this is that the Delta must be for the InfoObject's cuid.
 */
public interface IDeltaStoreBase {

	/**
	 * The kind value for use with the InfoStore plugin.
	 */

	public static final String KIND = "DeltaStore";

	/**
	 * The progid value for use with the InfoStore plugin.
	 */

	public static final String PROGID = "CrystalEnterprise.DeltaStore";

    /**
     * Sets the Delta that this DeltaStore will store for the given CUID. Delta's set
     * with this method will override previously set deltas and models for the given 
     * cuid
     * 
     * @param cuid  The cuid of the InfoObject
     * @param delta The delta for the InfoObject's cuid
     */	
    public void setDelta( String cuid, String delta )
            throws SDKException;	 

    /**
     * Sets the Delta that this DeltaStore will store for the given InfoObject.
     * 
     * @param  infoObject The InfoObject whose delta is to set.
     */	
    public void setDelta( IInfoObject infoObject )
            throws SDKException;
    
    /**
     * Sets the Delta that this DeltaStore will store for the given InfoObjects.
     * 
     * @param  infoObjects The InfoObjects whose delta is to set.
     */	
    public void setDelta( IInfoObjects infoObjects )
            throws SDKException;

    /**
     * Sets the Delta that this DeltaStore will use a model for other InfoObjects
     * which have been added to the model set.
     * 
     * @param delta The delta to be used as a model
     */	
    public void setModel( String delta )
            throws SDKException;

    /**
     * Sets the Delta that this DeltaStore will use a model for other InfoObjects
     * which have been added to the model set.
     * 
     * @param infoObject  The InfoObject whose Delta is to be used as a model
     */	
    public void setModel( IInfoObject infoObject )
            throws SDKException;
    
    /**
     * Gets the Delta that this DeltaStore is using as the model.
     */
    public String getModel();

    /**
     * Uses the Delta set by setModel to represent the InfoObject given by cuid.
     * As model CUIDs may not necessarily correspond to an existing object, this does 
     * not attempt to validate them.
     * 
     * @param cuid  A cuid that will use the set model Delta
     */	
    public void useModel( String cuid )
            throws SDKException;
    
    /**
     * Uses the Delta set by setModel to represent the InfoObject.
     * 
     * @param infoObject The InfoObject that will use the set model Delta
     */	
    public void useModel( IInfoObject infoObject )
            throws SDKException;

    /**
     * Uses the Delta set by setModel to represent each of the InfoObjects.
     * 
     * @param infoObjects The infoObjects that will use the set model Delta
     */	
    public void useModel( IInfoObjects infoObjects )
            throws SDKException;

    /**
     * 
     * Provides a means to retrieve delta cached by the DeltaStore.
     * 
     * @param cuid
     * @return delta corresponding to cuid, null if delta is not in cache
     * @throws SDKException
     */
    public String getStoredDelta(String cuid) throws SDKException;
    
 
    /**
     * Updates the given InfoObject if a Delta exists for it.
     * @param infoObject The InfoObject to update
     * @throws SDKException 
     */	
    public boolean update( IInfoObject infoObject )
            throws SDKException;

    /**
     * Updates the given InfoObjects if Deltas exist for them.
     * @param infoObjects The InfoObjects to update
     */	
    public boolean update( IInfoObjects infoObjects )
            throws SDKException;
 
    /**
     * Returns the CUIDs that hold their own delta, set through setDelta. A CUID listed here is
     * never also returned by getModelCuids, because setDelta and useModel each remove the CUID
     * from the other collection.
     */
    public String[] getCustomCuids();
    
    /**
     * Returns the CUIDs that were added through useModel and so resolve to the current model
     * delta. They are not checked against existing objects.
     */
    public String[] getModelCuids();
    
    /**
     * Returns model CUIDs followed by custom CUIDs. Since the two groups never overlap, each CUID
     * appears only once.
     */
    public String[] getAllCuids();

    /**
     * Removes the CUID from whichever collection holds it. Returns true only if something was
     * removed. A null cuid is rejected.
     */
    public boolean remove( String cuid )
           throws SDKException;

    /**
     * Drops every stored CUID, the custom deltas and the model delta, leaving the store as if
     * freshly created.
     */
    public void clear();

}
