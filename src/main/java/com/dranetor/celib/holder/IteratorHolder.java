/*
 * Holder specialised to an Iterator, starting empty or wrapping one.
 */
package com.dranetor.celib.holder;

import java.util.Iterator;

public class IteratorHolder<T> extends Holder<Iterator<T>>
{
	public IteratorHolder()
	{
	}
	
	public IteratorHolder(Iterator<T> wrap)
	{
	    super(wrap);
	}
}
