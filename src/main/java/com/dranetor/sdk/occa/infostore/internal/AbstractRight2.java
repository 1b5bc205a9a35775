/*
 * Holds one security right with its scope, applicable object kind and sources, and fills in its
 * description lazily through a security event listener. The constructor builds that listener,
 * links it to a parent, and marks the description as loaded when a description ID is already
 * known. Otherwise getDescriptionID and getDescription first ask the listener chain for load type
 * 0, and an update of that type copies the description ID from the matching right. Description,
 * category and collection lookups share a depth counter so that only the outermost call is wrapped
 * in a trace scope. After deserialization the listener is unset, so initFromSerialization has to
 * rebuild it before any description lookup.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.RightIDDescriptor;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;
import com.sap.tracelog.Scope;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

abstract class AbstractRight2 extends RightID {
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.AbstractRight2");
   /**
    * Carried through writeExternal and readExternal and reported by isDirty.
    */
   protected boolean m_dirty;
   /**
    * Set true by the full constructor and changed only through setSpeficied; writeExternal does
    * not write it.
    */
   protected boolean m_exists;
   protected String m_objType;
   protected String m_rightScope;
   /**
    * Not written by writeExternal, so it does not survive externalization.
    */
   protected List m_sources;
   /**
    * -1 means not resolved yet; getApplicableType replaces it with the resolved ID, or with 0 on
    * failure.
    */
   private int m_applicableType = -1;
   /**
    * Filled lazily by getCategoryType with either the applicable kind string or an Integer plugin
    * type.
    */
   private Object m_catType;
   protected AbstractSecEventListener m_loadListener;
   private static final JoinPoint.StaticPart GET_DESCRIPTION_JOIN_POINT;
   private static final JoinPoint.StaticPart GET_CATEGORY_JOIN_POINT;
   private static final JoinPoint.StaticPart GET_COLLECTION_JOIN_POINT;

   static {
      Factory factory = new Factory("AbstractRight2.java", AbstractRight2.class);
      GET_DESCRIPTION_JOIN_POINT = factory.makeSJP("method-execution",
            factory.makeMethodSig("1-getDescription-com.dranetor.sdk.occa.infostore.internal.AbstractRight2-java.util.Locale:-locale:--java.lang.String-"),
            221);
      GET_CATEGORY_JOIN_POINT = factory.makeSJP("method-execution",
            factory.makeMethodSig("1-getCategory-com.dranetor.sdk.occa.infostore.internal.AbstractRight2-java.util.Locale:-locale:--java.lang.String-"),
            234);
      GET_COLLECTION_JOIN_POINT = factory.makeSJP("method-execution",
            factory.makeMethodSig("1-getCollection-com.dranetor.sdk.occa.infostore.internal.AbstractRight2-java.util.Locale:-locale:--java.lang.String-"),
            242);
   }

   protected AbstractRight2() {
   }

   /**
    * Delegates with an empty kind and scope and no sources.
    */
   public AbstractRight2(int rightID, DescriptionID descrID, String classID, int applicableClassID, IPluginMgr pluginMgr, ISecEventListener parentEventListener) {
      this(rightID, descrID, classID, applicableClassID, "", "", (List)null, pluginMgr, parentEventListener);
   }

   public AbstractRight2(int rightID, DescriptionID descrID, String classID, int applicableClassID, String applicableObjKind, String rightScope, List sources, IPluginMgr pluginMgr, ISecEventListener parentEventListener) {
      super(rightID, descrID, classID, applicableClassID);
      this.m_objType = applicableObjKind;
      this.m_sources = sources;
      this.m_rightScope = rightScope;
      this.m_exists = true;
      this.setPluginMgr(pluginMgr);
      this.makeListener(parentEventListener);
      // A known description ID needs no delayed load, so load type 0 is marked done and later
      // loads of that type no longer apply updates to this right.
      if (descrID != DescriptionID.NULL) {
         this.m_loadListener.setLoaded(0);
      }

   }

   /**
    * The anonymous listener reacts only to update type 0 and copies the description ID from the
    * first IPersistRightID in the event whose ID equals this right's ID, ignoring any later
    * matches.
    */
   protected void makeListener(ISecEventListener parentEventListener) {
      this.m_loadListener = new AbstractSecEventListener() {
         public void update(ISecUpdateEvent newDetails) throws SDKException {
            if (newDetails != null) {
               int updateType = newDetails.getType();
               if (updateType == 0) {
                  IRightID[] updatedRights = newDetails.getKnownRights();
                  if (updatedRights != null && updatedRights.length > 0) {
                     for(int i = 0; i < updatedRights.length; ++i) {
                        IRightID newRight = updatedRights[i];
                        if (newRight instanceof IPersistRightID && newRight.getID() == AbstractRight2.this.getID()) {
                           IPersistRightID newPersistRight = (IPersistRightID)newRight;
                           AbstractRight2.this.setDescriptionIDEx(newPersistRight.getDescriptionIDEx());
                           return;
                        }
                     }
                  }
               }
            }

         }
      };
      // The parent answers the load requests; without one, load returns null and nothing is
      // updated.
      this.m_loadListener.setParent(parentEventListener);
   }

   public boolean isDirty() {
      return this.m_dirty;
   }

   public boolean isSpecified() {
      return this.m_exists;
   }

   public void setSpeficied(boolean spec) {
      this.m_exists = spec;
   }

   public List getSources() {
      return this.m_sources;
   }

   public String getObjectType() {
      return this.m_objType;
   }

   /**
    * Returns the same value as getObjectType.
    */
   public String getApplicableKind() {
      return this.m_objType;
   }

   /**
    * Resolves the kind string to a type ID once. A failure is logged at debug level and cached as
    * 0, so it is not retried; after the first call the field is no longer -1 and is returned
    * directly.
    */
   public int getApplicableType() {
      if (this.m_applicableType < 0) {
         try {
            this.m_applicableType = SecurityValidator.getRightTypeID(this.getPluginMgr(), this.m_objType);
         } catch (SDKException e) {
            if (LOG.isDebugEnabled()) {
               LOG.debug("AbstractRight2.getApplicableType: failed to get applicable type from kind " + this.m_objType, e);
            }

            this.m_applicableType = 0;
         }
      }

      return this.m_applicableType;
   }

   public String getScope() {
      return this.m_rightScope;
   }

   protected RightDescriptor getRightDescriptor() {
      return new RightDescriptor(this.getBaseID(), this.getRightPluginKind(), this.isOwner(), this.m_rightScope, this.m_objType);
   }

   protected RightIDDescriptor getRightID() {
      return new RightIDDescriptor(this.getBaseID(), this.getRightPluginKind(), this.isOwner());
   }

   /**
    * Rebuilds the listener, which is not serialized; an existing listener is kept.
    */
   void initFromSerialization(ISecEventListener parentEventListener) {
      if (this.m_loadListener == null) {
         this.makeListener(parentEventListener);
      }

   }

   /**
    * Appends the dirty flag, scope and kind after the superclass data, and readExternal must read
    * them in the same order. Sources, the specified flag and the cached types are not written.
    */
   public void writeExternal(ObjectOutput out) throws IOException {
      super.writeExternal(out);
      out.writeBoolean(this.m_dirty);
      out.writeObject(this.m_rightScope);
      out.writeObject(this.m_objType);
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      super.readExternal(in);
      this.m_dirty = in.readBoolean();
      this.m_rightScope = (String)in.readObject();
      this.m_objType = (String)in.readObject();
   }

   /**
    * Takes only the scope and kind from the other right; all other fields keep their values.
    */
   protected void update(AbstractRight2 newDetails) {
      this.m_rightScope = newDetails.getScope();
      this.m_objType = newDetails.getObjectType();
   }

   abstract void saveRights(ISecRightsAdmin rightsAdmin, int arg1, int arg2) throws SDKException;

   public String getDescription(Locale locale) {
      // only the outermost call of a traced method opens a trace scope
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         return this.getDescriptionTraced(locale, GET_DESCRIPTION_JOIN_POINT);
      }
      return this.getDescriptionBody(locale);
   }

   /**
    * Runs the type 0 delayed load first so the description ID can be filled from the parent chain
    * before it is read.
    */
   public String getDescriptionID() {
      AbstractSecEventListener.ensureDelayedLoad(0, this.m_loadListener);
      return super.getDescriptionID();
   }

   public String getCategory(Locale locale) {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         return this.getCategoryTraced(locale, GET_CATEGORY_JOIN_POINT);
      }
      return this.getCategoryBody(locale);
   }

   /**
    * The collection ID is keyed by the category type, so it follows the same String-or-Integer
    * choice as getCategoryType.
    */
   public int getCollectionID() {
      return super.getCollectionID(this.getCategoryType());
   }

   public String getCollection(Locale locale) {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         return this.getCollectionTraced(locale, GET_COLLECTION_JOIN_POINT);
      }
      return this.getCollectionBody(locale);
   }

   /**
    * Prefers the plugin type: with plugin type 5 the result is Integer 5, and with plugin type 0
    * and kind "X" it is "X". The value is cached, except that a null kind with no positive plugin
    * type is recomputed on every call.
    */
   Object getCategoryType() {
      if (this.m_catType == null) {
         this.m_catType = this.getApplicableKind();
         if (this.getRightPluginType() > 0) {
            this.m_catType = new Integer(this.getRightPluginType());
         }
      }

      return this.m_catType;
   }

   /**
    * Raising the counter marks a traced call as in progress, so nested traced methods skip opening
    * another scope; the finally block lowers it even when the lookup throws.
    */
   private String getDescriptionBody(Locale locale) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();
      try {
         AbstractSecEventListener.ensureDelayedLoad(0, this.m_loadListener);
         return super.getDescription(locale);
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }
   }

   /**
    * Trims the class name from the join point: "a.b.AbstractRight2" has its last dot at index 3,
    * so substring(4) gives "AbstractRight2", and a name without a dot is kept whole. The scope is
    * popped in finally with the same holder that was passed to push.
    */
   private String getDescriptionTraced(Locale locale, JoinPoint.StaticPart joinPoint) {
      String className = joinPoint.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf('.');
      if (lastIndex != -1) {
         lastIndex++;
         className = className.substring(lastIndex);
      }
      String methodName = joinPoint.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
      try {
         return this.getDescriptionBody(locale);
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }
   }

   /**
    * Uses the same depth-counter handling as getDescriptionBody, but without a delayed load, and
    * looks the category up by getCategoryType.
    */
   private String getCategoryBody(Locale locale) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();
      try {
         return super.getCategory(locale, this.getCategoryType());
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }
   }

   /**
    * Uses the same name trimming and push/pop pairing as getDescriptionTraced.
    */
   private String getCategoryTraced(Locale locale, JoinPoint.StaticPart joinPoint) {
      String className = joinPoint.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf('.');
      if (lastIndex != -1) {
         lastIndex++;
         className = className.substring(lastIndex);
      }
      String methodName = joinPoint.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
      try {
         return this.getCategoryBody(locale);
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }
   }

   /**
    * Uses the same counter handling as getCategoryBody, keyed by the category type.
    */
   private String getCollectionBody(Locale locale) {
      LoggingContextAspect.ajc$cflowCounter$0.inc();
      try {
         return super.getCollection(locale, this.getCategoryType());
      } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }
   }

   /**
    * Uses the same name trimming and push/pop pairing as getDescriptionTraced.
    */
   private String getCollectionTraced(Locale locale, JoinPoint.StaticPart joinPoint) {
      String className = joinPoint.getSignature().getDeclaringTypeName();
      int lastIndex = className.lastIndexOf('.');
      if (lastIndex != -1) {
         lastIndex++;
         className = className.substring(lastIndex);
      }
      String methodName = joinPoint.getSignature().getName();
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
      try {
         return this.getCollectionBody(locale);
      } finally {
         TraceHelper.pop(scoper, setBySDK);
      }
   }
}
