/*
 * Adapts the untyped Action callback to zip entries: it casts the victim to ZipEntry and forwards
 * it to the typed overload.
 */
package com.dranetor.data.javabeans.common;

public abstract class ZipEntryAction implements com.dranetor.data.javabeans.common.Action {

  public void perform(Object CurrentVictim, String URL, String URI) throws Exception {
    perform((java.util.zip.ZipEntry)CurrentVictim, URL, URI);
  }

  protected abstract void perform(java.util.zip.ZipEntry CurrentVictim, String URL, String URI) throws Exception;
}
