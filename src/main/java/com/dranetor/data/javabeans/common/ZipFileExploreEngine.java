/*
 * Runs the registered ZipEntryAction objects over each entry of one jar or zip archive.
 * setStartPoint replaces the action list with an empty one, so actions must be added after the
 * archive is chosen. start opens the archive, hands each entry to callActions in the order ZipFile
 * lists them, and closes the archive even when an action throws.
 */
package com.dranetor.data.javabeans.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;

public class ZipFileExploreEngine implements com.dranetor.data.javabeans.common.ExploreEngine {

  public ZipFileExploreEngine(java.io.File dirName) {
    setStartPoint(dirName);
  }


  public ZipFileExploreEngine(String dirName) {
    setStartPoint(dirName);
  }


  public ZipFileExploreEngine() {
    StartPoint_ = null;
    ActionList_ = new ArrayList();
  }


  public void setStartPoint(String dirName) {
    setStartPoint(new java.io.File(dirName));
  }

  public void setStartPoint(java.io.File dirName) {
    FileDescription fd = new FileDescription(dirName);

    // Only the name's extension is checked here; the file is first opened in start.
    if (fd.isJarFile() || fd.isZipFile()) {
      StartPoint_ = dirName;
      ActionList_ = new ArrayList();
    } else
      throw new IllegalArgumentException("A jar or zip file is required");
  }

  public void setAction(com.dranetor.data.javabeans.common.Action action) {
    if (action instanceof ZipEntryAction) {
      ActionList_.add(action);
    } else
      throw new IllegalArgumentException("ZipEntryAction is required");
  }


  public void start() throws Exception {
    java.util.zip.ZipFile zipfile = new java.util.zip.ZipFile(StartPoint_);
    try {
      Enumeration enu = zipfile.entries();
      java.util.zip.ZipEntry entry = null;

      while (enu.hasMoreElements()) {
        entry = (java.util.zip.ZipEntry)enu.nextElement();
        callActions(entry);
      }
    } finally {
      zipfile.close();
    }
  }

  private void callActions(ZipEntry victim) throws Exception {
    Iterator iterator = ActionList_.iterator();
    com.dranetor.data.javabeans.common.Action action = null;

    while (iterator.hasNext()) {
      action = (com.dranetor.data.javabeans.common.Action) iterator.next();
      // Each action gets the entry name, such as "com/x/Foo.class", as both URL and URI. An
      // exception from any action ends the walk.
      action.perform(victim, victim.getName(), victim.getName());
    }
  }

  private File StartPoint_;
  private List ActionList_;
}
