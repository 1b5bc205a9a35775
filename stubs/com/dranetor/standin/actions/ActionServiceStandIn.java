/*
 * Stand-in for the take-action (report-to-report) web service of another system, which is not
 * rebuilt: a plain replacement that lets the SDK's ActionService run against it. An HTTP server
 * on a loopback port; its report-to-report assignments come from a settings file
 * (actions-standin.properties):
 *   query.<query id>.targets=<target id>,...   targets assigned to a query
 *   query.<query id>.dynamic=<target id>,...   listed only when the client includes dynamic actions
 *   query.<query id>.url=<address>             the query's own address (an invocation without target)
 *   target.<target id>.url=<address>           the receiver a target jumps to
 *   target.<target id>.needs=<name>,...        parameters the target needs from the selection
 * POST .../takeaction/targets lists the query's targets whose needed parameters are all selected;
 * POST .../takeaction/invoke answers the jump address: the target's (or query's) address with the
 * parameters as its query string. Both need a session id; replies are plain UTF-8 text.
 */
package com.dranetor.standin.actions;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class ActionServiceStandIn
{
    private final Properties m_settings;
    private final HttpServer m_server;

    /** Serves the assignments of the settings on a loopback port (0: any free port). */
    public ActionServiceStandIn(Properties settings, int port) throws IOException
    {
        m_settings = settings;
        m_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        m_server.createContext("/", this::handle);
        m_server.start();
    }

    /** Start: java -cp ... com.dranetor.standin.actions.ActionServiceStandIn [port, default 6405] [settings file] */
    public static void main(String[] args) throws Exception
    {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(new File(args.length > 1 ? args[1] : "stubs/com/dranetor/standin/actions/actions-standin.properties")))
        {
            settings.load(in);
        }
        ActionServiceStandIn server = new ActionServiceStandIn(settings, args.length > 0 ? Integer.parseInt(args[0]) : 6405);
        System.out.println("take-action service stand-in on http://127.0.0.1:" + server.getPort() + "/");
        Thread.currentThread().join();
    }

    public int getPort()
    {
        return m_server.getAddress().getPort();
    }

    public void close()
    {
        m_server.stop(0);
    }

    /** The fields of a form: name, value, name, value, ... in their order. */
    private static List<String> form(HttpExchange exchange) throws IOException
    {
        List<String> fields = new ArrayList<String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&"))
        {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            fields.add(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8));
            fields.add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String first(List<String> fields, String name)
    {
        for (int i = 0; i < fields.size(); i += 2)
            if (fields.get(i).equals(name))
                return fields.get(i + 1);
        return null;
    }

    /** The parameters' names and values, in pairs. */
    private static List<String> parameters(List<String> fields)
    {
        List<String> params = new ArrayList<String>();
        for (int i = 0; i < fields.size(); i += 2)
        {
            if (fields.get(i).equals("name"))
                params.add(fields.get(i + 1));
            else if (fields.get(i).equals("value") && params.size() % 2 == 1)
                params.add(fields.get(i + 1));
        }
        if (params.size() % 2 == 1)
            params.add("");
        return params;
    }

    private List<String> list(String key)
    {
        String value = m_settings.getProperty(key, "").trim();
        return value.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value.split("\\s*,\\s*")));
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        int status = 200;
        String reply;
        try
        {
            String path = exchange.getRequestURI().getPath();
            List<String> fields = form(exchange);
            String query = first(fields, "queryID");
            String session = first(fields, "sessionID");
            if (!"POST".equals(exchange.getRequestMethod()) || !(path.endsWith("/takeaction/targets") || path.endsWith("/takeaction/invoke")))
            {
                status = 404;
                reply = "no such operation: " + exchange.getRequestMethod() + " " + path;
            }
            else if (session == null || session.isEmpty())
            {
                status = 401;
                reply = "no session";
            }
            else if (query == null || m_settings.getProperty("query." + query + ".targets") == null)
            {
                status = 404;
                reply = "unknown query: " + query;
            }
            else if (path.endsWith("/targets"))
            {
                reply = targets(query, Boolean.parseBoolean(first(fields, "includeDynamicRRIActions")), parameters(fields));
            }
            else
            {
                String target = first(fields, "targetID");
                List<String> assigned = list("query." + query + ".targets");
                assigned.addAll(list("query." + query + ".dynamic"));
                String address = target == null ? m_settings.getProperty("query." + query + ".url")
                        : assigned.contains(target) ? m_settings.getProperty("target." + target + ".url") : null;
                if (address == null)
                {
                    status = 404;
                    reply = "no target " + target + " for query " + query;
                }
                else
                {
                    StringBuilder jump = new StringBuilder(address);
                    List<String> params = parameters(fields);
                    for (int i = 0; i < params.size(); i += 2)
                    {
                        jump.append(jump.indexOf("?") < 0 ? '?' : '&');
                        jump.append(URLEncoder.encode(params.get(i), StandardCharsets.UTF_8)).append('=')
                            .append(URLEncoder.encode(params.get(i + 1), StandardCharsets.UTF_8));
                    }
                    reply = jump.toString();
                }
            }
        }
        catch (RuntimeException e)
        {
            status = 500;
            reply = e.toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    /** The query's targets (and dynamic ones when asked) whose needed parameters are all selected. */
    private String targets(String query, boolean includeDynamic, List<String> selected)
    {
        List<String> candidates = list("query." + query + ".targets");
        if (includeDynamic)
            candidates.addAll(list("query." + query + ".dynamic"));
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < selected.size(); i += 2)
            names.add(selected.get(i));
        StringBuilder reply = new StringBuilder();
        for (String target : candidates)
        {
            if (names.containsAll(list("target." + target + ".needs")))
                reply.append(target).append('\n');
        }
        return reply.toString();
    }
}
