package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;

/** A listener attached to a <tt>Publication</tt>.
 * 
 * <p>
 * For a new publication it touches the document, profile and recipient collections,
 * then checks the publication for backward compatibility.
 * 
 * @see PublicationClosure2
 */
class PublicationClosure extends AbstractInfoObjectEventListener
{
    final IInfoObjectEventListener superListener;
    final Publication publication;
    
    PublicationClosure(Publication publication, final IInfoObjectEventListener superListener)
    {
        this.publication = publication;
        this.superListener = superListener;
    }
    
    /** Invoked to process a given <code>IInfoObjectEvent</code>.
     * 
     * @param event the event to be processed
     */
    protected void processEvent(IInfoObjectEvent event) throws SDKException
    {
        // Only a new publication needs its collections touched here, which starts their delegation
        // before the compatibility check.
        if (publication.isNew())
        {
            // kick start the delegation mechanism.
            publication.getDocuments();
            publication.getProfiles();
            publication.getPrincipals();
            publication.getExcludedPrincipals();
            publication.getPrincipalsReRun();
        }
        // Runs for every event, new or existing publication.
        publication.checkBackwardCompatibility();
    }

    /** Gets the super event listener.
     * 
     *  @return the super event listener associated with this <tt>IInfoObjectEventListener</tt>.
     */
    protected IInfoObjectEventListener getSuperEventListener()
    {
        // Returned so the base listener can chain this listener to the one it wraps.
        return superListener;
    }
}
