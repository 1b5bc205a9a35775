package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Advanced migration destination, adding standard ways to access the OM and execute SQL selects.
 */
public interface IAdvancedMigrationDestination extends IMigrationDestination {

    
    
    /**
     * Repositions the given <code>IInfoObject</code>, identified 
     * by its CUID, to the end of the OM.<br/>
     * NOTE: This operation can be performed on a single object only.<br/>
     *
     * @param updateResult a placeholder object to obsere the methods
     *          effects. Only those really happened.
     * @param objectToReposition the object to be repositioned
     *
     * @throws SDKException in case of CMS / OM problems.
     * 
     */
    public void repositionSingleObjectToEnd(IMigrationUpdateResult updateResult, IInfoObject objectToReposition) throws SDKException;
    
    
    /**
     * Excludes from the OM an object identified by <code>cuid</code>. If any child objects of
     * <code>cuid</code> exist in the OM, they are deleted prior to deletion of the object 
     * identified by <code>cuid</code>.<br/>
     * @param updateResult a placeholder object to obsere the methods
     *          effects. Only those really happened.
     * @param cuid the CUID of the object to be excluded.
     * 
     * @throws SDKException in case of CMS / OM problems.
     */
    public void excludeThisAndDescendants(IMigrationUpdateResult updateResult, String cuid) throws SDKException;   

    /**
     * Executes the requested query (SQL only!) returning the matching IDs, if any. 
     * @param query  an SQL query selecting SI_ID and SI_CUID
     * @return Matching IDs, if any. The order of the returned IDs can be differ from the
     *         order returned by the OM. 
     */
    public Set<Integer> queryIds(String query) throws SDKException;
    
    
    /**
     * Returns mapping between the requested CUIDs and the matching IDs, if any.
     * 
     * @param cuids  containing CUIDs. 
     *               Implementations may throw an exception on null cuids.
     *               Note, the empty collection may give empty result.
     * 
     * @return Matching IDs, if any. The order of the returned IDs can be differ from the
     *         order returned by the OM. 
     */
    public Map<String, Integer> mapIds(Collection<String> cuids) throws SDKException;
    

    /**
     * Requests the commit of the given object to be done later.
     * @param updateResult report object  
     * @param id object id to be committed (or valid physical store id)
     */
    public void postponeCommit(IMigrationUpdateResult updateResult, int id) throws SDKException;

}
