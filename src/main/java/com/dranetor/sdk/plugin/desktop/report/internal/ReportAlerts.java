/*
 * Presents the alert entries of a property bag as a list of ReportAlert objects, plus a body
 * string kept on the same bag. Each entry is wrapped by createCollectionObject, and the list is
 * keyed by SI_NAME. populate reconciles this list with a destination bag, matching alerts to
 * destination entries by name.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportAlert;
import com.dranetor.sdk.plugin.desktop.common.IReportAlerts;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBagHelper;

import java.util.Iterator;

class ReportAlerts extends AbstractSDKList implements IReportAlerts, IUpdateable {

	public ReportAlerts(PropertyBag bag) {
		super(bag,PropertyIDs.SI_TOTAL, PropertyIDs.SI_NAME, true,true);
		m_PropBag = bag;
	}

	protected Object createCollectionObject(int index) {
		return new ReportAlert((PropertyBag)m_bag.get(index));
	}

	/**
	 * A missing body throws PropertyNotFound rather than returning null.
	 */
	public String getBody() throws SDKException {
		String value = m_PropBag.getString(PropertyIDs.SI_BODY);
		if (value==null)
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_BODY);
		return value;
	}

	public void setBody(String body) {
		m_PropBag.setProperty(PropertyIDs.SI_BODY, body);
	}

	public void populate(IProperties dest, IReportRefreshOptions options) throws SDKException {
		PropertyBag destBag = (PropertyBag)dest;

		// remove the body from the returned props
		destBag.removeLocal(PropertyIDs.SI_BODY);	
	
		PropertyArrayHelper destBagHelper = new PropertyArrayHelper(destBag, PropertyIDs.SI_TOTAL);
		SDKPropertyBagHelper sdkDestBagHelper = new SDKPropertyBagHelper(destBagHelper, PropertyIDs.SI_NAME);

		// The read-only state is saved and cleared for the loop, during which iter.remove may drop
		// entries, and is restored afterwards.
		boolean ro = this.getReadOnly();
		this.setReadOnly(false);
		Iterator iter = iterator();
		while (iter.hasNext()) {
			IReportAlert alert = (IReportAlert)iter.next();
			String name = alert.getName();
			// An alert with no entry of the same name in dest is removed from this list; a matched
			// alert populates that entry.
			PropertyBag filesBag = (PropertyBag)sdkDestBagHelper.get(name);
			if (filesBag != null) {
				((IUpdateable)alert).populate((IProperties)filesBag, options);
			} else {
				iter.remove();
			}
		}
		this.setReadOnly(ro);
	}
		
	private PropertyBag m_PropBag;
}
