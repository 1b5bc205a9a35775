/*
 * Contract for a scope batch: it exposes the batch's scopes, a dynamic-recipients flag, its
 * artifacts, the recorded state of publication, scheduling, post-processing and distribution, and
 * a first and last recipient pair.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IScopeBatchScopes;

import java.util.Collection;

public interface IScopeBatchBase
{
  public static final String KIND = "ScopeBatch";
  public static final String PROGID = "CrystalEnterprise.ScopeBatch";

  public IScopeBatchScopes getScopes() throws SDKException;

  public boolean getIsDynamicRecipientsScopeBatch() throws SDKException;
  public void setIsDynamicRecipientsScopeBatch(boolean value) throws SDKException;

  public Collection getArtifacts() throws SDKException;

  public IScopeBatchState getPublicationServiceState()
    throws SDKException;

  /**
   * Unlike the other state getters, it is keyed by a document ID and declares no SDKException, so
   * implementations cannot report failures through that checked exception.
   */
  public ISchedulingDocumentState getSchedulingDocumentState(int documentID);

  public IScopeBatchPostProcessingState getPostProcessingState()
    throws SDKException;

  public IScopeBatchDistributionState getDistributionState()
    throws SDKException;

  /**
   * Retrieves the first recipient.
   */
  public String getFirstRecipient() throws SDKException;

  /**
   * Retrieves the last recipient.
   */
  public String getLastRecipient() throws SDKException;

  /**
   * Sets the first recipient.
   */
  public void setFirstRecipient(String firstRecipient) throws SDKException;

  /**
   * Sets the last recipient.
   */
  public void setLastRecipient(String lastRecipient) throws SDKException;
}
