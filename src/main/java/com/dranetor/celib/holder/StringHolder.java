/*
 * Specializes Holder for String values, empty or with a starting value.
 */
package com.dranetor.celib.holder;

/**
 * Holder of a string.
 */
public class StringHolder extends Holder<String>
{
	public StringHolder()
	{
	}
	public StringHolder( String initialValue )
	{
		super( initialValue );
	}
}
