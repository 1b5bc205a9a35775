/*
 * Answers permission questions for a whole set of info objects at once by asking the shared rights
 * cache about every object and combining the answers. Each public method checks a flow counter:
 * outside any check already in progress it goes through an "Advice" method, which opens a trace
 * scope named after the class and method and then calls the matching "Impl" method; inside one it
 * calls the "Impl" method directly. Each Impl method raises that counter on entry and lowers it in
 * a finally block. Only the two current-user, integer-ID checks compute anything. They first load
 * the requested rights for every object in one locked batch on the cache, then read each result
 * back from the rights store. All other operations raise UnsupportedOperationException.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IEffectivePrincipal;
import com.dranetor.sdk.occa.infostore.IEffectivePrincipals;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipals;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.sap.tracelog.Scope;

import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class provides security information apis for a set of InfoObjects.
 *
 */
class BatchSecurityInfo extends AbstractSecurityInfo implements ISecurityInfo2, IPersistRights
{
  /**
   * Info objects the checks cover, taken from the InfoObjects passed to the constructor; every
   * check walks it in list order, once to fill the cache and once to read results back.
   */
  private List m_objects;
  
  /**
   * Builds batch security info over the given objects using the given security session, which goes
   * to the shared base class.
   */
  public BatchSecurityInfo( InfoObjects objs, ISecuritySession session )
  {
    // The session goes to the base class, whose cache and rights store the check methods later use
    // through m_cache, m_rights and initializeRights.
    super(session);
    
    // The list is read through getList() once here, and nothing in this class adds to it or
    // removes from it.
    m_objects = objs.getList();
    
  }

