package com.torvevia.sdk.utils.internal;

import com.dranetor.celib.holder.BooleanHolder;
import com.sap.tracelog.Context;
import com.sap.tracelog.Scope;
import com.sap.tracelog.TraceLog;

/**
 * This class is used by SDK internally to provide a standard way to scope
 * traced calls and to make sure an action ID is present in the context.
 */
public class TraceHelper
{
	/** trace component name used for SDK scopes */
	private static final String BIPSDK_COMP = "BIPSDK";
	
	/**
	 * Opens a scope unless the caller is already inside an SDK scope, and
	 * generates an action ID if the context has none.
	 * 
	 * @param cls class name to be displayed with @method
	 * @param method method name to be displayed with @class
	 * @param setBySDK set to true only when the action ID was generated here
	 * @return Scope 
	 */
	public static Scope.Scoper push(String cls,String method,BooleanHolder setBySDK)
	{
		Scope.PolicyScoper scp = null;
		// Reset first, so a holder reused from an earlier call cannot cause a foreign action ID to
		// be cleared.
		setBySDK.set(false);

		// check current context
		Context.Step current = Context.Info.get().callee();
		// Nested SDK calls reuse the outer scope. They then return null, and pop does nothing for
		// them.
		if ((current == null) || !current.name().component().equals(BIPSDK_COMP)) {
			// initialize a scoper & build scope
			StringBuilder sb = new StringBuilder();
			sb.append(cls == null? "null" : cls).append(":").append(method==null?"null":method);
			String scopeStr = sb.toString();
			scp = TraceLog.XS.activation(false).scopeBuilder()
				.step(BIPSDK_COMP,scopeStr)
				.scope(scopeStr);
			
			// check context for action ID
			String id = Context.Info.get().actionID();
			if (id == null || id.length() == 0) {
				// create one
				id = ActionIDUtil.generateActionID();
				// claim one by SDK
				setBySDK.set(true);
				Context.Updater.get().setActionID(id);

			}
		}
		// Null when no new scope was opened. Pass the result and the same holder to pop.
		return scp;
	}
	
	/**
	 * @param scoper can be null
	 */
	public static void pop(Scope.Scoper scoper, BooleanHolder setBySDK)
	{		
		if (scoper != null) {
			// manually close the scope resource
			scoper.close();
			// clear log context set by SDK
			if (setBySDK.get()) {
				// Only an ID this helper generated is cleared. An ID supplied by the caller is
				// kept.
				Context.Updater.get().setActionID("");
			}
		}
		
	}
}
