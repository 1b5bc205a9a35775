/*
 * Exposes the action IDs an object consumes in two forms. One is a read view built from the
 * consumed-actions property bag. The other is a modifiable relatives set that tracks additions and
 * deletions under separate admin property names. Each form is built on its first request and
 * cached afterwards.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Set;

public class ActionConsumer implements IInternalActionConsumer {
	
	// CTOR
	public ActionConsumer(IProperties objProperties, boolean isNew) {
		m_props = objProperties;
		m_isNew = isNew;
	}

	// Implement IInternalActionConsumer
	@Override
	public Set<Integer> getConsumedActions() throws SDKException {
		// Throws PropertyNotFound instead of returning an empty set when the properties have no
		// consumed-actions entry.
		if ( m_actionIDs == null ) {
			IProperties props = m_props.getProperties( PropertyIDs.SI_CONSUMED_ACTIONS );
			if ( props == null ) {
				throw new SDKException.PropertyNotFound( PropertyIDs.SI_CONSUMED_ACTIONS );			
			}
			m_actionIDs = new IntegerPropertySet( (PropertyBag) props, true );
		}
		return m_actionIDs;
	}
	
	@Override
	public Set<Integer> getConsumedActionsModifiable() throws SDKException {
		if ( m_actionRels == null ) {
			m_actionRels = new ObjectRelatives();
			// Changes made through this set are tracked under the add and delete property names.
			// The new-object flag comes from the constructor.
			m_actionRels.initialize( 
				m_props, 
				"SI_CONSUMED_ACTIONS", 
				"SI_ADM_ADD_CONSUMED_ACTIONS", 
				"SI_ADM_DEL_CONSUMED_ACTIONS", 
				null, null, 
				false, true, false, m_isNew );
		}
		return m_actionRels;
	}

	// Members
	private final IProperties m_props;
	private final boolean m_isNew;
	private Set<Integer> m_actionIDs;
	private ObjectRelatives m_actionRels;
}
