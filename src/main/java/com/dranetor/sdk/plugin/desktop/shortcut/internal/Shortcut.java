package com.dranetor.sdk.plugin.desktop.shortcut.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.torvevia.sdk.plugin.desktop.common.IMigrationPostCommitResult;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.torvevia.sdk.plugin.desktop.common.internal.migration.IInternalMigrationStore;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.CommitMode;
import com.dranetor.sdk.occa.infostore.ICMSQuery;
import com.dranetor.sdk.occa.infostore.ICommitError;
import com.dranetor.sdk.occa.infostore.ICommitResult;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.infostore.internal.AbstractSendableObject;
import com.dranetor.sdk.occa.infostore.internal.IPersistInfoObject;
import com.dranetor.sdk.occa.infostore.internal.InfoStoreFactory;
import com.dranetor.sdk.plugin.desktop.shortcut.IShortcut;
import com.dranetor.sdk.plugin.desktop.shortcut.IShortcutBase;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * This class represents the base implementation of a shortcut object in the CMS.
 */
public class Shortcut extends AbstractSendableObject implements IPersistInfoObject, IMigrationPlugin,
        IMigrationPlugin.IMigrationPostCommitHandler, IShortcut
{
  /**
   * A reporting logger.
   */
  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.shortcut.internal.Shortcut");

  // resource bundle holding the localized migration messages
  private static final String SHORTCUT_RESOURCES = "com/dranetor/sdk/plugin/desktop/shortcut/internal/ShortcutPluginResources";

  // keeps track of all shortcuts to each target while we are migrating to help us
  // clean up again in post-commit
  private static final ConcurrentMap<Integer, List<Integer>> targetId2Shortcuts = new ConcurrentHashMap<Integer, List<Integer>>();
  
  /*
   * (non-Javadoc)
   * 
   * @see com.dranetor.sdk.plugin.desktop.shortcut.IShortcut#getTargetID()
   */
  @Override
public int getTargetID()
  {
    IProperty targetid_p = getProperty(PropertyIDs.SI_ALIAS_TARGETID);
    if (targetid_p == null)
    {
      throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.SI_ALIAS_TARGETID);
    }
    // The property value is cast to Integer, so a non-Integer value would throw ClassCastException
    // here.
    return ((Integer)targetid_p.getValue()).intValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dranetor.sdk.plugin.desktop.shortcut.IShortcut#setTargetID(int)
   */
  @Override
public void setTargetID(int id)
  {
    // get target infoobject
    IInfoObject targetObject = getTargetObject(id);
    if (targetObject == null)
    {
      throw new SDKRuntimeException.ObjectNotFound(id);
    }

    // The stored target is the resolved end of any shortcut chain, so a shortcut created from
    // another shortcut points straight at the final object.
    setProperty(PropertyIDs.SI_ALIAS_TARGETID, Integer.valueOf(targetObject.getID()));

    // set destination title if not already set
    String title = getTitle();
    // An empty title counts as unset, so the title is derived only when none exists.
    if (title == null || "".equals(title))
    {
      // look up the shortcut title format string
      String pattern = ServerMsgResourcesBundle.getString(Integer.toString(49161), getLocale());
      // The target title is passed as the first format argument to the localized pattern from
      // message 49161.
      setTitle(MessageFormat.format(pattern, targetObject.getTitle()));
    }

    // copy description from target if not already set
    String description = getDescription();
    if (description == null || "".equals(description))
    {
      setDescription(targetObject.getDescription());
    }

    // set progid
    try
    {
      String progid = targetObject.getProgID();
      // An empty prog id is not stored, leaving SI_ALIAS_TARGETPROGID untouched.
      if (!("".equals(progid)))
      {
        setProperty(PropertyIDs.SI_ALIAS_TARGETPROGID, progid);
      }
    }
    catch (SDKException sdke)
    {
      LOG.error("Failed to get prog id", sdke);
      // If we cannot get the progid we just don't set the SI_ALIAS_TARGETPROGID property.
    }
  }

  /**
   * Falls back to the JVM default locale when the session user has no locale or looking it up
   * fails.
   */
  private Locale getLocale()
  {
    Locale locale = null;
    try
    {
      locale = getSession().getUserInfo().getLocale();
    }
    catch (SDKException e)
    {
      if (LOG.isDebugEnabled())
      {
        LOG.debug("Locale not set in user info", e);
      }
    }
    if (locale == null)
    {
      locale = Locale.getDefault();
    }
    return locale;
  }

  /**
   * Get target object of this shortcut.
   * 
   * @return the infoobject this shortcut points to. if the target is another shortcut, this method is called recursively until a non-shortcut is found.
   */
  private IInfoObject getTargetObject(int id)
  {
    // Each step along a shortcut chain runs one query, so a chain of three shortcuts ending in a
    // report costs four queries; a cycle of shortcuts would recurse until the stack overflows.
    IInfoObject targetObj = null;
    try
    {
      // query object with id
      IInfoStore infostore = (IInfoStore)InfoStoreFactory.getFactory().makeOCCA(getSession().getAPSName(), getSession());
      IInfoObjects col = infostore
          .query("select si_progid, si_description, si_alias_targetid from ci_infoobjects where si_id = " + id);
      // Only the first result is used, because the query matches a single SI_ID.
      if (col.size() > 0)
      {
        targetObj = (IInfoObject)col.get(0);
        // non-shortcut target object
        if (!targetObj.getProgID().equalsIgnoreCase(IShortcutBase.PROGID))
        {
          return targetObj;
        }
        // shortcut so recursive call
        return getTargetObject(((IShortcut)targetObj).getTargetID());
      }
    }
    catch (SDKException e)
    {
      // object not existing may raise exception
      throw new SDKRuntimeException.ObjectNotFound(id, e);
    }
    // Reached only when the query returned no rows, so a missing id is reported the same way as a
    // failed query.
    throw new SDKRuntimeException.ObjectNotFound(id);
  }

  public IMigrationUpdateResult updateInfoObject(int srcVersion, IMigrationSource source, IMigrationDestination destination,
      IMigrationStore store, Locale locale) throws SDKException
  {
    IMigrationUpdateResult updateResult = store.newUpdateResultInstance();
    
    // Submitter remapping applies only to sources older than version 1200.
    if(srcVersion < 1200)
    {
      // resolve submitter id
      ISchedulingInfo schedInfo = getSchedulingInfo();
      if(null != schedInfo)
      {
        int srcSenderId = schedInfo.properties().getInt(CePropertyID.SI_SUBMITTERID);
        
        if(0 != srcSenderId)
        {
          // map id into destination cms
          Integer newSenderId = ((IInternalMigrationStore)store).mapSourceIdToDestination(source, destination, getInfoStore(), srcSenderId);
          
          // When the submitter cannot be mapped into the destination, the submitter is removed
          // rather than kept with a source id that would be wrong in the destination.
          if(null == newSenderId)
          {
            //senders isnt locatable, clear it
            schedInfo.properties().removeLocal(CePropertyID.SI_SUBMITTERID);
          }
          else
          {
            // set in dest
            properties().setProperty("SI_DOC_SENDERID", newSenderId);

            // update in scheduler
            schedInfo.properties().setProperty(CePropertyID.SI_SUBMITTERID, newSenderId);
          }
        }
      }
    }

    //exclude empty shortcuts
    IProperty targetIdProp = getProperty(PropertyIDs.SI_ALIAS_TARGETID);
    // A shortcut without a target id is excluded from migration with a warning instead of being
    // recorded for post-commit cleanup.
    if(null == targetIdProp)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(SHORTCUT_RESOURCES, locale);
      String shortcutDeletedWarning = bundle
          .getString("migration.postCommit.warning.shortcutDeletedBecauseTargetMissing");
      updateResult.addWarning(shortcutDeletedWarning);
      
      
      destination.exclude(updateResult, getCUID());
      return updateResult;
    }
    
    //remember that we encountered this shortcut, so after migration things can be cleaned up
    Integer targetId = (Integer)targetIdProp.getValue();

    // The list is made synchronized before putIfAbsent publishes it, because several shortcuts to
    // the same target may append to it concurrently.
    List<Integer> shortcuts = new ArrayList<Integer>(1);
    shortcuts.add(getID());
    shortcuts = Collections.synchronizedList(shortcuts);
    
    // If another shortcut already registered this target, the new list is discarded and the id is
    // appended to the existing one.
    List<Integer> existingShortcuts = targetId2Shortcuts.putIfAbsent(targetId, shortcuts);
    if(null != existingShortcuts)
    {
      existingShortcuts.add(getID());
    }
    
    return updateResult;
  }

  /**
   * Deletes migrated shortcuts whose targets do not exist in the destination; targetId2Shortcuts
   * is static and is emptied once this method has processed it.
   */
  public IMigrationUpdateResult postCommit(IMigrationStore store, Locale locale)
  {
    IMigrationPostCommitResult postCommitResult = store.newPostCommitResultInstance();
    
    
    //nothing to delete
    if(targetId2Shortcuts.isEmpty())
    {
      return postCommitResult;
    }
    
    StringBuilder query = new StringBuilder("select SI_ID from CI_INFOOBJECTS where SI_ID in (");
    for(Integer curTarget : targetId2Shortcuts.keySet())
    {
      query.append(curTarget).append(',');
    }
    // Replaces the trailing comma with the closing parenthesis, so ids 5 and 9 give "in (5,9)";
    // the map is known to be non-empty here, so at least one comma exists.
    query.setCharAt(query.length() - 1, ')');
    
    try
    {
      IInfoStore iStore = (IInfoStore)InfoStoreFactory.getFactory().makeOCCA(getSession().getAPSName(), getSession());
      
      ICMSQuery cmsQuery = iStore.createCMSQuery(query.toString());
      query = null; // free to GC
      Collection<IInfoObject> targets = iStore.query(cmsQuery);
      // Every target found in the store is removed from the map, leaving only shortcuts whose
      // targets are missing.
      for(IInfoObject curTarget : targets)
      {
        targetId2Shortcuts.remove(curTarget.getID());
      }
      
      // check for more targets
      while(cmsQuery.hasNextPage())
      {
        cmsQuery.nextPage();
        targets = iStore.query(cmsQuery);
        for(IInfoObject curTarget : targets)
        {
          targetId2Shortcuts.remove(curTarget.getID());
        }
      }
      
      // The remaining map values are the shortcut lists to delete.
      deleteShortcuts(postCommitResult, locale, iStore, targetId2Shortcuts.values());
    }
    catch (SDKException e)
    {
      postCommitResult.addError(e);
    }
    finally
    {
      targetId2Shortcuts.clear();
    }
    
    return postCommitResult;
  }
  
  private static void deleteShortcuts(IMigrationPostCommitResult postCommitResult, Locale locale, IInfoStore iStore,
      Collection<List<Integer>> shortcuts) throws SDKException
  {
    //collect shortcuts to delete
    int shortcutCount = 0;
    for(List<Integer> curList : shortcuts)
    {
      shortcutCount += curList.size();
    }
    
    // Returning early prevents building an "in (" query with no ids.
    if(0 == shortcutCount)
    {
      return;
    }
    
    // collect all shortcut ids that still have to be queried
    Set<Integer> shortcutsToQuery = new HashSet<Integer>(shortcutCount);
    for(List<Integer> curList : shortcuts)
    {
      shortcutsToQuery.addAll(curList);
    }
    
    // locale used is the one passed in
    ResourceBundle bundle = ResourceBundle.getBundle(SHORTCUT_RESOURCES, locale);
    String shortcutDeletedWarning = bundle
        .getString("migration.postCommit.warning.shortcutDeletedBecauseTargetMissing");
    
    // Repeats until every collected shortcut id has been returned by a query; an empty result ends
    // the loop because those shortcuts no longer exist.
    do
    {
      // query for ids
      StringBuilder queryBuilder = new StringBuilder("select SI_ID, SI_CUID from CI_INFOOBJECTS where SI_ID in (");
      for (Integer curShortcut : shortcutsToQuery)
      {
        queryBuilder.append(curShortcut).append(',');
      }
      queryBuilder.setCharAt(queryBuilder.length() - 1, ')');
      
      String query = queryBuilder.toString();
      
      // get shortcut objects
      IInfoObjects objColl = iStore.query(query);

      if (objColl.isEmpty())
      {
        // this means all shortcuts are deleted
        return;
      }
      

      // collect cuids so we can add errors later on
      Map<Integer, String> shortcutIdToCuid = new HashMap<Integer, String>(shortcutCount);

      // need to save objCol in a list, as the queue is live for objCol
      Collection<IInfoObject> objsToDelete = new ArrayList<IInfoObject>(objColl);

      for (IInfoObject curObj : objsToDelete)
      {
        // Each returned id is removed from the pending set, so the next pass queries only ids not
        // yet seen.
        shortcutsToQuery.remove(curObj.getID());
        objColl.delete(curObj);
        String curCuid = curObj.getCUID();
        shortcutIdToCuid.put(curObj.getID(), curCuid);
        // The deletion warning is recorded before the commit, so a shortcut whose delete fails
        // gets both the warning and an error.
        postCommitResult.getObjectSpecificInstance(curCuid).addWarning(shortcutDeletedWarning);
      }

      // The deletions take effect only on this commit, and per-object failures come back as commit
      // errors.
      ICommitResult commitResult = iStore.commit(objColl, false, CommitMode.STRICT);

      List<ICommitError> errors = commitResult.getErrors();
      for (ICommitError curError : errors)
      {
        String curShortcutDeleteError = bundle
            .getString("migration.postCommit.error.shortcutCannotBeDeleted");
        
        curShortcutDeleteError = MessageFormat.format(curShortcutDeleteError, curError.getLocalizedMessage(locale));
        
        // add error to shortcuts in postCommitResult
        Set<Integer> shortcutsWithCommitError = curError.getIDs();
        for (Integer curShortcutId : shortcutsWithCommitError)
        {
          // The CUID map is filled from this pass's results, so an error id is looked up among
          // shortcuts deleted in the same pass.
          String curShortcutCuid = shortcutIdToCuid.get(curShortcutId);
          postCommitResult.getObjectSpecificInstance(curShortcutCuid).addError(curShortcutDeleteError);
        }
      }
    } while (!shortcutsToQuery.isEmpty());
  }
}
