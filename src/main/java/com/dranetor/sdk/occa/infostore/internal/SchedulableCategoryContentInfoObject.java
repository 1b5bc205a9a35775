/*
 * Wraps initialize, getCorporateCategories and getPersonalCategories of SchedulableInfoObject in
 * trace scopes and leaves all real work to the superclass. Each public method checks the flow
 * counter shared through LoggingContextAspect. When the counter is not valid, the method pushes a
 * TraceHelper scope, runs its private helper and pops the scope in a finally block. When the
 * counter is valid, it runs the helper directly. Each helper raises the counter around its super
 * call, so traced calls made during that call skip the push.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.sap.tracelog.Scope;

import java.util.Set;

public class SchedulableCategoryContentInfoObject extends SchedulableInfoObject
  implements IInfoObject, ICategoryContent
{
  private static final String CLASS_NAME = "SchedulableCategoryContentInfoObject";

  @Override
  public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
    throws SDKException
  {
    // Only the outermost traced call opens a trace scope
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      // The same holder instance goes to push and to the matching pop, so both ends of the scope
      // share it.
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(CLASS_NAME, "initialize", setBySDK);
      try {
        initializeInTraceFlow(session, collection, id, type);
      } finally {
        // Runs on normal return and on an SDKException from super, so a pushed scope is always
        // popped.
        TraceHelper.pop(scoper, setBySDK);
      }
      return;
    }
    // A valid counter means an enclosing traced call already holds a scope, so no second scope is
    // opened.
    initializeInTraceFlow(session, collection, id, type);
  }
  
  @Override
  public Set getCorporateCategories()
    throws SDKException
  {
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(CLASS_NAME, "getCorporateCategories", setBySDK);
      try {
        return getCorporateCategoriesInTraceFlow();
      } finally {
        TraceHelper.pop(scoper, setBySDK);
      }
    }
    // Same nested-call path as in initialize: no push and no pop.
    return getCorporateCategoriesInTraceFlow();
  }
  
  @Override
  public Set getPersonalCategories()
    throws SDKException
  {
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(CLASS_NAME, "getPersonalCategories", setBySDK);
      try {
        return getPersonalCategoriesInTraceFlow();
      } finally {
        TraceHelper.pop(scoper, setBySDK);
      }
    }
    return getPersonalCategoriesInTraceFlow();
  }

  private void initializeInTraceFlow(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
    throws SDKException
  {
    // Raising the counter before super.initialize makes traced calls made from the superclass take
    // the direct path instead of pushing their own scope.
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      super.initialize(session, collection, id, type);
    } finally {
      // Decrementing in finally keeps each increment paired with a decrement even when super
      // throws.
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private Set getCorporateCategoriesInTraceFlow()
    throws SDKException
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      return super.getCorporateCategories();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private Set getPersonalCategoriesInTraceFlow()
    throws SDKException
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      return super.getPersonalCategories();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }
}
