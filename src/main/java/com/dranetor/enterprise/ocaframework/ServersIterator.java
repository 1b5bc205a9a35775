package com.dranetor.enterprise.ocaframework;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Iterates over servers in the directory
 */
public class ServersIterator implements Iterator
{

    /**
     * Creates a new Iterator.
     *
     * @param spec the ServerSpec used to query the clusters
     * @param handler the IServerHandler to use when querying
     */
    public ServersIterator(ServerSpec spec, IServerHandler handler)
    {
        m_spec = spec;
        m_handler = handler;
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext()
    {
        // With no spec there is nothing to query, so the iterator is empty and the handler is
        // never called.
        if (m_spec == null)
        {
            return false;
        }

        // The cluster query runs lazily on the first hasNext or next, and only once per iterator.
        ensureClusters();

        return m_clusters.hasNext();
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#next()
     */
    public Object next()
    {
        if (hasNext())
        {
            IPropertyBag bag = (IPropertyBag) m_clusters.next();

            // Starts from an empty spec, which the handler then fills from the directory bag.
            ServerSpec spec = new ServerSpec("", "", "");

            m_handler.fillServerSpec(bag, spec);

            return spec;
        }
        else
        {
            throw new NoSuchElementException();
        }
    }


    /* (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Ensures that the list of clusters has been queried
     */
    private void ensureClusters()
    {
        if (m_clusters == null)
        {
            // Assumes the handler returns a non-null set; an empty set just ends the iteration.
            Set clusters = m_handler.queryCluster(m_spec, false);
            m_clusters = clusters.iterator();
        }
    }


    /** iterator over clusters */
    private Iterator m_clusters = null;

    private final ServerSpec m_spec;
    private IServerHandler m_handler;

}
