/*
 * Holds the processing settings for one source document in a property bag: its ID, its kind, and
 * any processing properties copied in. The bag is either a fresh standalone one or a child bag
 * supplied by a parent collection; in the second case every write lands in the parent.
 * assumeProperties copies this element's content into a destination bag and then switches to it,
 * so values set before insertion survive and later writes go to the destination. copy duplicates
 * the content without switching.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfo;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class PublicationPerDocProcessingInfo implements IPublicationPerDocProcessingInfo, ISDKElement
{

	/**
	 * Standalone bag, used while the element is built before it joins a collection.
	 */
	public PublicationPerDocProcessingInfo()
	{
		m_bag = new SDKPropertyBag();
	}

	/**
	 * Wraps an existing bag; setters modify that bag in place.
	 */
	public PublicationPerDocProcessingInfo(PropertyBag bag)
	{
		m_bag = bag;
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfo#getSourceDocumentKind()
	 */
	public String getSourceDocumentKind()
	{
		return m_bag.getString(PropertyIDs.SI_SOURCE_DOC_KIND);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfo#setSourceDocumentKind(java.lang.String)
	 */
	public void setSourceDocumentKind(String srcDocKind) throws SDKException
	{
		// Stored under SI_SOURCE_DOC_KIND, the key read back by getSourceDocumentKind.
		m_bag.addItem(PropertyIDs.SI_SOURCE_DOC_KIND, srcDocKind, 0);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfo#getSourceDocumentID()
	 */
	public int getSourceDocumentID()
	{
		return m_bag.getInt(PropertyIDs.SI_SOURCE_DOC_ID);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfo#setSourceDocumentID(int)
	 */
	public void setSourceDocumentID(int srcDocId) throws SDKException
	{
		// The ID is boxed as an Integer and stored under SI_SOURCE_DOC_ID, which the parent set
		// also uses as its key.
		m_bag.addItem(PropertyIDs.SI_SOURCE_DOC_ID, new Integer(srcDocId), 0);
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfo#getDocProcessingInfo()
	 */
	public IProperties getDocProcessingInfo()
	{
		// Returns the backing bag itself, so edits through the result also change this element,
		// including its ID and kind.
		return (IProperties) m_bag;
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfo#setDocProcessingInfo(com.dranetor.sdk.properties.IProperties)
	 */
	public void setDocProcessingInfo(IProperties procInfo)
	{
		// Copies every property of procInfo into this bag, overwriting matching keys.
		m_bag.putAllWithoutEncryption(procInfo);

		// The files, format-info and object-ID entries are then removed. This drops both any
		// copied from procInfo and any this bag already held.
		m_bag.remove(PropertyIDs.SI_FILES);
		m_bag.remove(PropertyIDs.SI_FORMAT_INFO);
		m_bag.remove(PropertyIDs.SI_OBJID);
	}

	/**
	 * @see com.dranetor.sdk.properties.internal.ISDKElement#assumeProperties(com.dranetor.sdk.properties.IProperties)
	 */
	public void assumeProperties(IProperties destinationBag)
	{
		// The destination must be a PropertyBag; any other IProperties implementation fails this
		// cast.
		PropertyBag destBag = (PropertyBag) destinationBag;
		destBag.putAllWithoutEncryption(m_bag);
		// From here on, getters and setters use the destination bag, and the previous bag is no
		// longer referenced.
		m_bag = destBag;
	}

	/**
	 * @see com.dranetor.sdk.properties.internal.ISDKElement#copy(com.dranetor.sdk.properties.IProperties)
	 */
	public void copy(IProperties properties)
	{
		((PropertyBag) properties).putAllWithoutEncryption(m_bag);
	}

	/**
	 * Backing store; replaced only by assumeProperties.
	 */
	private PropertyBag m_bag;

}
