package com.dranetor.sdk.plugin.desktop.user;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.properties.ISDKList;

/**
 * Provide access to the collection of recent documents inside the infoobject.
 */
public interface IRecentDocuments  extends ISDKList
{

   /**
    * There are two ways to add an entry: by a raw id and kind, or taken from an existing
    * InfoObject.
    */
   public IRecentDocument add( int id, String kind ) throws SDKException;

   public IRecentDocument add( IInfoObject obj ) throws SDKException;

   /**
    * Remove the first element with ID matching the given <code>id</code> value.
    *  
    * @param id the id of the document to be deleted.
    * @return true if the document has been removed, false otherwise.
    */
   public boolean removeByID(int id);

   /**
    * This is the size limit of the list, paired with setMax.
    */
   public int getMax();

   public void setMax(int max);

   /**
    * @return the action type of this list, one of the IUserBase.RecentActionType values.
    */
   public int getActionType();

}
