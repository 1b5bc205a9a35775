package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

/**
 * This interface stores the information used to specify InfoObject IDs of the documents containing data requested by an
 * event handler. In turn, the event handler will use the DocumentID and DocumentInstanceID to retrieve the actual data of 
 * the document so it can detect whether an event has been raised 
 */
public interface IPublicationEventHandlerInfo {
	
	/**
     * Returns the full class reference of the plugin used to execute this event handler.
     * @return full class name of the event handler plugin
     */
	public String getPluginClassName();

	/**
     * Sets the full class name of the plugin used to execute this event handler.
     * @param className full class name of the event handler plugin
     */
	public void setPluginClassName(String className) throws SDKException;

	/**
     * Returns the document ID of the document that will have data specified by the DataSource name query component
     * @return document ID of the document use by the event handler to get event data
     */
	public int getDynamicDataDocumentID();
	
	/**
     * Sets the ID of the document that will have data specified by the DataSource name query component
     * @param dataDocumentID document ID of the document use by the event handler to get event data
     */
	public void setDynamicDataDocumentID(int dataDocumentID) throws SDKException;

	/**
     * Returns the documentInstance ID for the particular DocumentID that will have data specified by the DataSource name query component
     * @return documentInstance ID of the document use by the event handler to get event data
     */
	public int getDynamicDataDocumentInstanceID();
	
	/**
     * Sets the documentInstance ID for the DocumentID that will have data specified by the DataSource name query component
     * @param dataDocumentInstanceID documentInstance ID of the document use by the event handler to get event data
     */
	public void setDynamicDataDocumentInstanceID(int dataDocumentInstanceID) throws SDKException;

	/**
     * Access the set of parameters that the event handler will require to perform its evaluations
     * @return IPublicationEventHandlerParams collection of method parameters the event handler will require 
     */
	public IPublicationEventHandlerParams getMethodParameters() throws SDKException;
	
	/**
     * Specify the set of parameters that the event handler will require to perform its evaluations
     * @param methodParams IPublicationEventHandlerParams collection of method parameters the event handler will require
     */
	public void setMethodParameters(IPublicationEventHandlerParams methodParams) throws SDKException;
	
	/**
     * Returns a IProperties object for access to the event handler properties
     * @return IProperties collection of event handler plugin specific properties such as user, password
     */
	public IProperties getProperties() throws SDKException;
	
	/**
     * Returns name of the event handler. The names must be unique within a publication
     * @return name of the event handler
     */
	public String getName();
	
	/**
     * Assigns a unique name for the event handler
     * @param name name of the event handler
     */
	public void setName(String name) throws SDKException;
	
	/**
     * Returns name of the source details which specify the actual network connection details for retrieving data for the event handler.
     * @return name of the DataProviderSource storing the connection details that the event handler uses to retrieve data
     */
	public String getSourceName();
	
	/**
     * Sets the name of the source details which specify the actual network connection details for retrieving data for the event handler.
     * @param sourceName name of the DataProviderSource storing the connection details that the event handler uses to retrieve data
     */
	public void setSourceName(String sourceName) throws SDKException;
	
	/**
     * Returns the SQL string that this event handler will use to query the table of the data source specified by the sourceName
     * @return query string to access the event handler specific data
     */
	public String getGenericParameter();
	
	/**
     * Sets the SQL string that this event handler will use to query the table of the data source specified by the sourceName
     * @param queryString query string
     */
	public void setGenericParameter(String queryString) throws SDKException;
}
