/*
 * Declares the channel through which a report application session sends its requests: connect to a
 * server, send each request with its id, options, agent id, security context and detail, and free
 * the channel. It also holds the locales and the time zone, and says whether the server runs in
 * the same process or over the web.
 */
package com.dranetor.proxy.remoteagent;

import java.util.Locale;
import java.util.TimeZone;

import com.dranetor.client.helper.ISecurityContext;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.xml.serialization.IXMLSerializable;

/** The channel a report application session sends its requests through. */
public interface ICommunicationAdapter
{
    void connect(String serverName) throws ReportSDKException;

    void free();

    /**
     * The reply's result code is 0 on success; otherwise its error message and detail describe the
     * failure.
     */
    ResultInfo request(int requestID, int options, String agentID, ISecurityContext securityContext, IXMLSerializable requestDetail) throws ReportSDKException;

    Locale getLocale();

    void setLocale(Locale locale);

    Locale getProductLocale();

    void setProductLocale(Locale productLocale);

    Locale getPreferredViewingLocale();

    void setPreferredViewingLocale(Locale preferredViewingLocale);

    TimeZone getTimeZone();

    void setTimeZone(TimeZone timeZone);

    boolean isInSameProcess();

    boolean isOverTheWeb();
}
