/*
 * Represents an explicit limit on top of SecurityLimit2. One constructor builds it from separate
 * ID, description, category, collection, object type and scope values. Another copies ID, object
 * type, scope and value from an existing IExplicitLimit. getValue triggers the delayed load
 * through the listener before it returns the stored limit.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IExplicitLimit;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;

public class ExplicitLimit extends SecurityLimit2 implements IExplicitLimit {

	public ExplicitLimit() {
		super();
	}

	public ExplicitLimit(int id, DescriptionID descID, String categoryID, int collectionID, String objectType, String scope, IPluginMgr pluginsMgr, ISecEventListener loadListener) {
		super(id, descID, categoryID, collectionID, objectType, scope, null, pluginsMgr, loadListener);
	}

	public ExplicitLimit(IExplicitLimit el, DescriptionID descID, String categoryID, int collectionID, IPluginMgr pluginsMgr, ISecEventListener loadListener) {
		super(el.getID(), descID, categoryID, collectionID, el.getObjectType(), el.getScope(), null, pluginsMgr, loadListener);
		// The source's value is copied straight into m_limit, so the copy holds the value without
		// any load.
		m_limit = el.getValue();
	}

	@SdkTrace(methodName="getValue")
	public int getValue() {		
		// make sure the delayed limit data is loaded before reading it
		AbstractSecEventListener.ensureDelayedLoad(1, m_loadListener);
		return super.getValue();
	}

}
