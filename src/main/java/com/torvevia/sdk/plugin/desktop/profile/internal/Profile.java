/*
 * Profile info object that, on initialization, marks itself as a system object under a fixed
 * parent CUID and seeds a principals entry. Its targets, principals and publications are built
 * from the property set on first request and then cached in fields, so later calls return the same
 * wrapper. If the targets bag is missing it is created, while principals and publications throw
 * PropertyNotFound when their property is absent.
 */
package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.torvevia.sdk.plugin.desktop.profile.IProfile;
import com.torvevia.sdk.plugin.desktop.profile.IProfileTargets;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SimpleSDKSet;

import java.util.Collection;

public class Profile extends AbstractInfoObject
  implements IProfile
{
  /**
   * Caches for the wrappers built by the getters below; null means the wrapper has not been built
   * yet.
   */
  private IProfileTargets m_targets;
  private Collection m_principals;
  private Collection m_publications;

  public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
    throws SDKException
  {
    super.initialize(session, collection, id, type);

    setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
    setProperty(PropertyIDs.SI_PARENT_CUID, "AR7QX6oTAqpLn1M6b8hsYjM");
    // Adds the principals entry so that getPrincipals finds it rather than throwing
    // PropertyNotFound; the numeric flag is passed through unchanged.
    properties().add(PropertyIDs.SI_PROFILE_PRINCIPALS, null, 167772160);
  }

  public IProfileTargets getProfileTargets()
    throws SDKException
  {
    if (this.m_targets == null) {
      PropertyBag targetBag = ((PropertyBag)properties()).getPropertyBag(PropertyIDs.SI_PROFILE_TARGETS);

      // A missing targets bag is created as an empty array, so this getter does not fail for lack
      // of the property.
      if (targetBag == null) {
        targetBag = ((PropertyBag)properties()).addArray(PropertyIDs.SI_PROFILE_TARGETS).getPropertyBag();
      }
      this.m_targets = new ProfileTargets(targetBag);
    }
    return this.m_targets;
  }

  public Collection getPrincipals()
    throws SDKException
  {
    if (this.m_principals == null) {
      IProperty prop = properties().getProperty(PropertyIDs.SI_PROFILE_PRINCIPALS);

      if (prop == null) {
        throw new SDKException.PropertyNotFound(PropertyIDs.SI_PROFILE_PRINCIPALS);
      }
      // The set wraps the property's own bag, so changes made through it land in this profile's
      // properties.
      this.m_principals = new SimpleSDKSet((PropertyBag)prop.getValue(), true);
    }
    return this.m_principals;
  }

  public Collection getPublications()
    throws SDKException
  {
    if (this.m_publications == null) {
      IProperty prop = properties().getProperty(PropertyIDs.SI_PROFILE_PUBLICATIONS);

      if (prop == null) {
        throw new SDKException.PropertyNotFound(PropertyIDs.SI_PROFILE_PUBLICATIONS);
      }
      this.m_publications = new SimpleSDKSet((PropertyBag)prop.getValue(), true);
    }
    return this.m_publications;
  }
}
