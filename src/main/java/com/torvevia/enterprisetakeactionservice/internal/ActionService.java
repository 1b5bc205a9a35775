/*
 * Sends take-action requests as UTF-8 form POSTs to the service URI and turns the plain-text
 * replies into results. Both public calls build a form through field and parameters, then hand it
 * to post. post appends the session id, opens an HTTP connection to the operation's path, writes
 * the form and reads the reply. A flag set through setIncludeDynamicRRIActions is kept per
 * instance and sent with each targets request. Transport failures, a malformed address or any
 * non-200 status surface as CRTakeActionServiceException.
 */
package com.torvevia.enterprisetakeactionservice.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.torvevia.enterprisetakeactionservice.common.IActionParameter;
import com.torvevia.enterprisetakeactionservice.common.IActionService;
import com.torvevia.enterprisetakeactionservice.exception.CRTakeActionServiceException;

/**
 * The client of the take-action web service of the enterprise at a URI. Each call is a form POST
 * (UTF-8) to the service URI's takeaction/targets or takeaction/invoke, carrying the session id,
 * the query id, the target id and the parameters as repeated name/value fields, with the preferred
 * viewing locale as Accept-Language. The reply is plain UTF-8 text: one target id a line, or the
 * invocation's result. Any other status than 200 fails with the reply's text.
 */
public class ActionService implements IActionService
{
    private final URI m_serviceURI;
    private final String m_sessionID;
    private final Locale m_viewingLocale;
    /**
     * False until setIncludeDynamicRRIActions is called; only getRRITargets sends it.
     */
    private boolean m_includeDynamicRRIActions;

    private ActionService(URI serviceURI, String sessionID, Locale viewingLocale)
    {
        m_serviceURI = serviceURI;
        m_sessionID = sessionID;
        m_viewingLocale = viewingLocale;
    }

    /**
     * Fails when serviceURI is null; otherwise the preferred viewing locale wins over the product
     * locale, and when both are null the requests carry no Accept-Language header.
     */
    public static IActionService buildActionService(URI serviceURI, String sessionID, Locale productLocale, Locale preferredViewingLocale)
            throws CRTakeActionServiceException
    {
        if (serviceURI == null)
            throw new CRTakeActionServiceException("No take-action service is registered");
        return new ActionService(serviceURI, sessionID, preferredViewingLocale != null ? preferredViewingLocale : productLocale);
    }

    public Set<String> getRRITargets(String queryID, List<IActionParameter> selectedParameters) throws CRTakeActionServiceException
    {
        StringBuilder form = new StringBuilder();
        field(form, "queryID", queryID);
        field(form, "includeDynamicRRIActions", Boolean.toString(m_includeDynamicRRIActions));
        parameters(form, selectedParameters);
        Set<String> targets = new LinkedHashSet<String>();
        // Lines are split on LF or CRLF and empty lines are skipped; the LinkedHashSet keeps
        // first-seen order and drops repeats, so a reply of "a\r\nb\n\na" gives [a, b].
        for (String line : post("takeaction/targets", form).split("\r?\n"))
        {
            if (line.length() > 0)
                targets.add(line);
        }
        return targets;
    }

    public String invokeRRITarget(String queryID, String targetID, List<IActionParameter> parameters) throws CRTakeActionServiceException
    {
        StringBuilder form = new StringBuilder();
        field(form, "queryID", queryID);
        field(form, "targetID", targetID);
        parameters(form, parameters);
        return post("takeaction/invoke", form);
    }

    public void setIncludeDynamicRRIActions(boolean include)
    {
        m_includeDynamicRRIActions = include;
    }

    private static void parameters(StringBuilder form, List<IActionParameter> parameters)
    {
        if (parameters == null)
            return;
        for (IActionParameter p : parameters)
        {
            field(form, "name", p.getName());
            // A null value is sent as an empty field, because field would otherwise drop it and
            // leave the name without a value after it.
            field(form, "value", p.getValue() == null ? "" : p.getValue());
        }
    }

    /** Appends name=value, URL-encoded; a null value is left out. */
    private static void field(StringBuilder form, String name, String value)
    {
        if (value == null)
            return;
        // The ampersand goes only between fields, so the first field starts the form without one.
        if (form.length() > 0)
            form.append('&');
        form.append(name).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    private String post(String operation, StringBuilder form) throws CRTakeActionServiceException
    {
        // The session id is appended to the caller's builder last, after the operation's own
        // fields; a null session id is left out.
        field(form, "sessionID", m_sessionID);
        String base = m_serviceURI.toString();
        String address = base + (base.endsWith("/") ? "" : "/") + operation;
        try
        {
            HttpURLConnection connection = (HttpURLConnection) URI.create(address).toURL().openConnection();
            try
            {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                if (m_viewingLocale != null)
                    connection.setRequestProperty("Accept-Language", m_viewingLocale.toLanguageTag());
                try (OutputStream out = connection.getOutputStream())
                {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // A failed status is read from the error stream, which may be null; in that case
                // the reply text is empty.
                InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
                String reply = in == null ? "" : read(in);
                if (status != HttpURLConnection.HTTP_OK)
                    throw new CRTakeActionServiceException("The take-action service at " + address + " answered " + status + ": " + reply);
                return reply;
            }
            finally
            {
                connection.disconnect();
            }
        }
        catch (IOException | IllegalArgumentException e)
        {
            // IllegalArgumentException comes from URI.create on a malformed address; both it and
            // I/O failures are wrapped with the address.
            throw new CRTakeActionServiceException("The take-action service at " + address + " is not available", e);
        }
    }

    private static String read(InputStream in) throws IOException
    {
        try (InputStream stream = in)
        {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
