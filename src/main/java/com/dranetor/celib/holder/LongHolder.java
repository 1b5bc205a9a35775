package com.dranetor.celib.holder;

/**
 * Mutable long box that lets a method hand a result back through an argument.
 */
public class LongHolder
{
	/**
	 * Starts at 0 unless a value is given.
	 */
	private long value = 0;
	public LongHolder( long initialValue )
	{
		value = initialValue;
	}
	public LongHolder()
	{
		this( 0 );
	}
	public long get()
	{
		return value;
	}
	public void set( long newValue )
	{
		value = newValue;
	}
}
