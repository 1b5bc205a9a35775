/*
 * Holds the set of user aliases read from a property bag and creates new ones on request. Each add
 * method builds an alias bound to the shared session and has it validate its own input. It then
 * tries to insert the alias, falling back to the element already stored under that name.
 */
package com.dranetor.sdk.plugin.desktop.user.internal;

import com.torvevia.sdk.aspect.Trace;
import com.torvevia.sdk.aspect.TraceKind;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.user.IUserAlias;
import com.dranetor.sdk.plugin.desktop.user.IUserAliases;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

@SuppressWarnings("unchecked")
class UserAliases extends AbstractSDKSet<IUserAlias> implements IUserAliases {

	protected ISecuritySession m_session;

	@Trace(type = TraceKind.API)
	public IUserAlias add(String aliasName, String aliasId, boolean disabled) {

		// Delegates unchanged to addExisting, so the same name, ID and disabled rules apply.
		IUserAlias result = addExisting(aliasName, aliasId, disabled);
		return result;
	}

	@Trace(type = TraceKind.API)
	public IUserAlias addExisting(String aliasName, String aliasId, boolean disabled) {

		UserAlias newAlias = new UserAlias(m_session);
		newAlias.initialize(aliasName, aliasId, disabled);

		if (addNewObjectToCollection(newAlias)) {
			return newAlias;
		}
		// When the insert does not happen, the element that get returns for the same name is
		// handed back, cast to UserAlias.
		return (UserAlias) get(aliasName);
	}

	@Trace(type = TraceKind.API)
	public IUserAlias addNew(String aliasName, boolean disabled) {

		UserAlias newAlias = new UserAlias(m_session);
		newAlias.initialize(aliasName, disabled);
		if (addNewObjectToCollection(newAlias)) {
			return newAlias;
		}
		return (UserAlias) get(aliasName);
	}

	UserAliases(PropertyBag properties, ISecuritySession session) {

		super(properties, PropertyIDs.SI_TOTAL, UserAlias.KEY_ID, false);
		m_session = session;

	}

	@Override
	protected IUserAlias createCollectionObject(int nIndex) {
		// Wraps the bag entry at nIndex in a UserAlias that shares this set's session.
		return new UserAlias((IProperties) m_bag.get(nIndex), m_session);
	}

}
