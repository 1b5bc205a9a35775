/*
 * A SecurityRole typed as IEffectiveRole; it adds no state or behavior of its own, and its full
 * constructor passes every argument unchanged to SecurityRole.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IEffectiveRole;

import java.util.List;

class EffectiveRole extends SecurityRole implements IEffectiveRole {

   public EffectiveRole() {
   }

   public EffectiveRole(int id, String title, String cuid, String desc, List sources, boolean inherited,
         ISecEventListener eventListener) {
      super(id, title, cuid, desc, sources, inherited, eventListener);
   }
}
