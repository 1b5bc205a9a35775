package com.dranetor.celib.holder;

/**
 * Mutable boolean box that lets a method hand a result back through an argument.
 */
public class BooleanHolder
{
	/**
	 * Starts false unless a value is given.
	 */
	private boolean value = false;
	public BooleanHolder( boolean initialValue )
	{
		value = initialValue;
	}
	public BooleanHolder()
	{
		this( false );
	}
	public boolean get()
	{
		return value;
	}
	public void set( boolean newValue )
	{
		value = newValue;
	}
}
