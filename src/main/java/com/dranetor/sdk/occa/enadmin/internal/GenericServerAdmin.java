package com.dranetor.sdk.occa.enadmin.internal;

/**
 * GenericServerAdmin class extends the AbstractServerAdmin to support generic
 * behavior of a server admin.
 */
public class GenericServerAdmin extends AbstractServerAdmin
{
    /**
     * This is a default public constructor. 
     */
    public GenericServerAdmin()
    {
        // Uses the delegating behaviour of AbstractServerAdmin unchanged.
        super();
    }

}
