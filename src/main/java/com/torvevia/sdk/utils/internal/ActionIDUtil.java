package com.torvevia.sdk.utils.internal;

import com.dranetor.celib.misc.SGUID;

/**
 * Utility class for action IDs.
 * */

public class ActionIDUtil
{
	public static final String ACTION_ID_CONTEXT_NAME = "ActionID";

	/**
	 * @return a new ActionID
	 */
	public static String generateActionID()
	{
		// Each call returns a new identifier. Callers store it under ACTION_ID_CONTEXT_NAME or in
		// the trace context.
		return SGUID.create(true);
	}

}
