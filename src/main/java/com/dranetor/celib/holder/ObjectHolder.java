/*
 * Specializes Holder for Object values, empty or with a starting value.
 */
package com.dranetor.celib.holder;

/**
 * Holder of any object.
 */
public class ObjectHolder extends Holder<Object>
{
	public ObjectHolder()
	{
	}
	public ObjectHolder( Object initialValue )
	{
		super( initialValue );
	}
}
