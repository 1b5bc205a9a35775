package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IContainer;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.ISortDimension;
import com.dranetor.sdk.occa.infostore.SearchPattern;
import com.dranetor.sdk.occa.infostore.SortType;

public abstract class AbstractContainer extends AbstractInfoObject implements IContainer
{

    public AbstractContainer()
    {
    }

    public com.dranetor.sdk.occa.infostore.IInfoObjects getChildren() throws com.dranetor.sdk.exception.SDKException
    {
        return getChildren(1,
            null, null);
    }

    /**
     * Queries the objects whose parent is this container. The result is
     * always sorted by name unless the sort type already contains a name
     * sort dimension.
     */
    public IInfoObjects getChildren(int propertySet,
        SearchPattern searchPattern, SortType sortType)
        throws SDKException
    {
        // Only property sets 1, 2, 4 and 7 are accepted; any other value throws InvalidArg before
        // a query is built.
        if (propertySet != 7
            && propertySet != 1
            && propertySet != 4
            && propertySet != 2) {
            throw new SDKException.InvalidArg("propertySet");
        }

        // The search pattern and sort type are copied, so adding the parent ID and the name sort
        // does not change the caller's objects.
        SearchPattern mySearch = new SearchPattern(searchPattern);
        mySearch.setParentID(getID());

        //Sort always by name.
        SortType mySort = new SortType(sortType);
        // A name sort is appended only when neither direction is present, so a caller's descending
        // name order is kept and no conflicting dimension is added.
        if ( !mySort.contains(ISortDimension.NAME_ASC) &&
             !mySort.contains(ISortDimension.NAME_DESC)) {
            mySort.addSortDimension(ISortDimension.NAME_ASC);
        }
        
        IInternalInfoStore intinfostore = (IInternalInfoStore) InternalInfoStoreFactory.getFactory().makeOCCA("", this.getSession());
        QuerySettings settings = new QuerySettings(intinfostore, 
            "CI_INFOOBJECTS,CI_APPOBJECTS", 
            QuerySettings.ToFields(propertySet),
            QuerySettings.generateWhereClause(mySearch),
            QuerySettings.getOrderClause(mySort));

        return settings.executeQuery();
    }

    /**
     * Creates a new object of the given progid and sets its parentID to
     * this object.
     */
    public IInfoObject add(String progid) throws SDKException
    {
        IInternalInfoStore iis = (IInternalInfoStore) InternalInfoStoreFactory.getFactory().makeOCCA("", this.getSession());
        IInfoObjects objs = iis.newInfoObjectCollection();
        IInfoObject obj = objs.add(iis.getPluginMgr().getPluginInfo(progid));
        // The new object is only created in a local collection with its parent set; this method
        // does not save it.
        obj.setParentID(this.getID());
        return obj;
    }

    public com.dranetor.sdk.occa.infostore.IInfoObjects getContents() throws com.dranetor.sdk.exception.SDKException
    {
        return getContents(
            1,
            null,
            null);
    }

    /**
     * Queries the objects whose parent is this container, excluding folders,
     * favorites folders, categories and inboxes. The result is always sorted
     * by name unless the sort type already contains a name sort dimension.
     */
    public IInfoObjects getContents(int propertySet,
        SearchPattern searchPattern, SortType sortType)
        throws SDKException
    {
        // Each excluded progid clause ends with a space, so the "AND " appended later joins
        // correctly.
        String mySearch = "SI_PROGID != 'CrystalEnterprise.Folder' " +
            "AND SI_PROGID != 'CrystalEnterprise.FavoritesFolder' " +
            "AND SI_PROGID != 'CrystalEnterprise.PersonalCategory' " +
            "AND SI_PROGID != 'CrystalEnterprise.Category' " + 
            "AND SI_PROGID != 'CrystalEnterprise.Inbox' ";

        if (propertySet != 7
            && propertySet != 1
            && propertySet != 4
            && propertySet != 2) {
            throw new SDKException.InvalidArg("propertySet");
        }

        SearchPattern mySearchPattern = new SearchPattern(searchPattern);
        //Sort always by name.
        SortType mySort = new SortType(sortType);
        if ( !mySort.contains(ISortDimension.NAME_ASC) &&
             !mySort.contains(ISortDimension.NAME_DESC)) {
            mySort.addSortDimension(ISortDimension.NAME_ASC);
        }

        //get what goes after the AND
        mySearch += "AND ";
        // The parent ID must be set before the where clause is generated so that it becomes part
        // of the appended condition.
        mySearchPattern.setParentID(getID());
        mySearch += QuerySettings.generateWhereClause(mySearchPattern);

        IInternalInfoStore intinfostore = (IInternalInfoStore) InternalInfoStoreFactory.getFactory().makeOCCA("", this.getSession());
        QuerySettings settings = new QuerySettings(intinfostore, 
            "CI_INFOOBJECTS,CI_APPOBJECTS", 
            QuerySettings.ToFields(propertySet),
            mySearch,
            QuerySettings.getOrderClause(mySort));

        return settings.executeQuery();
    }
}
