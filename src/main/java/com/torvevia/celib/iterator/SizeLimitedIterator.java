package com.torvevia.celib.iterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator that stops after a given size has been reached.
 */
public class SizeLimitedIterator<T> extends CountingIterator<T> {
    private final int maxCount;

    /**
     * Constructs a new size-limited iterator with the given base iterators
     * that will be terminated after the given number of elements.
     * @param baseIter base iterator
     * @param maxCount maximum number of elements to be traversed
     */
    public SizeLimitedIterator(Iterator<? extends T> baseIter, int maxCount) {
        super(baseIter);
        this.maxCount = maxCount;
    }

    /*
     * @see java.util.Iterator#next()
     */
    public T next() {
        // Guards callers that skip hasNext(); with maxCount 3, the fourth next() throws even if
        // the base has more.
        if (size() >= maxCount) {
            throw new NoSuchElementException();
        }
        return super.next();
    }

    /*
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        // The limit is checked first so the base iterator's hasNext() is not consulted once the
        // limit is reached; a maxCount of zero or less yields nothing.
        return size() < maxCount && super.hasNext();
    }
}
