/*
 * Declares the administration of one service on a server. It reads metrics by name, reads server
 * properties by Integer ID or by name together with configuration properties, writes them the same
 * two ways, and declares commit. The server object and the InfoStore are handed in through
 * setters, and are then used to look up service objects and configuration properties by CUID.
 */
package com.dranetor.sdk.occa.enadmin.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.service.IService;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.server.IServer;

/**
 * The administration of one service of a server: its metrics and its properties.
 */
public interface IServiceAdmin
{
    String getName() throws SDKException;

    String[] getMetricNames() throws SDKException;

    Object getMetric(String name) throws SDKException;

    /**
     * Takes an array of metric names and returns an array of values.
     */
    Object[] getMetrics(String[] names) throws SDKException;

    String[] getServerPropertyNames() throws SDKException;

    Object getServerProperty(Integer propID) throws SDKException;

    /**
     * Name-based access needs the configuration properties to look in, while the ID-based getters
     * take only the ID.
     */
    Object getServerProperty(String name, IConfigProperties configProps) throws SDKException;

    Object[] getServerProperties(Integer[] ids) throws SDKException;

    void setServerProperty(String name, Object value, IConfigProperties configProps) throws SDKException;

    /**
     * Unlike setServerProperty by name, it also takes a display name besides the property name.
     */
    void setSSOServerProperty(String dispName, String propName, Object value, IConfigProperties configProps)
            throws SDKException;

    void setServerProperty(Integer propID, Object value) throws SDKException;

    void setServerProperty(Integer propID, boolean value) throws SDKException;

    /**
     * Takes an array of property IDs and an array of values.
     */
    void setServerProperites(Integer[] propIDs, Object[] values) throws SDKException;

    void commit() throws SDKException;

    String[] getServerAdminBlobNames() throws SDKException;

    Object getServerAdminBlob(String name) throws SDKException;

    /**
     * The server object and InfoStore come through setters rather than constructor arguments, so
     * they are supplied after the admin object exists.
     */
    void setServerObject(IServer serverObj);

    IServer getServerObject();

    void setInfoStore(IInternalInfoStore infoStore);

    IService getServiceObject(String serviceCUID) throws SDKException;

    IConfigProperties getConfigProperties(IServer serverObj, String cuid) throws SDKException;
}
