package com.torvevia.celib.iterator;

import java.util.Iterator;

/**
 * An adaptor class that allows for the adaption of the return objects from
 * a base iterator.  Note: if the base iterator does not support remove, then
 * neither will this adaptor.
 */
public abstract class IteratorAdapter<B,E> implements Iterator<E> {
    private final Iterator<? extends B> baseIter;

    /**
     * Simple constructor that caches the base iterator use internally.
     *
     * @param baseIter base iterator.
     */
    protected IteratorAdapter(Iterator<? extends B> baseIter) {
        // The base iterator is shared, not copied; advancing it elsewhere also advances this
        // adapter.
        this.baseIter = baseIter;
    }

    /*
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        return baseIter.hasNext();
    }

    /*
     * @see java.util.Iterator#next()
     */
    public E next() {
        // Each base element is converted exactly once per call; the converted value is not cached.
        return convert(baseIter.next());
    }

    /*
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        // Delegates directly, so remove() fails exactly when the base iterator's does and removes
        // the base element last returned.
        baseIter.remove();
    }

    /**
     * Conversion call-back.
     *
     * @param value base iterator value to be converted.
     * @return converted value that will be returned from calls to <code>next</code>
     */
    protected abstract E convert(B value);
}
