package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.xml.serialization.IXMLSerializable;

/** Sends a single request through a session, without a document. */
public class SendOneRequestHelper
{
    /** The server's reply, with its result code as it came (errors are not thrown). */
    public static ResultInfo sendOneRequest(int requestID, IXMLSerializable detail, ReportAppSession session) throws ReportSDKException
    {
        // Sent with a null agent id and the session's security context; a null or failed reply is
        // returned as it came, and a session without an adapter throws NullPointerException.
        return session.getCommunicationAdapter().request(requestID, 0, null, session.getSecurityContext(), detail);
    }
}
