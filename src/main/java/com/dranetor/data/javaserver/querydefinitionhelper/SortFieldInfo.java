/*
 * Adds a sort direction to a table and field pair, filled in per bag by the sort deserializer.
 */
package com.dranetor.data.javaserver.querydefinitionhelper;

public class SortFieldInfo extends FieldInfo
{
	/**
	 * Ascending by default; the sort deserializer always overwrites this.
	 */
	public boolean isAscending = true; 
}
