package com.dranetor.data.javabeans.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A ExploreEngine that supports recursivelly list all files in a directory.
 */

public class DirExploreEngine implements ExploreEngine {

  /**
   * Constructor that takes a file and sets it as the first directory to be explored.
   *
   * @param dirName The directory in which you want to start the recursive listing.
   * @throws IllegalArgumentException If dirName is not a directory.
   */
  public DirExploreEngine(java.io.File dirName) {
    setStartPoint(dirName);
  }

  /**
   * Constructor that takes a directory/file name and sets it as the first directory to be explored.
   *
   * @param dirName The directory/file name in which you want to start the recursive listing.
   * @throws IllegalArgumentException If dirName is not a directory.
   */
  public DirExploreEngine(String dirName) {
    setStartPoint(dirName);
  }

  /**
   * Empty Constructor
   */
  public DirExploreEngine() {
    // StartPoint_ stays null here, so setStartPoint must be called before start().
    ActionList_ = new ArrayList();
    StartPoint_ = null;
  }

  /**
   * Sets a new starting point for the recursive listing.
   *
   * @param dirName The name of a directory to be searched
   * @throws IllegalArgumentException If dirName is not a directory.
   */
  public void setStartPoint(String dirName) {
    setStartPoint(new java.io.File(dirName));
  }

  /**
   * Sets a new starting point for the recursive listing.
   *
   * @param dirName The name of a directory to be searched
   * @throws IllegalArgumentException If dirName is not a directory.
   */
  public void setStartPoint(java.io.File dirName) {
    if (dirName.isDirectory()) {
      StartPoint_ = dirName;
      // Setting a start point also discards every action added so far, so call setAction only
      // after the start point is set.
      ActionList_ = new ArrayList();
    } else
      throw new IllegalArgumentException("A directory is required");
  }

  /**
   * Starts the recursive listing, using any defined Action's
   */
  public void start() throws Exception {
    exploreDir(StartPoint_, StartPoint_);
  }

  /**
   * Sets the com.dranetor.data.javabeans.common.Action to be used by the ExploreEngine
   *
   * @param action An object implementing the com.dranetor.data.javabeans.common.Action
   *               interface.
   */
  public void setAction(com.dranetor.data.javabeans.common.Action action) {
    // Only FileAction instances are kept; any other Action is dropped without an error.
    if (action instanceof FileAction)
      ActionList_.add((FileAction) action);
  }

  /**
   * The recursive method that actually does the work.
   */
  private void exploreDir(java.io.File rootpath, java.io.File path) throws Exception {
    File[] items = path.listFiles();
    int size = items.length;

    // Depth-first: a subdirectory is fully explored before later siblings, in whatever order
    // listFiles returns them. Entries that are neither file nor directory are skipped.
    for (int i = 0; i < size; i++) {

      if (items[i].isFile())
        callActions(items[i]);
      else if (items[i].isDirectory())
        exploreDir(rootpath, items[i]);
    }
  }

  /**
   * Calls all installed com.dranetor.data.javabeans.common.Action's
   *
   * @param victim The current file returned from the recursive listing operation of this class.
   */
  private void callActions(File victim) throws Exception {
    Iterator iterator = ActionList_.iterator();
    Action action = null;
    String URL = null;
    String URI = null;

    while (iterator.hasNext()) {
      URL = victim.getAbsolutePath();
      // Path relative to the start point, keeping the leading separator: start "/data" and file
      // "/data/a/b.txt" give "/a/b.txt".
      URI = victim.getAbsolutePath().substring(StartPoint_.getAbsolutePath().length());
      action = (Action) iterator.next();
      action.perform(victim, URL, URI);
    }
  }

  private File StartPoint_;
  private List ActionList_;
}
