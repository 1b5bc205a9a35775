/*
 * Operations of the base token service, each taking string inputs, returning a string, and
 * reporting failure as oca_abuse. The dispatcher sends every string as a wide string.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface SecurityTokenServiceOperations
{
    String getSAPAssertionTicket(
        String security_token,
        String site_name)
        throws oca_abuse;

    String getSAPAssertionTicketForUser(
        String security_token,
        int user_id,
        String site_name)
        throws oca_abuse;

    String getSAMLSSOResponse(
        String security_token,
        String IDP_alias)
        throws oca_abuse;

    /**
     * httpBody is an out value; the implementation stores the body in httpBody.value, and the
     * dispatcher sends it after the returned string.
     */
    String getSAMLSSOResponseHttpBody(
        String security_token,
        String IDP_alias,
        StringHolder httpBody)
        throws oca_abuse;

    String getSAMLSLORequestHttpBody(
        String security_token,
        String SP_alias)
        throws oca_abuse;

    /**
     * Both data and key arrive as wide strings, and the result goes back as a single string.
     */
    String getSHA1Signature(
        String data,
        String key)
        throws oca_abuse;
}
