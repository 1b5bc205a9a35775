package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;

/** A listener attached to a <tt>Publication</tt> that is about to be scheduled.
 * 
 * <p>
 * For a new publication it touches the document, profile and recipient collections.
 * It then checks the publication for backward compatibility, checks that its
 * documents are schedulable and resets the log file ID unless logging is the
 * scheduling flag.
 * 
 * @see PublicationClosure
 */
class PublicationClosure2 extends AbstractInfoObjectEventListener 
{
    final IInfoObjectEventListener superListener;
    final Publication publication;
    
    PublicationClosure2(Publication publication, final IInfoObjectEventListener superListener)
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
        // Same touch sequence as PublicationClosure; it has to run before the checks below so they
        // see initialised collections.
        if ( publication.isNew() )
        {
            // kick start the delegation mechanism.
            publication.getDocuments();
            publication.getProfiles();
            publication.getPrincipals();
            publication.getExcludedPrincipals();
            publication.getPrincipalsReRun();
        }
        publication.checkBackwardCompatibility();
        // Called after the compatibility check, so it sees the publication as that check left it.
        publication.checkSchedulableDocuments();
        // Reset the log file ID unless the logging flag (8) is set.
        if ( publication.getSchedulingInfo().getFlags() != 8 )
            publication.setLogFileID(0);
    }

    /** Gets the super event listener.
     * 
     *  @return the super event listener associated with this <tt>IInfoObjectEventListener</tt>.
     */
    protected IInfoObjectEventListener getSuperEventListener()
    {
        return superListener;
    }
}
