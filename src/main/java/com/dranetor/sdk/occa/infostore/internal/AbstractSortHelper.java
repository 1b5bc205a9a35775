/*
 * Orders two rights by the numbered criterion passed in: sort reads the criterion's index and
 * casts each argument to whichever of the IRightID and IRightBase views it supports. It then
 * compares numeric or owner fields directly, or hands the matching view to one of two private
 * compare overloads. Each overload sorts a missing view before a present one and compares text
 * case-insensitively through ObjectUtils. The result is negated when the criterion's sort type is
 * 1, and an index no switch covers gives 0. The class holds no state between calls.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRightBase;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRightIDBase;
import com.dranetor.sdk.occa.infostore.RightsSortCriteria;
import com.dranetor.sdk.occa.infostore.RightsSortCriterion;

public abstract class AbstractSortHelper implements RightsSortCriteria.ISortHelper
{
   public int sort(IRightIDBase r1, IRightIDBase r2, RightsSortCriterion criterion, java.util.Locale l)
   {
      int result = 0;
      int index = criterion.getSortIndex();

      // An argument that is not an IRightID leaves its view null, and the compare overloads then
      // sort it first.
      IRightID rightInfo1 = null;
      IRightID rightInfo2 = null;
      if (r1 instanceof IRightID) {
         rightInfo1 = (IRightID)r1;
      }
      if (r2 instanceof IRightID) {
         rightInfo2 = (IRightID)r2;
      }

      IRightBase specifiedRight1 = null;
      IRightBase specifiedRight2 = null;
      if (r1 instanceof IRightBase) {
         specifiedRight1 = (IRightBase)r1;
      }
      if (r2 instanceof IRightBase) {
         specifiedRight2 = (IRightBase)r2;
      }

      switch (index)
      {
      case 5: // object type
         result = compare(specifiedRight1, specifiedRight2, index, l);
         break;

      case 6: // collection
      case 9: // category
         result = compare(rightInfo1, rightInfo2, index, l);
         break;
      case 7: // right state
         // When neither argument is an IRightBase, the comparison stops here at 0.
         if (specifiedRight1 == null && specifiedRight2 == null) {
            return 0;
         }

         result = compare(specifiedRight1, specifiedRight2, index, l);
         break;
      case 8: // description
         // The IRightID description is used only if both arguments have that view; otherwise the
         // IRightBase view is used, where a missing one sorts first.
         if ((rightInfo1 != null) && (rightInfo2 != null)) {
            result = compare(rightInfo1, rightInfo2, index, l);
         }
         else {
            result = compare(specifiedRight1, specifiedRight2, index, l);
         }
         break;

      case 4: // scope
         result = compare(specifiedRight1, specifiedRight2, index, l);
         break;

      case 10: // inheritance
         result = compare(specifiedRight1, specifiedRight2, index, l);
         break;

      case 0: // ID
         int id1 = r1.getID();
         int id2 = r2.getID();
         // A three-way test rather than id1 - id2, which could overflow for large IDs of opposite
         // sign; for example, 3 against 7 gives -1, or 1 once a sort type of 1 reverses it.
         result = id1 < id2 ? -1 : id1 == id2 ? 0 : 1;
         break;

      case 1: // base ID
         id1 = r1.getBaseID();
         id2 = r2.getBaseID();
         result = id1 < id2 ? -1 : id1 == id2 ? 0 : 1;
         break;

      case 2: // right plugin type
         id1 = r1.getRightPluginType();
         id2 = r2.getRightPluginType();
         result = id1 < id2 ? -1 : id1 == id2 ? 0 : 1;
         break;
         
      case 3: // owner
    	 boolean isOwner1 = r1.isOwner();
    	 boolean isOwner2 = r2.isOwner();
    	 // Owners sort before non-owners: owner against non-owner gives -1, and equal flags give
    	 // 0.
    	 result = isOwner1 == isOwner2 ? 0 : ( isOwner1 ? -1 : 1 );
      }

      // sort type 1 reverses the order
      if (criterion.getSortType() == 1) {
         result = -result;
      }

      return result;
   }

   /**
    * The reference check runs first, so two nulls or the same object give 0, and a null sorts
    * before any non-null right; indices not listed give 0.
    */
   private int compare(IRightBase r1, IRightBase r2, int index, java.util.Locale l)
   {
      if (r1 == r2) {
         return 0;
      }

      if (r1 == null) {
         return -1;
      }

      if (r2 == null) {
         return 1;
      }

      int result = 0;
      switch (index)
      {
      case 7:
         result = com.dranetor.celib.misc.ObjectUtils.compareTo(AbstractFilterHelper.getRightState(r1), AbstractFilterHelper.getRightState(r2));
         break;

      case 8:
         result = com.dranetor.celib.misc.ObjectUtils.compareToIgnoreCase(r1.getDescription(l), r2.getDescription(l));
         break;

      case 4:
         result = com.dranetor.celib.misc.ObjectUtils.compareToIgnoreCase(r1.getScope(), r2.getScope());
         break;

      case 10:
         // Inherited rights map to 1 and others to 0, so ascending order puts non-inherited rights
         // first.
         int inherit1 = getInheritance(r1);
         int inherit2 = getInheritance(r2);
         result = inherit1 < inherit2 ? -1 : inherit1 == inherit2 ? 0 : 1;
         break;
      case 5:
          result = com.dranetor.celib.misc.ObjectUtils.compareToIgnoreCase(r1.getObjectType(), r2.getObjectType());
      }
      return result;
   }

   /**
    * Uses the same null ordering as the IRightBase overload; all three text fields are read for
    * the given locale.
    */
   private int compare(IRightID r1, IRightID r2, int index, java.util.Locale l)
   {
      if (r1 == r2) {
         return 0;
      }

      if (r1 == null) {
         return -1;
      }

      if (r2 == null) {
         return 1;
      }

      int result = 0;
      switch (index)
      {
      case 8:
         result = com.dranetor.celib.misc.ObjectUtils.compareToIgnoreCase(r1.getDescription(l), r2.getDescription(l));
         break;

      case 9:
         result = com.dranetor.celib.misc.ObjectUtils.compareToIgnoreCase(r1.getCategory(l), r2.getCategory(l));
         break;

      case 6:
         result = com.dranetor.celib.misc.ObjectUtils.compareToIgnoreCase(r1.getCollection(l), r2.getCollection(l));
         break;
      }
      return result;
   }

   private int getInheritance(IRightBase right)
   {
      return AbstractFilterHelper.isInherited(right) ? 1 : 0;
   }

}
