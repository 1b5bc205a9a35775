package com.torvevia.celib.iterator;

import java.util.Iterator;

/**
 * Adapter class used to "intercept" the number of objects being iterated on.
 * Note that if the base iterator supports the "remove()" method, this adapter will
 * also support remove, but if the base iteator doesn't support remove, calls to remove
 * will throw an exception.
 */
public class CountingIterator<E> extends IteratorAdapter<E, E> {
    /**
     * Counts calls to next() only; remove() does not decrease it.
     */
    private int count = 0;

    public CountingIterator(Iterator<? extends E> baseIter) {
        super(baseIter);
    }

    /**
     * Gets the number of elements traversed by this counting iterator so far.
     *
     * @return the number of elements traversed by this counting iterator so far.
     */
    public int size() {
        return count;
    }

    /*
     * @see com.torvevia.celib.iterator.IteratorAdapter#convert(java.lang.Object)
     */
    protected E convert(E nextValue) {
        return nextValue;
    }

    /*
     * @see java.util.Iterator#next()
     */
    public E next() {
        // The count is bumped only after the base iterator returns, so a next() that throws
        // NoSuchElementException leaves size() unchanged.
        E result = super.next();
        count++;
        return result;
    }
}
