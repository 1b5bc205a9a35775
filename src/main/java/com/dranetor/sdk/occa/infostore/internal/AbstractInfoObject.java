/*
 * Wraps operations of the InfoObject superclass so that a chosen group of them runs inside a named
 * trace scope, while the rest only mark a shared call-depth counter. Each traced public method
 * checks LoggingContextAspect.ajc$cflowCounter$0. If isValid() is false, the call goes through a
 * static *Advice helper, which pushes a TraceHelper scope named by simple class name and method
 * name. Otherwise it goes straight to the matching *Body helper. Every *Body helper and every
 * counter-only pass-through raises the counter before delegating to the superclass and lowers it
 * in a finally block, so traced methods reached inside them find the counter raised. The private
 * super* accessors are the route from the static helpers to the superclass code.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.sap.tracelog.Scope;

import java.util.Set;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract, and holds no instance state of its own; its only fields are the static join point
 * descriptors, and subclasses inherit every override below.
 */
public abstract class AbstractInfoObject extends InfoObject {
   /**
    * Each ajc$tjp_N holds the static description of one traced method, and the matching *Advice
    * helper reads the declaring type name and method name from it. The numbers do not follow the
    * method order: ajc$tjp_2 belongs to copy and ajc$tjp_10 to getParentID.
    */
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15;
   private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16;

