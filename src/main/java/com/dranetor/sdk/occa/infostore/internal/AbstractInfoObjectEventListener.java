package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Abstract listener that passes events to a super listener, when one
 * exists, before processing them itself.
 */
public abstract class AbstractInfoObjectEventListener
    implements IInfoObjectEventListener
{

    /*
     * IInfoObjectEventListener Methods
     */

    /**
     * Basic process event.  Calls process on the super event listener,
     * if any, then this.processEvent(evt).
     * @param evt An appropriate event.
     */
    public void process(IInfoObjectEvent evt) throws SDKException
    {
        // The super listener sees the event first. If it throws, this listener's processEvent is
        // skipped.
        IInfoObjectEventListener    super_l = this.getSuperEventListener();
        if ( super_l != null )
        {
            super_l.process( evt );
        }

        this.processEvent( evt );
    } // process


    /**
     * Create an appropreate SuperEventListener or null if no super exists.
     * @return An appropreate SuperEventListener or null if no super exists.
     */
    protected IInfoObjectEventListener getSuperEventListener()
    {
        // By default there is no super listener, so only processEvent runs.
        return null;
    }

    /**
     * Process the event for this object.
     * @param evt An appropriate event.
     */
    protected abstract void processEvent( IInfoObjectEvent evt )
        throws SDKException;
}
