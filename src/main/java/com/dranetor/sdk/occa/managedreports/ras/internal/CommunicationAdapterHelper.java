/*
 * Holds the property names and version number shared by both sides of the CORBA exchange:
 * sendCORBARequest names its outgoing properties with the CREQP values, and the reply listener
 * matches incoming property names against the CREPP values.
 */
package com.dranetor.sdk.occa.managedreports.ras.internal;

/**
 * Constants used by the client side CE CORBA Communication Adapter.
 */
final class CommunicationAdapterHelper
{
    
    /**
     * Inserted as a long into every request's AdapterVersion property.
     */
    static final int ADAPTER_VERSION_ONE    = 1;

    // mime type strings
    static final String APPLICATION_OCTETSTREAM = "application/octect-stream";
    static final String TEXT_XML                = "text/xml";

    // reply property names
    static final String CREPP_ADAPTERVERSION    = "AdapterVersion";
    static final String CREPP_RESULTINFO        = "ResultInfo";
    static final String CREPP_MIMETYPE          = "MimeType";

    // request property names
    static final String CREQP_REQUSTTYPE           = "RequestType";
    static final String CREQP_ADAPTERVERSION        = "AdapterVersion";
    static final String CREQP_OPTIONS               = "Options";
    static final String CREQP_DOCUMENT              = "Document";
    /**
     * These two properties are optional; sendCORBARequest appends them after the four fixed ones
     * only when non-null, so a request carries four to six properties.
     */
    static final String CREQP_SECURITYCONTEXT       = "SecurityContext";
    static final String CREQP_REQUESTDETAIL         = "RequestDetail";
    
    
    
    public CommunicationAdapterHelper()
    {        
    }
}