   static {
      // Builds every descriptor once, when the class loads. If anything here throws, rethrow
      // passes the Throwable on unwrapped, and the JVM reports the class as failed to initialize:
      // an Error propagates as is, anything else inside ExceptionInInitializerError.
      try {
         // The Factory is bound to this class and its file name, and every signature below is
         // resolved against it.
         Factory factory = new Factory("AbstractInfoObject.java",
               Class.forName("com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject"));
         // Each signature string is a dash-separated record: modifier flags (1 is public), method
         // name, declaring type, colon-separated parameter types, parameter names, declared
         // exceptions and return type. Here the record says initialize takes session, collection,
         // id and type and throws SDKException.
         ajc$tjp_0 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-initialize-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject-com.dranetor.sdk.occa.security.internal.ISecuritySession:com.dranetor.sdk.occa.infostore.IInfoObjects:com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex:short:-session:collection:id:type:-com.dranetor.sdk.exception.SDKException:-void-"),
               60);
         // An empty field between dashes means none: cleanupChanges has no parameters, no
         // parameter names and no declared exceptions, which leaves four dashes in a row before
         // void.
         ajc$tjp_1 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-cleanupChanges-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject----void-"),
               64);
         // Assignments follow the string order of the field names, so ajc$tjp_10 through
         // ajc$tjp_16 sit between ajc$tjp_1 and ajc$tjp_2. A new descriptor must still be paired
         // by hand with the method that passes it to its advice helper.
         ajc$tjp_10 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-getParentID-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject----int-"),
               121);
         ajc$tjp_11 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-getSecurityInfo-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject----com.dranetor.sdk.occa.infostore.ISecurityInfo-"),
               141);
         ajc$tjp_12 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-getFiles-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFiles-"),
               153);
         ajc$tjp_13 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-getProgID-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject---com.dranetor.sdk.exception.SDKException:-java.lang.String-"),
               169);
         // This is the only descriptor with a primitive int parameter besides copy's mode. Only
         // its name, getInfoObjectEventListener, ends up in the trace scope.
         ajc$tjp_14 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-getInfoObjectEventListener-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject-int:-type:--com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener-"),
               181);
         ajc$tjp_15 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-isDeepCopySupported-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject----boolean-"),
               189);
         ajc$tjp_16 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-update-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject-com.dranetor.sdk.occa.security.internal.ISecuritySession:com.dranetor.sdk.occa.infostore.IInfoObject:-session:source:-com.dranetor.sdk.exception.SDKException:-void-"),
               197);
         ajc$tjp_2 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-copy-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject-com.dranetor.sdk.occa.security.internal.ISecuritySession:com.dranetor.sdk.occa.infostore.IInfoObjects:com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex:com.dranetor.sdk.occa.infostore.IInfoObject:int:-session:collection:id:source:mode:-com.dranetor.sdk.exception.SDKException:-void-"),
               68);
         ajc$tjp_3 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-delete-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject----void-"),
               72);
         ajc$tjp_4 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-pack-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject-boolean:-dirtyOnly:--com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3-"),
               81);
         ajc$tjp_5 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-unpack-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject-com.dranetor.sdk.occa.security.internal.ISecuritySession:com.dranetor.sdk.occa.infostore.IInfoObjects:com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3:-session:collection:obj:--void-"),
               85);
         ajc$tjp_6 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-merge-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject-com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3:-wireObj:--void-"),
               89);
         ajc$tjp_7 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-setInstanceOperationFlag-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject----void-"),
               93);
         ajc$tjp_8 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-saveRights-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject-com.dranetor.sdk.occa.security.internal.IRightsAdmin:-rightsAdmin:-com.dranetor.sdk.exception.SDKException:-void-"),
               97);
         ajc$tjp_9 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1-saveRights2-com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject-com.dranetor.sdk.occa.security.ISecRightsAdmin:-rightsAdmin:-com.dranetor.sdk.exception.SDKException:-void-"),
               101);
      } catch (Throwable undeclared) {
         // rethrow never returns. Writing it as a throw lets Java treat the catch as ending
         // abruptly, so the final fields need no assignment on this path.
         throw rethrow(undeclared);
      }
   }

   /**
    * Relies on the superclass no-argument constructor; neither constructor touches the counter, so
    * construction is never traced.
    */
   public AbstractInfoObject() {
   }

   public AbstractInfoObject(IProperties props) {
      // Hands the property set to the superclass constructor as given.
      super(props);
   }

   /**
    * Traced. When the counter is not valid, the call goes through initializeAdvice with ajc$tjp_0
    * and opens a scope named AbstractInfoObject and initialize; otherwise initializeBody runs
    * without a new scope. Neither path catches, so an SDKException from the superclass reaches the
    * caller unchanged.
    */
   @Override
   public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         // The closure argument is always null here, and the aspect instance is fetched through
         // LoggingContextAspect.aspectOf() on every traced call.
         initializeAdvice(this, session, collection, id, type, LoggingContextAspect.aspectOf(), null, ajc$tjp_0);
      } else {
         initializeBody(this, session, collection, id, type);
      }

   }

   /**
    * Same routing as initialize, using ajc$tjp_1. The void result that cleanupChangesAdvice
    * returns is dropped.
    */
   @Override
   public void cleanupChanges() {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         cleanupChangesAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_1);
      } else {
         cleanupChangesBody(this);
      }

   }

   /**
    * Goes to copyAdvice with ajc$tjp_2 or to copyBody. All five arguments, mode included, reach
    * the superclass copy unchanged, so this layer puts no limit on their values.
    */
   @Override
   public void copy(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode) throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         copyAdvice(this, session, collection, id, source, mode, LoggingContextAspect.aspectOf(), null, ajc$tjp_2);
      } else {
         copyBody(this, session, collection, id, source, mode);
      }

   }

   /**
    * Traced through ajc$tjp_3; delete declares no checked exception, so only unchecked failures
    * can leave it.
    */
   @Override
   public void delete() {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         deleteAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_3);
      } else {
         deleteBody(this);
      }

   }

   /**
    * Not traced. It only raises the counter for the length of the superclass call, so a traced
    * method that the superclass reaches from here takes the direct Body path when isValid()
    * reports the raised counter.
    */
   @Override
   public boolean isDirty() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      boolean result;
      try {
         result = super.isDirty();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   @Override
   public info_wire_ob3 pack(boolean dirtyOnly) {
      // On the traced path, packAdvice hands back an Object that is cast to info_wire_ob3. The
      // cast holds because packAdvice returns exactly what packBody produced. dirtyOnly is
      // forwarded untouched.
      return !LoggingContextAspect.ajc$cflowCounter$0.isValid() ? (info_wire_ob3)packAdvice(this, dirtyOnly, LoggingContextAspect.aspectOf(), null, ajc$tjp_4) : packBody(this, dirtyOnly);
   }

   /**
    * Traced through ajc$tjp_5. session, collection and obj go to the superclass unchecked; this
    * layer has no null handling of its own.
    */
   @Override
   public void unpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj) {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         unpackAdvice(this, session, collection, obj, LoggingContextAspect.aspectOf(), null, ajc$tjp_5);
      } else {
         unpackBody(this, session, collection, obj);
      }

   }

   /**
    * Traced through ajc$tjp_6, with the wire object passed along as is.
    */
   @Override
   public void merge(info_wire_ob3 wireObj) {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         mergeAdvice(this, wireObj, LoggingContextAspect.aspectOf(), null, ajc$tjp_6);
      } else {
         mergeBody(this, wireObj);
      }

   }

   /**
    * Traced through ajc$tjp_7; it takes no argument and returns nothing.
    */
   @Override
   public void setInstanceOperationFlag() {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         setInstanceOperationFlagAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_7);
      } else {
         setInstanceOperationFlagBody(this);
      }

   }

   /**
    * Traced through ajc$tjp_8. An SDKException thrown while saving rights still lets
    * saveRightsAdvice pop its scope first, because the pop is in finally.
    */
   @Override
   public void saveRights(IRightsAdmin rightsAdmin) throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         saveRightsAdvice(this, rightsAdmin, LoggingContextAspect.aspectOf(), null, ajc$tjp_8);
      } else {
         saveRightsBody(this, rightsAdmin);
      }

   }

   /**
    * Has its own descriptor ajc$tjp_9 and its own helper pair, separate from saveRights, because
    * it takes an ISecRightsAdmin rather than an IRightsAdmin.
    */
   @Override
   public void saveRights2(ISecRightsAdmin rightsAdmin) throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         saveRights2Advice(this, rightsAdmin, LoggingContextAspect.aspectOf(), null, ajc$tjp_9);
      } else {
         saveRights2Body(this, rightsAdmin);
      }

   }

   /**
    * Counter-only: it gets no scope of its own, but the raised counter makes traced calls inside
    * it take the direct Body path.
    */
   @Override
   public String getDescription() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      String result;
      try {
         result = super.getDescription();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Counter-only. desc goes to the superclass exactly as given, including null.
    */
   @Override
   public void setDescription(String desc) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         super.setDescription(desc);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Counter-only read of the ID. The int passes through without boxing, unlike getParentID on its
    * traced path.
    */
   @Override
   public int getID() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      int result;
      try {
         result = super.getID();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Counter-only, with the superclass result returned unchanged.
    */
   @Override
   public boolean isInstance() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      boolean result;
      try {
         result = super.isInstance();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * The branches run the other way round here: a valid counter leads straight to getParentIDBody,
    * and an invalid one to getParentIDAdvice with ajc$tjp_10. Both tests read the same counter, so
    * the choice matches the other traced methods.
    */
   @Override
   public int getParentID() {
      if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         return getParentIDBody(this);
      } else {
         // The advice returns the int boxed by Conversions.intObject, and Conversions.intValue
         // unboxes it here. For example, a parent ID of 42 travels as Integer 42 and comes back as
         // 42.
         return Conversions.intValue(getParentIDAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_10));
      }
   }

   /**
    * Counter-only; the processing info object comes straight from the superclass.
    */
   @Override
   public IProcessingInfo getProcessingInfo() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      IProcessingInfo result;
      try {
         result = super.getProcessingInfo();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   @Override
   public Integer[] propertyIDs() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      Integer[] result;
      try {
         result = super.propertyIDs();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Counter-only access to the property set.
    */
   @Override
   public IProperties properties() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      IProperties result;
      try {
         result = super.properties();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Counter-only access to the scheduling info.
    */
   @Override
   public ISchedulingInfo getSchedulingInfo() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      ISchedulingInfo result;
      try {
         result = super.getSchedulingInfo();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Traced with ajc$tjp_11, using the same inverted branch order as getParentID. The Object from
    * the advice is cast back to ISecurityInfo.
    */
   @Override
   public ISecurityInfo getSecurityInfo() {
      if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         return getSecurityInfoBody(this);
      } else {
         ISecurityInfo result = (ISecurityInfo)getSecurityInfoAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_11);
         return result;
      }
   }

   /**
    * Counter-only read of the title.
    */
   @Override
   public String getTitle() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      String result;
      try {
         result = super.getTitle();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Counter-only. title is forwarded as given.
    */
   @Override
   public void setTitle(String title) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         super.setTitle(title);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Traced with ajc$tjp_12. An SDKException from the superclass leaves after both the counter
    * decrement and the scope pop.
    */
   @Override
   public IFiles getFiles() throws SDKException {
      if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         return getFilesBody(this);
      } else {
         IFiles result = (IFiles)getFilesAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_12);
         return result;
      }
   }

   /**
    * Counter-only. If the superclass throws SDKException, the finally block lowers the counter
    * before the exception leaves.
    */
   @Override
   public String getGUID() throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      String result;
      try {
         result = super.getGUID();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Counter-only, following the same pattern as getGUID.
    */
   @Override
   public String getCUID() throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      String result;
      try {
         result = super.getCUID();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Counter-only, following the same pattern as getGUID.
    */
   @Override
   public String getRUID() throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      String result;
      try {
         result = super.getRUID();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Traced with ajc$tjp_13. The Object result from the advice is cast back to String.
    */
   @Override
   public String getProgID() throws SDKException {
      if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         return getProgIDBody(this);
      } else {
         String result = (String)getProgIDAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_13);
         return result;
      }
   }

   /**
    * Protected and not counted: the superclass call runs with the counter exactly as the caller
    * left it, so traced methods it reaches behave as if they had been called directly.
    */
   @Override
   protected Set getCorporateCategories() throws SDKException {
      return super.getCorporateCategories();
   }

   /**
    * Like getCorporateCategories, a plain delegation with no counter change.
    */
   @Override
   protected Set getPersonalCategories() throws SDKException {
      return super.getPersonalCategories();
   }

   /**
    * Traced with ajc$tjp_14. type is forwarded unchanged, and the listener the superclass returns,
    * which may be null, is passed back as is.
    */
   @Override
   public IInfoObjectEventListener getInfoObjectEventListener(int type) {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         IInfoObjectEventListener result = (IInfoObjectEventListener)getInfoObjectEventListenerAdvice(this, type, LoggingContextAspect.aspectOf(), null, ajc$tjp_14);
         return result;
      } else {
         return getInfoObjectEventListenerBody(this, type);
      }
   }

   /**
    * Counter-only, and not traced even though getParentID is.
    */
   @Override
   public String getParentCUID() throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      String result;
      try {
         result = super.getParentCUID();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Traced with ajc$tjp_15. The boolean is boxed by Conversions.booleanObject inside the advice
    * and unboxed here by Conversions.booleanValue.
    */
   @Override
   public boolean isDeepCopySupported() {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         return Conversions.booleanValue(isDeepCopySupportedAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_15));
      } else {
         return isDeepCopySupportedBody(this);
      }
   }

   /**
    * Counter-only. getParentID is traced but this setter is not, so only reads of the parent ID
    * open a scope.
    */
   @Override
   public void setParentID(int parentId) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         super.setParentID(parentId);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Traced with ajc$tjp_16, the last descriptor.
    */
   @Override
   public void update(ISecuritySession session, IInfoObject source) throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         updateAdvice(this, session, source, LoggingContextAspect.aspectOf(), null, ajc$tjp_16);
      } else {
         updateBody(this, session, source);
      }

   }

   /**
    * Counter-only. An SDKException from the superclass leaves after the counter has been lowered.
    */
   @Override
   public void setCommitLevel(int cl) throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         super.setCommitLevel(cl);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Counter-only read that pairs with setCommitLevel.
    */
   @Override
   public int getCommitLevel() {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      int result;
      try {
         result = super.getCommitLevel();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   // Each *Body helper runs the superclass implementation inside the logging cflow;
   // each *Advice helper wraps the body in a trace scope named after the class and method.

   private static final void initializeBody(AbstractInfoObject self, ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException {
      // Raising the counter before superInitialize means any traced method the superclass calls
      // during initialization sees it raised and runs without a scope of its own. The decrement in
      // finally restores the value the caller saw.
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         // Goes through superInitialize because a static helper cannot name super directly, and
         // self.initialize would dispatch back into the override here.
         self.superInitialize(session, collection, id, type);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Returns Object so that every advice helper has the same shape. For void methods such as this
    * one, the result is always null.
    */
   private static final Object initializeAdvice(AbstractInfoObject self, ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) throws SDKException {
      String className = staticPart.getSignature().getDeclaringTypeName();
      // The value 46 is the character '.', so only the simple name is kept. For example,
      // "com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject" becomes
      // "AbstractInfoObject". A name with no dot is used unchanged.
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      // For ajc$tjp_0 the method name is initialize, so this scope is labelled AbstractInfoObject
      // and initialize.
      String methodName = staticPart.getSignature().getName();
      // The same holder passed to TraceHelper.push must be passed to pop, so the two calls share
      // whatever state it carries for this one invocation.
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      // pop runs in finally, so the scope closes whether the body returns or throws. An
      // SDKException still reaches the caller, after the pop.
      try {
         AroundClosure closure = aroundClosure;
         // The counter is raised inside the body, not here, so it is raised only while superclass
         // code runs, not while the scope is pushed or popped.
         initializeBody(self, session, collection, id, type);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Both the traced path and the direct path call this helper, so each cleanupChanges call raises
    * the counter exactly once.
    */
   private static final void cleanupChangesBody(AbstractInfoObject self) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         self.superCleanupChanges();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Named from ajc$tjp_1, this scope is labelled AbstractInfoObject and cleanupChanges.
    */
   private static final Object cleanupChangesAdvice(AbstractInfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         cleanupChangesBody(self);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Forwards source and mode untouched to superCopy. If it throws, the finally block lowers the
    * counter before the exception leaves.
    */
   private static final void copyBody(AbstractInfoObject self, ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode) throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         self.superCopy(session, collection, id, source, mode);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * There is no catch around copyBody; the throws clause here is what lets its SDKException pass
    * on to copy.
    */
   private static final Object copyAdvice(AbstractInfoObject self, ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) throws SDKException {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         copyBody(self, session, collection, id, source, mode);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation to superDelete, with no arguments to forward.
    */
   private static final void deleteBody(AbstractInfoObject self) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         self.superDelete();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Scope is labelled AbstractInfoObject and delete from ajc$tjp_3; result is null.
    */
   private static final Object deleteAdvice(AbstractInfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         deleteBody(self);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Returns the superclass wire object as is; this is the first body in the file with a return
    * value.
    */
   private static final info_wire_ob3 packBody(AbstractInfoObject self, boolean dirtyOnly) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      info_wire_ob3 result;
      try {
         result = self.superPack(dirtyOnly);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Unlike the void advice helpers, this one's result is the packed object rather than null.
    */
   private static final Object packAdvice(AbstractInfoObject self, boolean dirtyOnly, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         result = packBody(self, dirtyOnly);
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation for unpack; the three arguments go to superUnpack in the same order.
    */
   private static final void unpackBody(AbstractInfoObject self, ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         self.superUnpack(session, collection, obj);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Labelled unpack from ajc$tjp_5. It declares no checked exception, matching unpack.
    */
   private static final Object unpackAdvice(AbstractInfoObject self, ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         unpackBody(self, session, collection, obj);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation for merge with the wire object unchanged.
    */
   private static final void mergeBody(AbstractInfoObject self, info_wire_ob3 wireObj) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         self.superMerge(wireObj);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Labelled merge from ajc$tjp_6; result is null.
    */
   private static final Object mergeAdvice(AbstractInfoObject self, info_wire_ob3 wireObj, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         mergeBody(self, wireObj);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation with no arguments, for setInstanceOperationFlag.
    */
   private static final void setInstanceOperationFlagBody(AbstractInfoObject self) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         self.superSetInstanceOperationFlag();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Labelled setInstanceOperationFlag from ajc$tjp_7; result is null.
    */
   private static final Object setInstanceOperationFlagAdvice(AbstractInfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         setInstanceOperationFlagBody(self);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Declares SDKException so that a failure in superSaveRights passes through after the
    * decrement.
    */
   private static final void saveRightsBody(AbstractInfoObject self, IRightsAdmin rightsAdmin) throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         self.superSaveRights(rightsAdmin);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Labelled saveRights from ajc$tjp_8. The scope is popped before any SDKException leaves.
    */
   private static final Object saveRightsAdvice(AbstractInfoObject self, IRightsAdmin rightsAdmin, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) throws SDKException {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         saveRightsBody(self, rightsAdmin);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation for the ISecRightsAdmin variant.
    */
   private static final void saveRights2Body(AbstractInfoObject self, ISecRightsAdmin rightsAdmin) throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         self.superSaveRights2(rightsAdmin);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Labelled saveRights2 from ajc$tjp_9; result is null.
    */
   private static final Object saveRights2Advice(AbstractInfoObject self, ISecRightsAdmin rightsAdmin, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) throws SDKException {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         saveRights2Body(self, rightsAdmin);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Keeps the result as a primitive int. Boxing happens only in getParentIDAdvice.
    */
   private static final int getParentIDBody(AbstractInfoObject self) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      int result;
      try {
         result = self.superGetParentID();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   private static final Object getParentIDAdvice(AbstractInfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         // Conversions.intObject boxes the int so it fits the Object result; getParentID unboxes
         // it again.
         result = Conversions.intObject(getParentIDBody(self));
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation returning the superclass security info unchanged.
    */
   private static final ISecurityInfo getSecurityInfoBody(AbstractInfoObject self) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      ISecurityInfo result;
      try {
         result = self.superGetSecurityInfo();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Labelled getSecurityInfo from ajc$tjp_11. The reference result needs no conversion, only the
    * cast in the caller.
    */
   private static final Object getSecurityInfoAdvice(AbstractInfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         result = getSecurityInfoBody(self);
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation that can throw SDKException after lowering the counter.
    */
   private static final IFiles getFilesBody(AbstractInfoObject self) throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      IFiles result;
      try {
         result = self.superGetFiles();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Labelled getFiles from ajc$tjp_12, returning the files object as Object.
    */
   private static final Object getFilesAdvice(AbstractInfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) throws SDKException {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         result = getFilesBody(self);
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation for getProgID, passing the String back unchanged.
    */
   private static final String getProgIDBody(AbstractInfoObject self) throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      String result;
      try {
         result = self.superGetProgID();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Labelled getProgID from ajc$tjp_13; its String result is cast back in the caller.
    */
   private static final Object getProgIDAdvice(AbstractInfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) throws SDKException {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         result = getProgIDBody(self);
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation that forwards type to superGetInfoObjectEventListener.
    */
   private static final IInfoObjectEventListener getInfoObjectEventListenerBody(AbstractInfoObject self, int type) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      IInfoObjectEventListener result;
      try {
         result = self.superGetInfoObjectEventListener(type);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Labelled getInfoObjectEventListener from ajc$tjp_14; type reaches the body unchanged.
    */
   private static final Object getInfoObjectEventListenerAdvice(AbstractInfoObject self, int type, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         result = getInfoObjectEventListenerBody(self, type);
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Keeps the primitive boolean; only the advice boxes it.
    */
   private static final boolean isDeepCopySupportedBody(AbstractInfoObject self) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      boolean result;
      try {
         result = self.superIsDeepCopySupported();
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   private static final Object isDeepCopySupportedAdvice(AbstractInfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         // Boxed with Conversions.booleanObject here and unboxed with Conversions.booleanValue in
         // isDeepCopySupported.
         result = Conversions.booleanObject(isDeepCopySupportedBody(self));
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Counted delegation for update, forwarding session and source unchanged.
    */
   private static final void updateBody(AbstractInfoObject self, ISecuritySession session, IInfoObject source) throws SDKException {
      LoggingContextAspect.ajc$cflowCounter$0.inc();

      try {
         self.superUpdate(session, source);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }

   }

   /**
    * Labelled update from ajc$tjp_16, the last traced method; result is null.
    */
   private static final Object updateAdvice(AbstractInfoObject self, ISecuritySession session, IInfoObject source, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint.StaticPart staticPart) throws SDKException {
      String className = staticPart.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf(46);
      if (lastIndex != -1) {
         className = className.substring(lastIndex + 1);
      }

      String methodName = staticPart.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

      Object result;
      try {
         AroundClosure closure = aroundClosure;
         updateBody(self, session, source);
         result = null;
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }

      return result;
   }

   /**
    * Throws its argument unchanged. Java infers T as RuntimeException when T appears only in the
    * throws clause, so a checked Throwable can leave without being declared. The RuntimeException
    * return type is never produced; it exists so that callers can write throw rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so it cannot fail, and the original Throwable is
      // thrown with its stack trace intact.
      throw (T) thrown;
   }

   // Accessors that let the static helpers reach the superclass implementations.

   private void superInitialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException {
      // The static helpers reach the superclass through these instance accessors. Calling
      // self.initialize from initializeBody would re-enter the override, which with the counter
      // raised would call initializeBody again and recurse without end.
      super.initialize(session, collection, id, type);
   }

   private void superCleanupChanges() {
      // Plain superclass call; the caller is responsible for the counter.
      super.cleanupChanges();
   }

   private void superCopy(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode) throws SDKException {
      // Passes all five copy arguments straight to the superclass.
      super.copy(session, collection, id, source, mode);
   }

   private void superDelete() {
      super.delete();
   }

   private info_wire_ob3 superPack(boolean dirtyOnly) {
      // Returns the superclass wire object without touching it.
      return super.pack(dirtyOnly);
   }

   private void superUnpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj) {
      // Superclass unpack with the arguments in their original order.
      super.unpack(session, collection, obj);
   }

   private void superMerge(info_wire_ob3 wireObj) {
      // Superclass merge of the given wire object.
      super.merge(wireObj);
   }

   private void superSetInstanceOperationFlag() {
      // Superclass setInstanceOperationFlag with no counter change here.
      super.setInstanceOperationFlag();
   }

   private void superSaveRights(IRightsAdmin rightsAdmin) throws SDKException {
      // Superclass saveRights; any SDKException goes back to saveRightsBody.
      super.saveRights(rightsAdmin);
   }

   private void superSaveRights2(ISecRightsAdmin rightsAdmin) throws SDKException {
      // Superclass saveRights2 for the ISecRightsAdmin form.
      super.saveRights2(rightsAdmin);
   }

   private int superGetParentID() {
      // Superclass parent ID as a primitive int.
      return super.getParentID();
   }

   private ISecurityInfo superGetSecurityInfo() {
      // Superclass security info, returned as is.
      return super.getSecurityInfo();
   }

   private IFiles superGetFiles() throws SDKException {
      // Superclass files; may throw SDKException to getFilesBody.
      return super.getFiles();
   }

   private String superGetProgID() throws SDKException {
      // Superclass ProgID string, returned as is.
      return super.getProgID();
   }

   private IInfoObjectEventListener superGetInfoObjectEventListener(int type) {
      // Superclass listener lookup for the given type.
      return super.getInfoObjectEventListener(type);
   }

   private boolean superIsDeepCopySupported() {
      // Superclass deep-copy answer as a primitive boolean.
      return super.isDeepCopySupported();
   }

   private void superUpdate(ISecuritySession session, IInfoObject source) throws SDKException {
      // Superclass update, called only from updateBody with the counter raised.
      super.update(session, source);
   }
}
