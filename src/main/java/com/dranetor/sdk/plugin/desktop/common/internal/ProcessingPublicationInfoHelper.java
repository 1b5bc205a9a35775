/*
 * Exposes the publication-processing settings held in an IProperties store as typed getters and
 * setters, each keyed by a PropertyIDs constant. Most boolean getters fall back to a fixed default
 * when their property is absent, while getPublicationLastState throws instead. Per-scope delivery
 * rule results sit in a nested bag keyed by the Integer form of the scope ID, and that bag is
 * created on the first write. Format infos and scope-batch scopes are wrapper views built once
 * over nested bags and cached in fields, and the scheduling info is passed only to the format-info
 * wrapper.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.plugin.desktop.common.IFormatInfos;
import com.dranetor.sdk.plugin.desktop.common.IProcessingPublicationInfo;
import com.dranetor.sdk.plugin.desktop.common.IScopeBatchScopes;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Gives getters and setters for the publication processing properties
 * stored in an object's properties.
 */
public class ProcessingPublicationInfoHelper implements IProcessingPublicationInfo
{

  /**
   * Backing store for every accessor, so writes land in the caller's properties object rather than
   * in a private copy.
   */
  private IProperties m_properties;
  private ISchedulingInfo m_schedulingInfo;
  /**
   * Null until the first getFormatInfos call, which builds and caches it.
   */
  private IFormatInfos m_formatInfos;


  public ProcessingPublicationInfoHelper( IProperties properties, ISchedulingInfo schedulingInfo )
  {
    m_properties = properties;
    m_schedulingInfo = schedulingInfo;
  }

  public String getDeliveryRuleExpression()
  {
    return m_properties.getString(PropertyIDs.SI_DELIVERY_RULE_EXPRESSION);
  }

  public void setDeliveryRuleExpression(String deliveryRuleExpression) throws SDKException
  {
    m_properties.setProperty( PropertyIDs.SI_DELIVERY_RULE_EXPRESSION, deliveryRuleExpression);
  }

  /**
   * An absent property counts as true, and a stored value always wins, so a fresh object returns
   * true until false is written.
   */
  public boolean isDeliverIfAlertIsTrue()
  {
    if(m_properties.get(PropertyIDs.SI_DELIVER_IF_ALERT_IS_TRUE) != null)
      return m_properties.getBoolean(PropertyIDs.SI_DELIVER_IF_ALERT_IS_TRUE);
    else
      return true;//default
  }

  public void setDeliverIfAlertIsTrue(boolean value) throws SDKException
  {
    m_properties.setProperty(PropertyIDs.SI_DELIVER_IF_ALERT_IS_TRUE, value);
  }

  /**
   * Same absent-means-true default as isDeliverIfAlertIsTrue.
   */
  public boolean isDeliverEmptyDocument()
  {
    if(m_properties.get(PropertyIDs.SI_DELIVER_EMPTY_DOCUMENT) != null)
      return m_properties.getBoolean(PropertyIDs.SI_DELIVER_EMPTY_DOCUMENT);
    else
      return true; //default
  }

  public void setDeliverEmptyDocument(boolean bDeliveryEmptyDocument)
  {
    m_properties.setProperty(PropertyIDs.SI_DELIVER_EMPTY_DOCUMENT, bDeliveryEmptyDocument);
  }

  /**
   * Reads the nested results bag, then the entry keyed by the Integer form of the scope ID; a
   * missing bag and a missing entry both give true. Example: after setDeliveryRuleResults(3,
   * false), scope 3 returns false and scope 4 returns true.
   */
  public boolean getDeliveryRuleResults(int scopeIDWithinScopeBatch) throws SDKException
  {
    boolean bDefault = true;
    Property prop = (Property)m_properties.getProperty(PropertyIDs.SI_DELIVERY_RULE_RESULTS);
    if (prop == null)
    {
      return bDefault;
    }

    IProperties bag = (IProperties) prop.getValue();
    Object obj = new Integer(scopeIDWithinScopeBatch);
    IProperty subProperty = bag.getProperty(obj);
    if (subProperty != null)
    {
      // The stored value is cast to Boolean, matching what setDeliveryRuleResults writes.
      return ((Boolean) subProperty.getValue()).booleanValue();
    }
    else
    {
      return bDefault;
    }
  }

  /**
   * Unlike the delivery getters above, an absent property gives false here.
   */
  public boolean getDeliverySkipped() throws SDKException
  {
    Property prop = (Property)m_properties.getProperty(PropertyIDs.SI_DELIVERY_SKIPPED);
    if (prop == null)
    {
      return false;
    }
    return prop.getBoolean();
  }

  public boolean getPublicationKeepSavedData() throws SDKException
  {
    Property prop = (Property)m_properties.getProperty(PropertyIDs.SI_PUBLICATION_KEEP_SAVED_DATA);
    if (prop == null)
    {
      return false;
    }
    return prop.getBoolean();
  }

