package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CommitMode;
import com.dranetor.sdk.occa.infostore.ICMSQuery;
import com.dranetor.sdk.occa.infostore.ICategoryPager;
import com.dranetor.sdk.occa.infostore.ICommitResult;
import com.dranetor.sdk.occa.infostore.IFolderPager;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IPagingQuery;
import com.dranetor.sdk.occa.infostore.IStreamingQuery;
import com.dranetor.sdk.occa.infostore.SearchPattern;
import com.dranetor.sdk.occa.infostore.SortType;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.uri.IPageResult;
import com.dranetor.sdk.uri.IStatelessPageInfo;
import com.dranetor.sdk.uri.PagingQueryOptions;
import com.torvevia.sdk.plugin.desktop.category.ICategory;
import com.torvevia.sdk.plugin.desktop.inbox.IInbox;

public interface IInfoStoreSecurity
{
    ISecuritySession getSecuritySession();
    IPageResult getPagingQuery(String query, PagingQueryOptions options) throws SDKException;
    IStatelessPageInfo getStatelessPageInfo(String query, PagingQueryOptions options) throws SDKException;
    IPagingQuery getPagingQuery() throws SDKException;
    void commit(IInfoObjects objects) throws SDKException;
    void commit(IInfoObjects objects, boolean atomic) throws SDKException;
    ICommitResult commit(IInfoObjects objects, boolean atomic, CommitMode mode);
    ICommitResult commit(IInfoObjects objects, boolean atomic, CommitMode mode, String renamePattern);
    int getBatchExpiryTimeSeconds();
    void setBatchExpiryTimeSeconds(int batchExpiryTimeSeconds);
    IInfoObjects newInfoObjectCollection();
    IProperties newPropertyCollection();
    IPluginMgr getPluginMgr();
    IInfoObjects query(String query) throws SDKException;
    IInfoObjects query(ICMSQuery query) throws SDKException;
    IInfoObjects[] query(String[] queries) throws SDKException;
    void schedule(IInfoObjects objects) throws SDKException;
    void sendTo(IInfoObjects objects) throws SDKException;
    void deliverToInbox(IInfoObjects objects) throws SDKException;
    IInfoObjects find(int pids, SearchPattern sp, SortType st) throws SDKException;
    IFolderPager getTopFolders() throws SDKException;
    IFolderPager getTopFolders(int pids, SearchPattern sp, SortType st) throws SDKException;
    IFolder getMyFavoritesFolder() throws SDKException;
    IInternalInfoStore getInternalInfoStore();
    int getSessionFolderID() throws SDKException;
    ICategoryPager getTopCategories() throws SDKException;
    ICategoryPager getTopCategories(int pids, SearchPattern sp, SortType st) throws SDKException;
    ICategory getMyPersonalCategory() throws SDKException;
    IInbox getMyInbox() throws SDKException;
    IStreamingQuery getStreamingQuery(String query) throws SDKException;
    ICMSQuery createCMSQuery(String query) throws SDKException;
    ICMSQuery createCMSQuery(String query, boolean maintainTopN) throws SDKException;
}
