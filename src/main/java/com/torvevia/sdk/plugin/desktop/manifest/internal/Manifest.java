/*
 * A manifest info object that flags itself as a system object on initialize and gives two lazily
 * built views over its own properties. getReplicableObjects wraps SI_MANIFEST_REPLICABLES in an
 * ObjectRelatives. getIncludedDependencies wraps the SI_DEPENDENCIES bag in an
 * IncludedDependencies, creating that array first when it is absent. Each view is cached in a
 * field, so repeated calls return the same instance.
 */
package com.torvevia.sdk.plugin.desktop.manifest.internal;

import com.torvevia.sdk.plugin.desktop.manifest.IIncludedDependencies;
import com.torvevia.sdk.plugin.desktop.manifest.IManifest;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;

public class Manifest
   extends AbstractInfoObject
   implements IManifest
{
   private Collection m_objectIDs;
   private IncludedDependencies m_dependencies;

   public void initialize(ISecuritySession session,
                          IInfoObjects     collection,
                          ObjectID_Ex      id,
                          short            flags)
      throws SDKException
   {
      // The base initialization runs before the two property writes below.
      super.initialize(session, collection, id, flags);
      setProperty(PropertyIDs.SI_SYSTEM_OBJECT,Boolean.TRUE);
      // The parent CUID is a fixed literal, so every manifest initialized here gets the same
      // parent.
      setProperty(PropertyIDs.SI_PARENT_CUID,"ASOr8wap3MJOgdWV5HLcZ1M");
   }

   public Collection getReplicableObjects() throws SDKException
   {
      if (m_objectIDs == null)
      {
         // Built on first use only, and isNew() is passed so the relatives list knows whether the
         // manifest is newly created.
         m_objectIDs = new ObjectRelatives();
         ((ObjectRelatives)m_objectIDs).initialize(PropertyIDs.SI_MANIFEST_REPLICABLES,properties(),false,isNew());
      }
      return m_objectIDs;
   }

   public IIncludedDependencies getIncludedDependencies() throws SDKException
   {
      if (m_dependencies == null)
      {
         PropertyBag deps = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_DEPENDENCIES);
         if (deps == null)
         {
            // A manifest without dependencies gets an empty SI_DEPENDENCIES array added to its own
            // properties. Entries added through the returned set then land in that array.
            deps = ((PropertyBag) properties()).addArray(PropertyIDs.SI_DEPENDENCIES).getPropertyBag();
         }
         m_dependencies = new IncludedDependencies(deps);
      }
      return m_dependencies;
   }
}