  /**
   * There is no default: an absent property raises PropertyNotFound, so the value must have been
   * set before it is read.
   */
  public long getPublicationLastState() throws SDKException
  {
    Property prop = (Property)m_properties.getProperty(PropertyIDs.SI_PUBLICATION_LAST_STATE);
    if (prop == null)
    {
      throw new SDKException.PropertyNotFound(PropertyIDs.SI_PUBLICATION_LAST_STATE);
    }
    return prop.getLong();
  }

  /**
   * Creates the nested results bag on first use, then adds the entry for this scope ID with flags
   * 0.
   */
  public void setDeliveryRuleResults(int scopeIDWithinScopeBatch, boolean bDeliverySkipped)
  {
    IProperty data = m_properties.getProperty(PropertyIDs.SI_DELIVERY_RULE_RESULTS);
    if (data == null)
    {
      data = m_properties.add(PropertyIDs.SI_DELIVERY_RULE_RESULTS, null, Property.BAG);
    }
    ((IProperties) data.getValue()).add(new Integer(scopeIDWithinScopeBatch), new Boolean(bDeliverySkipped), 0 );
  }

  /**
   * Does nothing when no results bag exists yet; otherwise removes the entry by its Integer key.
   */
  public void removeDeliveryRuleResults(int scopeIDWithinScopeBatch)
  {
    IProperty data = m_properties.getProperty(PropertyIDs.SI_DELIVERY_RULE_RESULTS);
    if (data != null)
    {
      PropertyBag props = (PropertyBag)data.getValue();
      props.remove( new Integer(scopeIDWithinScopeBatch));
    }
  }

  public void setDeliverySkipped(boolean bDeliverySkipped)
  {
    m_properties.setProperty(PropertyIDs.SI_DELIVERY_SKIPPED, bDeliverySkipped);
  }

  public void setPublicationKeepSavedData(boolean bKeepSavedData)
  {
    m_properties.setProperty(PropertyIDs.SI_PUBLICATION_KEEP_SAVED_DATA, bKeepSavedData);
  }

  public void setPublicationLastState(long lLastSavedState)
  {
    m_properties.setProperty(PropertyIDs.SI_PUBLICATION_LAST_STATE, lLastSavedState);
  }

  public IFormatInfos getFormatInfos()
  {
    {
      // Built only once, so later calls return the same wrapper without looking up the bag again.
      if (m_formatInfos == null)
      {
        PropertyBag formatInfosBag = ((PropertyBag)m_properties).getPropertyBag(PropertyIDs.SI_FORMAT_INFOS);
        // When the array is absent it is added, so the wrapper always gets a bag to work on; both
        // casts require m_properties to be a PropertyBag.
        if (formatInfosBag == null)
          formatInfosBag = ((PropertyBag)m_properties).addArray(PropertyIDs.SI_FORMAT_INFOS).getPropertyBag();

          m_formatInfos = new FormatInfos(formatInfosBag, m_schedulingInfo);
      }
      return m_formatInfos;
    }
  }

  /**
   * Cached scopes wrapper, null until getScopeBatchScopes first runs.
   */
  private IScopeBatchScopes m_scopes = null;

  public IScopeBatchScopes getScopeBatchScopes() throws SDKException
  {
    if (m_scopes == null)
    {
      PropertyBag scopesBag = (PropertyBag)m_properties.getProperties(PropertyIDs.SI_SCOPEBATCH_SCOPES,true);
      // A missing scopes bag is created as a bag-typed property and its value is used directly.
      if (scopesBag == null)
      {
        IProperty prop = m_properties.add(PropertyIDs.SI_SCOPEBATCH_SCOPES, null, Property.BAG);
        scopesBag = (PropertyBag)prop.getValue();
      }
      m_scopes = new ScopeBatchScopes(scopesBag);
    }
    return m_scopes;
  }

  /**
   * Reads the flag directly, without the absent-means-default check that the delivery getters use.
   */
  public boolean getIsDynamicRecipientsScopeBatch()
  {
    return m_properties.getBoolean(PropertyIDs.SI_IS_DYNAMICRECIPIENTS_SCOPES);
  }
  
  
  /**
   * Set to true if we have some dynamic users attached to the Scope.
   */
  public void setIsDynamicRecipientsScopeBatch(boolean dynamicRecipientScopes) throws SDKException
  {
      m_properties.setProperty(PropertyIDs.SI_IS_DYNAMICRECIPIENTS_SCOPES, dynamicRecipientScopes);
  }

  /**
   * Read and written as an int under SI_SOURCE_DOC_ID.
   */
  public int getSourceDocumentID()
  {
      return m_properties.getInt(PropertyIDs.SI_SOURCE_DOC_ID);
  }

  public void setSourceDocumentID(int value)
  {
     m_properties.setProperty(PropertyIDs.SI_SOURCE_DOC_ID, value);
  }

}
