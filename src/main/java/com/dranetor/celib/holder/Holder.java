/*
 * Mutable single-value box; its value starts as the constructor argument, or null.
 */
package com.dranetor.celib.holder;

public class Holder<T>
{
	private T       value = null;
	public Holder( T initialValue )
	{
		value = initialValue;
	}
	public Holder()
	{
		this( null );
	}
	public T get()
	{
		return value;
	}
	public void set( T newValue )
	{
		value = newValue;
	}
}