  /**
   * Returns true only when the right is granted on every object in the set; useCache is passed on
   * to the cache when the batch starts.
   */
  public boolean checkRight(int rightID, Object rightKind, boolean useCache)
         throws SDKException
  {  
  // A valid counter means an Impl method is already running higher up, so the call skips the trace
  // wrapper and goes straight to the Impl method; otherwise the Advice method wraps it in a trace
  // scope first.
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    // The Advice method returns an Object, so the boxed Boolean is unboxed here; joinPoint0
    // supplies the method name used for the trace scope.
    return Conversions.booleanValue(checkRightAdvice(this, rightID, rightKind, useCache, LoggingContextAspect.aspectOf(), null, joinPoint0));
  } else {
    return checkRightImpl(this, rightID, rightKind, useCache);
  }

  }

 
 
  /**
   * Returns one flag per requested right, each true only when that right is granted on every
   * object; rights and kinds are matched by index.
   */
  public boolean[] checkRights(int[] rights, Object[] kinds, boolean useCache)
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    // The Advice method returns Object, so the boolean array is cast back here.
    return (boolean[])checkRightsAdvice(this, rights, kinds, useCache, LoggingContextAspect.aspectOf(), null, joinPoint1);
  } else {
    return checkRightsImpl(this, rights, kinds, useCache);
  }

  }
  /**
   * The per-principal form of the single check; its Impl method raises
   * UnsupportedOperationException, with or without the trace wrapper.
   */
  public boolean checkRight(int rightID, Object rightKind, int principalID,
                            boolean useCache)
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return Conversions.booleanValue(checkRightAdvice(this, rightID, rightKind, principalID, useCache, LoggingContextAspect.aspectOf(), null, joinPoint2));
  } else {
    return checkRightImpl(this, rightID, rightKind, principalID, useCache);
  }

  }
  /**
   * The per-principal form of the batch check; its Impl method also raises
   * UnsupportedOperationException.
   */
  public boolean[] checkRights(int[] rights, Object[] kinds, int principalID,
                               boolean useCache)
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (boolean[])checkRightsAdvice(this, rights, kinds, principalID, useCache, LoggingContextAspect.aspectOf(), null, joinPoint3);
  } else {
    return checkRightsImpl(this, rights, kinds, principalID, useCache);
  }

  }

  /**
   * This method and each public method after it up to checkRights with a principal follow the same
   * guard, and each of their Impl methods only raises UnsupportedOperationException.
   */
  public IRightID[] getKnownRights()
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (IRightID[])getKnownRightsAdvice(this, LoggingContextAspect.aspectOf(), null, joinPoint4);
  } else {
    return getKnownRightsImpl(this);
  }

  }
 
 
  public IRightID[] getKnownLimits()
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (IRightID[])getKnownLimitsAdvice(this, LoggingContextAspect.aspectOf(), null, joinPoint5);
  } else {
    return getKnownLimitsImpl(this);
  }

  }
 
 
  public IRoleID[] getKnownRoles()
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (IRoleID[])getKnownRolesAdvice(this, LoggingContextAspect.aspectOf(), null, joinPoint6);
  } else {
    return getKnownRolesImpl(this);
  }

  }
 
 
  public IEffectivePrincipals getEffectivePrincipals()
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (IEffectivePrincipals)getEffectivePrincipalsAdvice(this, LoggingContextAspect.aspectOf(), null, joinPoint7);
  } else {
    return getEffectivePrincipalsImpl(this);
  }

  }


  public IEffectivePrincipal getAnyPrincipal(int PrincipalID)
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (IEffectivePrincipal)getAnyPrincipalAdvice(this, PrincipalID, LoggingContextAspect.aspectOf(), null, joinPoint8);
  } else {
    return getAnyPrincipalImpl(this, PrincipalID);
  }

  }

 
  public IExplicitPrincipals getExplicitPrincipals()
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (IExplicitPrincipals)getExplicitPrincipalsAdvice(this, LoggingContextAspect.aspectOf(), null, joinPoint9);
  } else {
    return getExplicitPrincipalsImpl(this);
  }

  }
 
  public IExplicitPrincipals newExplicitPrincipals()
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (IExplicitPrincipals)newExplicitPrincipalsAdvice(this, LoggingContextAspect.aspectOf(), null, joinPoint10);
  } else {
    return newExplicitPrincipalsImpl(this);
  }

  }

  /**
   * Same guard as above; the Impl method raises UnsupportedOperationException.
   */
  public IPluginBasedRightIDs getKnownRightsByPlugin()
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (IPluginBasedRightIDs)getKnownRightsByPluginAdvice(this, LoggingContextAspect.aspectOf(), null, joinPoint11);
  } else {
    return getKnownRightsByPluginImpl(this);
  }

  }

  /**
   * The RightDescriptor forms below are not computed for a batch either; their Impl methods raise
   * UnsupportedOperationException.
   */
  public boolean checkRight(RightDescriptor right, boolean useCache)
         throws SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return Conversions.booleanValue(checkRightAdvice(this, right, useCache, LoggingContextAspect.aspectOf(), null, joinPoint12));
  } else {
    return checkRightImpl(this, right, useCache);
  }

  }

  public boolean[] checkRights(RightDescriptor[] rights, boolean useCache)
         throws com.dranetor.sdk.exception.SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (boolean[])checkRightsAdvice(this, rights, useCache, LoggingContextAspect.aspectOf(), null, joinPoint13);
  } else {
    return checkRightsImpl(this, rights, useCache);
  }

  }

  public boolean checkRight(RightDescriptor right, int principalID,
                            boolean useCache)
         throws com.dranetor.sdk.exception.SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return Conversions.booleanValue(checkRightAdvice(this, right, principalID, useCache, LoggingContextAspect.aspectOf(), null, joinPoint14));
  } else {
    return checkRightImpl(this, right, principalID, useCache);
  }

  }

  public boolean[] checkRights(RightDescriptor[] rights, int principalID,
                               boolean useCache)
         throws com.dranetor.sdk.exception.SDKException
  {
  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
    return (boolean[])checkRightsAdvice(this, rights, principalID, useCache, LoggingContextAspect.aspectOf(), null, joinPoint15);
  } else {
    return checkRightsImpl(this, rights, principalID, useCache);
  }

  }
  
  /**
   * Method saveRights
   */
  public void saveRights(IRightsAdmin dest) throws SDKException {
    // UnsupportedOperationException is unchecked, so a caller that only catches SDKException will
    // not catch it here.
    throw new UnsupportedOperationException();
  }

  
  /**
   * Method saveRights2
   */
  public void saveRights2(ISecRightsAdmin rightsAdmin) throws SDKException {
    // Same as saveRights: raises UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  /**
   * Method packSecurity
   */
  public void packSecurity(boolean dirtyOnly) throws SDKException {
    // Same as saveRights: raises UnsupportedOperationException, whatever dirtyOnly is.
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the short (unqualified) name of the type declaring the join point's method.
   */
  private static String shortClassName(JoinPoint.StaticPart joinPoint)
  {
    // The declaring type name is fully qualified, so the package prefix is cut off below.
    String className = joinPoint.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    // For "a.b.Batch", lastIndexOf gives 3, the increment gives 4, and substring(4) gives "Batch";
    // a name with no dot gives -1 and is returned as it is.
    if (lastIndex != -1) {
      lastIndex++;
      className = className.substring(lastIndex);
    }
    return className;
  }

  /**
   * Loads the right for every object into the cache in one batch, then returns true only if the
   * rights store reports result 2 for every object.
   */
  private static final boolean checkRightImpl(BatchSecurityInfo self, int rightID, Object rightKind, boolean useCache)
         throws SDKException
  {
    // Raising the counter makes any public method called from inside this one skip its trace
    // wrapper; the finally block at the end lowers it again on every exit path.
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // Rights are set up before the cache lock is taken, so that step runs outside the
      // synchronized block.
      self.initializeRights();
      // The lock is held from batch through commit or rollback, so two threads cannot mix their
      // cacheRight calls in one batch on the same cache.
      synchronized (self.m_cache) {
        // The useCache flag is handed to the cache when the batch opens; this method does not read
        // it anywhere else.
        self.m_cache.batch(useCache);
        try {
          Iterator iter = self.m_objects.iterator();
          while (iter.hasNext()) {
            IInfoObject object = (IInfoObject) iter.next();
            // Each object adds one request for the same right and kind under its own ID; with 5
            // objects the batch holds 5 requests before commit.
            self.m_cache.cacheRight(rightID, rightKind, object.getID());
          }
          // Commit runs only after every object has been queued, so one failing request ends the
          // whole batch.
          self.m_cache.commit();
        } catch (SDKException e) {
          // The batch is rolled back before the SDKException is thrown again unchanged, so the
          // cache is not left with a batch still open.
          self.m_cache.rollback();
          throw e;
        } catch (Throwable e) {
          // Any other throwable, including runtime errors from the cache, also rolls back and is
          // wrapped in an SDKException, so callers only see that type.
          self.m_cache.rollback();
          SDKException sdke = new SDKException.ExceptionWrapper(e);
          throw sdke;
        }
      }
      // the right holds only if it is granted (result 2) on every object
      Iterator iter = self.m_objects.iterator();
      while (iter.hasNext()) {
        IInfoObject object = (IInfoObject) iter.next();
        // Returns false at the first object not at 2 and skips the rest; an empty object list
        // never enters the loop and yields true.
        if (self.m_rights.checkRight(rightID, rightKind, object.getID()) != 2) {
          return false;
        }
      }
      return true;
    } finally {
      // Lowered in finally, so an exception thrown above still leaves the counter as it was on
      // entry.
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Opens a trace scope named after the class and method of the join point, runs the Impl method,
   * and boxes its result as an Object for the public method.
   */
  private static final Object checkRightAdvice(BatchSecurityInfo self, int rightID, Object rightKind, boolean useCache,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
         throws SDKException
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    // The holder is filled by TraceHelper.push and handed back to pop, which connects the two
    // calls for this one scope.
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(checkRightImpl(self, rightID, rightKind, useCache));
    } finally {
      // pop runs in finally, so the scope is closed even when the check throws.
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Batch form of checkRightImpl: queues every (right, object) pair in one cache batch, then gives
   * one flag per right.
   */
  private static final boolean[] checkRightsImpl(BatchSecurityInfo self, int[] rights, Object[] kinds, boolean useCache)
         throws SDKException
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // Rejects a null or empty rights array, a null kinds array, or arrays of different length;
      // for example 3 rights with 2 kinds throws InvalidArg before the cache is touched.
      if (rights == null || rights.length == 0 || kinds == null || rights.length != kinds.length) {
        throw new SDKException.InvalidArg();
      }
      // Flags start false and are filled in by the result loop below, one index per requested
      // right.
      boolean[] granted = new boolean[rights.length];
      self.initializeRights();
      // As in the single-right check, the cache is locked for the whole batch/commit/rollback
      // sequence so that no other caller can interleave its own batch on the same cache.
      synchronized (self.m_cache) {
      self.m_cache.batch(useCache);
      try {
        // The outer loop goes over rights and the inner loop over objects, so 3 rights and 4
        // objects queue 12 cacheRight calls in a single batch and one commit.
        for (int i = 0; i < rights.length; i++) {
          Iterator iter = self.m_objects.iterator();
          while (iter.hasNext()) {
            IInfoObject object = (IInfoObject) iter.next();
            self.m_cache.cacheRight(rights[i], kinds[i], object.getID());
          }
        }
        self.m_cache.commit();
      } catch (SDKException e) {
        self.m_cache.rollback();
        throw e;
      } catch (Throwable e) {
        self.m_cache.rollback();
        SDKException sdke = new SDKException.ExceptionWrapper(e);
        throw sdke;
      }
      }
      // Results are read outside the cache lock, after the commit has finished.
      for (int i = 0; i < rights.length; i++) {
        Iterator iter = self.m_objects.iterator();
        while (iter.hasNext()) {
          IInfoObject object = (IInfoObject) iter.next();
          // Each object overwrites the flag, so it ends true only if every object reported 2.
          granted[i] = self.m_rights.checkRight(rights[i], kinds[i], object.getID()) == 2;
          // The first object not at 2 leaves the flag false and stops the scan for that right; for
          // example, with objects at 2, 2 and 1, the third sets false and any later objects are
          // not checked.
          if (!granted[i]) {
            break;
          }
        }
      }
      return granted;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Same trace wrapping as the single-right Advice; the boolean array is returned as an Object
   * without boxing.
   */
  private static final Object checkRightsAdvice(BatchSecurityInfo self, int[] rights, Object[] kinds, boolean useCache,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
         throws SDKException
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return checkRightsImpl(self, rights, kinds, useCache);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Per-principal single check; raises UnsupportedOperationException with the counter still raised
   * and then lowered in finally.
   */
  private static final boolean checkRightImpl(BatchSecurityInfo self, int rightID, Object rightKind, int principalID, boolean useCache)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Trace wrapper for the per-principal single check; the exception from the Impl method passes
   * through after the scope is closed.
   */
  private static final Object checkRightAdvice(BatchSecurityInfo self, int rightID, Object rightKind, int principalID, boolean useCache,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(checkRightImpl(self, rightID, rightKind, principalID, useCache));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Per-principal batch check; raises UnsupportedOperationException.
   */
  private static final boolean[] checkRightsImpl(BatchSecurityInfo self, int[] rights, Object[] kinds, int principalID, boolean useCache)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Trace wrapper for the per-principal batch check.
   */
  private static final Object checkRightsAdvice(BatchSecurityInfo self, int[] rights, Object[] kinds, int principalID, boolean useCache,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return checkRightsImpl(self, rights, kinds, principalID, useCache);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Raises UnsupportedOperationException.
   */
  private static final IRightID[] getKnownRightsImpl(BatchSecurityInfo self)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Trace wrapper; the exception passes through after pop.
   */
  private static final Object getKnownRightsAdvice(BatchSecurityInfo self,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getKnownRightsImpl(self);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Raises UnsupportedOperationException.
   */
  private static final IRightID[] getKnownLimitsImpl(BatchSecurityInfo self)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getKnownLimitsAdvice(BatchSecurityInfo self,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getKnownLimitsImpl(self);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Raises UnsupportedOperationException.
   */
  private static final IRoleID[] getKnownRolesImpl(BatchSecurityInfo self)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getKnownRolesAdvice(BatchSecurityInfo self,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getKnownRolesImpl(self);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Raises UnsupportedOperationException.
   */
  private static final IEffectivePrincipals getEffectivePrincipalsImpl(BatchSecurityInfo self)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getEffectivePrincipalsAdvice(BatchSecurityInfo self,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getEffectivePrincipalsImpl(self);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Raises UnsupportedOperationException whatever PrincipalID is.
   */
  private static final IEffectivePrincipal getAnyPrincipalImpl(BatchSecurityInfo self, int PrincipalID)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getAnyPrincipalAdvice(BatchSecurityInfo self, int PrincipalID,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getAnyPrincipalImpl(self, PrincipalID);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Raises UnsupportedOperationException.
   */
  private static final IExplicitPrincipals getExplicitPrincipalsImpl(BatchSecurityInfo self)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getExplicitPrincipalsAdvice(BatchSecurityInfo self,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getExplicitPrincipalsImpl(self);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Raises UnsupportedOperationException.
   */
  private static final IExplicitPrincipals newExplicitPrincipalsImpl(BatchSecurityInfo self)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object newExplicitPrincipalsAdvice(BatchSecurityInfo self,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return newExplicitPrincipalsImpl(self);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Raises UnsupportedOperationException.
   */
  private static final IPluginBasedRightIDs getKnownRightsByPluginImpl(BatchSecurityInfo self)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getKnownRightsByPluginAdvice(BatchSecurityInfo self,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getKnownRightsByPluginImpl(self);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * RightDescriptor single check; raises UnsupportedOperationException.
   */
  private static final boolean checkRightImpl(BatchSecurityInfo self, RightDescriptor right, boolean useCache)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object checkRightAdvice(BatchSecurityInfo self, RightDescriptor right, boolean useCache,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(checkRightImpl(self, right, useCache));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * RightDescriptor batch check; raises UnsupportedOperationException.
   */
  private static final boolean[] checkRightsImpl(BatchSecurityInfo self, RightDescriptor[] rights, boolean useCache)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object checkRightsAdvice(BatchSecurityInfo self, RightDescriptor[] rights, boolean useCache,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return checkRightsImpl(self, rights, useCache);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * RightDescriptor per-principal single check; raises UnsupportedOperationException.
   */
  private static final boolean checkRightImpl(BatchSecurityInfo self, RightDescriptor right, int principalID, boolean useCache)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object checkRightAdvice(BatchSecurityInfo self, RightDescriptor right, int principalID, boolean useCache,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(checkRightImpl(self, right, principalID, useCache));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * RightDescriptor per-principal batch check; raises UnsupportedOperationException.
   */
  private static final boolean[] checkRightsImpl(BatchSecurityInfo self, RightDescriptor[] rights, int principalID, boolean useCache)
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      throw new UnsupportedOperationException();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object checkRightsAdvice(BatchSecurityInfo self, RightDescriptor[] rights, int principalID, boolean useCache,
         LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint)
  {
    String className = shortClassName(joinPoint);
    String methodName = joinPoint.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return checkRightsImpl(self, rights, principalID, useCache);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Throws any throwable, checked or not, without wrapping it: the unchecked cast to T lets a
   * checked exception leave code that cannot declare it. Declaring a RuntimeException return lets
   * callers write "throw rethrow(x)" so the compiler sees the path end there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

/**
 * Static join point descriptions, one for each public method that has a guard, passed to the
 * Advice methods so the trace scope can read the declaring type and method name; the number in
 * each name matches the one used in the public method.
 */
private static final JoinPoint.StaticPart joinPoint10;
private static final JoinPoint.StaticPart joinPoint0;
private static final JoinPoint.StaticPart joinPoint1;
private static final JoinPoint.StaticPart joinPoint8;
private static final JoinPoint.StaticPart joinPoint9;
private static final JoinPoint.StaticPart joinPoint14;
private static final JoinPoint.StaticPart joinPoint15;
private static final JoinPoint.StaticPart joinPoint3;
private static final JoinPoint.StaticPart joinPoint2;
private static final JoinPoint.StaticPart joinPoint13;
private static final JoinPoint.StaticPart joinPoint7;
private static final JoinPoint.StaticPart joinPoint6;
private static final JoinPoint.StaticPart joinPoint5;
private static final JoinPoint.StaticPart joinPoint4;
private static final JoinPoint.StaticPart joinPoint12;
private static final JoinPoint.StaticPart joinPoint11;
static {
	try {
		// Class.forName can throw a checked exception, which is why the block is wrapped in try
		// and catch.
		Factory factory = new Factory("BatchSecurityInfo.java", Class.forName("com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo"));
		// The descriptor must match the public method that passes it, or traces would name the
		// wrong method; joinPoint0 is the three-argument checkRight.
		joinPoint0 = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRight-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo-int:java.lang.Object:boolean:-rightID:rightKind:useCache:-com.dranetor.sdk.exception.SDKException:-boolean-"), 113);
		joinPoint1 = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo-[I:[Ljava.lang.Object;:boolean:-rights:kinds:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"), 146);
		joinPoint10 = factory.makeSJP("method-execution", factory.makeMethodSig("1-newExplicitPrincipals-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IExplicitPrincipals-"), 224);
		joinPoint11 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getKnownRightsByPlugin-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs-"), 228);
		joinPoint12 = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRight-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo-com.dranetor.sdk.occa.infostore.RightDescriptor:boolean:-right:useCache:-com.dranetor.sdk.exception.SDKException:-boolean-"), 232);
		joinPoint13 = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo-[Lcom.dranetor.sdk.occa.infostore.RightDescriptor;:boolean:-rights:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"), 236);
		joinPoint14 = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRight-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo-com.dranetor.sdk.occa.infostore.RightDescriptor:int:boolean:-right:principalID:useCache:-com.dranetor.sdk.exception.SDKException:-boolean-"), 240);
		joinPoint15 = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo-[Lcom.dranetor.sdk.occa.infostore.RightDescriptor;:int:boolean:-rights:principalID:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"), 244);
		joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRight-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo-int:java.lang.Object:int:boolean:-rightID:rightKind:principalID:useCache:-com.dranetor.sdk.exception.SDKException:-boolean-"), 192);
		joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo-[I:[Ljava.lang.Object;:int:boolean:-rights:kinds:principalID:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"), 196);
		joinPoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getKnownRights-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRightID;-"), 200);
		joinPoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getKnownLimits-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRightID;-"), 204);
		joinPoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getKnownRoles-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRoleID;-"), 208);
		joinPoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getEffectivePrincipals-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IEffectivePrincipals-"), 212);
		joinPoint8 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getAnyPrincipal-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo-int:-PrincipalID:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IEffectivePrincipal-"), 216);
		joinPoint9 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getExplicitPrincipals-com.dranetor.sdk.occa.infostore.internal.BatchSecurityInfo---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IExplicitPrincipals-"), 220);
	} catch (Throwable undeclared) {
		// Any failure here is thrown again unchanged through rethrow, so class loading fails with
		// the original error and not a wrapped one.
		throw rethrow(undeclared);
	}
}
}
