/*
 * Info object that exposes a content object's corporate and personal category sets. Every method
 * only delegates to AbstractInfoObject, making those inherited operations public through the
 * ICategoryContent and IInfoObject interfaces.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.util.Set;

public class CategoryContentInfoObject extends AbstractInfoObject implements IInfoObject, ICategoryContent {
   public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException {
      super.initialize(session, collection, id, type);
   }

   public Set getCorporateCategories() throws SDKException {
      return super.getCorporateCategories();
   }

   public Set getPersonalCategories() throws SDKException {
      return super.getPersonalCategories();
   }
}
