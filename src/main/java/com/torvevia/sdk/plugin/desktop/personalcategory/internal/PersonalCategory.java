/*
 * Sets up a category whose parent ID is forced to 0 after the inherited initialization runs, so
 * the object starts with no parent in its property set.
 */
package com.torvevia.sdk.plugin.desktop.personalcategory.internal;

import com.torvevia.sdk.plugin.desktop.category.internal.Category;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class PersonalCategory extends Category
{

  public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
    throws SDKException
  {
    super.initialize(session, collection, id, type);

    // Runs after the base initialization, so the zero parent ID replaces any parent value that
    // step may have left.
    properties().setProperty(PropertyIDs.SI_PARENTID, 0);
  }

}
