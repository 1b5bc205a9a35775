package com.dranetor.sdk.occa.enadmin.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAServiceAdmin;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;

/**
 * Administrator interface.
 */
public interface IInternalAdminService
{
	/**
	 * Initialize an administrator object.
	 * @param name Name of the administrator.
	 * @param admin The corba administrator object.
	 * @param uri URI of the object.
	 * @param serverObj IInfoObject of the server.
	 * @param infoStore InfoStore used for querying.
	 * @throws SDKException
	 */
	void initialize(String name, Object admin,
			String uri, IInfoObject serverObj, IInternalInfoStore infoStore)
			throws SDKException;

	/**
	 * Returns the OCA service admin stub.
	 * 
	 * @return the OCA service admin stub
	 */
	OCAServiceAdmin getOCAServiceAdminStub();
}
