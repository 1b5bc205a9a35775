/*
 * Declares a variable value that is either an object or a filter expression.
 */
package com.dranetor.sdk.plugin.desktop.common;

public interface IPersonalizationVariableValue {
	public abstract Object getObjectValue();

	public abstract int getValueType();

	public abstract String getExpression();

	/**
	 * These are the two value type codes: 1 for a filter expression and 2 for an object value.
	 */
	public interface CeVariableValueType {
		public static final int FilterExpression = 1;
		public static final int ObjectValue = 2;
	}
}
