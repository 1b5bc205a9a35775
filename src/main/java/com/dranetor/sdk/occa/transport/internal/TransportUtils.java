package com.dranetor.sdk.occa.transport.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceSpec;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Helper class to handle Soap Address.
 *
 */
public class TransportUtils
{

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.transport.internal.TransportUtils");

    /**
     * Scheme names are matched case-insensitively in both parseAddress and toAddress.
     */
    public static final String BIP_PROTOCOL = "bip";
    public static final String LOCAL_PROTOCOL = "local";

    public static final String SERVICES_FOLDER = "services";
    public static final String SERVERS = "servers";

    public static final String DEFAULT_SERVER_KIND = "pjs";

    /**
     * Only the last '#' in the final path segment starts the cookie; the cookie is always written
     * after the query string.
     */
    private static final char COOKIE_DELIMITER = '#';

    /**
     * Parse soap url
     * get parameters from soapAddress
     * @param address
     * @return
     * @throws SDKException
     */
    public static ServiceSpec parseAddress(String address) throws SDKException
    {
        // Null, empty or all-blank input is rejected before any parsing.
        if (address == null || address.trim().length() == 0) {
            throw new SDKException.InvalidArg() ;
        }
        address = address.trim() ;

        int i = address.indexOf("://") ;
        if (i == -1) {
            throw new SDKException.InvalidArg() ;
        }

        String protocol = address.substring(0, i) ;
        if (protocol.equalsIgnoreCase(BIP_PROTOCOL)) {
            // Everything after "://" is split on '/', and empty segments are dropped by
            // StringTokenizer, so "aps//services/svc" parses like "aps/services/svc".
            String path = address.substring(i+3) ;
            /*
             * e.g. apsNameOr@cluster/servers/pjs.16390/mfsReplic/312#cookie
             * apsNameOr@cluster/servers/pjs.16390/mfsReplic/312
             * apsNameOr@cluster/servers/mfsReplic/312#cookie
             * apsNameOr@cluster/servers/mfsReplic/312
             * apsName/servers/mfsReplic/312#cookie
             * apsName/servers/mfsReplic/312
             * apsName/services/mfsReplic#cookie
             * apsName/services/mfsReplic
             */
            StringTokenizer st = new StringTokenizer(path, "/") ;
            String[] tokens = new String[st.countTokens()] ;
            int j=0 ;
            while (st.hasMoreTokens()) {
                tokens[j++] = st.nextToken() ;
            }

            // At least APS, discriminator and service segments are needed; this check also guards
            // the later reads of tokens[1] and tokens[2].
            if (tokens.length < 3) {
                throw new SDKException.InvalidArg() ;
            }
            if ( (tokens[0] = tokens[0].trim()).length() == 0) {
                throw new SDKException.InvalidArg() ;
            }

            String apsName ;
            String cluster ;
            i = tokens[0].indexOf('@');
            if (i == -1) {
                apsName = tokens[0] ;
                cluster = "" ;
            } else {
                apsName = tokens[0].substring(0, i).trim() ;
                // The cluster keeps its leading '@': "aps@cl" gives apsName "aps" and cluster
                // "@cl", and toAddress relies on that prefix to avoid writing a second '@'.
                cluster = tokens[0].substring(i).trim() ;
            }

            tokens[tokens.length - 1] = tokens[tokens.length - 1].trim() ;
            // get cookie, if exist:
            String cookie ;
            // The cookie is cut before the query, so in "312?group=2#ck" the cookie becomes "ck"
            // and "312?group=2" is left for the query step.
            i = tokens[tokens.length-1].lastIndexOf(COOKIE_DELIMITER) ;
            if (i != -1) {
                cookie = tokens[tokens.length-1].substring(i + 1) ;
                tokens[tokens.length-1] = tokens[tokens.length-1].substring(0, i) ;
            } else {
                cookie = "" ;
            }

            // to fetch parameters like ?param=value&name=value
            String uriQuery = "" ;
            boolean replaceable = true ;
            boolean preferable = true ;
            boolean noGroup = true ;
            boolean noGroupMode = true ;
            int group = 0 ;
            int groupMode = 0 ;
            String criteria = "" ;
            // The query is searched for only in the last segment, which is the id, or the service
            // name when there is no id.
            i = tokens[tokens.length-1].indexOf('?');
            if (i != -1) {
                uriQuery = tokens[tokens.length-1].substring(i + 1) ;
                tokens[tokens.length-1] = tokens[tokens.length-1].substring(0, i) ;
                Map map = parseURIQuery(uriQuery) ;
                // The keys were lowercased by parseURIQuery, so the lowercase constants match
                // "Replaceable=false" as well; values that are not true/false keep the default of
                // true.
                String strBoolean = (String) map.get(REPLACEABLE) ;
                replaceable = parseBoolean(strBoolean, replaceable) ;
                strBoolean = (String)map.get(PREFERABLE) ;
                preferable = parseBoolean(strBoolean, preferable) ;

                String strGroup = (String)map.get(GROUP.toLowerCase(Locale.ENGLISH)) ;
                if (strGroup != null) {
                    try {
                        // A non-numeric value such as "group=x" leaves noGroup true, so setGroup
                        // is skipped and the ServerSpec keeps its own value.
                        group = Integer.parseInt(strGroup) ;
                        noGroup = false ;
                    } catch (NumberFormatException nfe) {
                        // group was not specified in url or wrong format
                        noGroup = true ;
                    }
                }
                strGroup = (String)map.get(GROUP_MODE) ;
                if (strGroup != null) {
                    try {
                        groupMode = Integer.parseInt(strGroup) ;
                        noGroupMode = false ;
                    } catch (NumberFormatException nfe) {
                        // group_mode was not specified in url or wrong format
                        noGroupMode = true ;
                    }
                }

                // Null when the query has no criteria key; the check before setCriteria handles
                // that.
                criteria = (String)map.get(CRITERIA) ;
            }

            int serverShift ;
            String serverName ;
            String serviceName ;
            String id ;
            String discriminator = tokens[1] ;
            // "services" means no server segment (shift 0); "servers" means tokens[2] is the
            // server name and every later index moves by one.
            if (discriminator.equalsIgnoreCase(SERVICES_FOLDER)) {
                serverShift = 0 ;
                serverName = "";
            } else if (discriminator.equalsIgnoreCase(SERVERS)) {
                serverShift = 1 ;
                serverName = tokens[2].trim();
            } else {
                throw new SDKException.InvalidArg() ;
            }

            // With "aps/servers/srv/svc/312" there are five tokens, 4+1, giving service "svc" and
            // id "312"; "aps/services/svc" has three, 3+0, giving service "svc" and an empty id.
            if (tokens.length == 4+serverShift) {
                serviceName = tokens[2+serverShift] ;
                id = tokens[tokens.length-1] ;
            } else if (tokens.length == 3+serverShift) {
                serviceName = tokens[tokens.length-1] ;
                id = "" ;
            } else {
                throw new SDKException.InvalidArg() ;
            }

            // Without a server name, replaceable is forced to true, overriding any
            // "replaceable=false" in the query.
            if (serverName.length() == 0) {
                replaceable = true ;
            }

            ServerSpec serverSpec = new ServerSpec(serverName, DEFAULT_SERVER_KIND, apsName, replaceable, preferable);
            serverSpec.setCookie(cookie) ;
            serverSpec.setCluster(cluster) ;
            if (!noGroup) {
                serverSpec.setGroup(group) ;
            }

            if (!noGroupMode) {
                serverSpec.setGroupMode(groupMode) ;
            }

            if (criteria == null || criteria.length() == 0) {
                ;
            } else {
                serverSpec.setCriteria(criteria) ;
            }
            ServiceSpec svcSpec = new ServiceSpec(serviceName, serverSpec, protocol) ;
            svcSpec.setId(id) ;
            return svcSpec ;
        } else if (protocol.equalsIgnoreCase(LOCAL_PROTOCOL)) {
            // A local address is not split: the whole remainder after "://" becomes the service
            // name.
            String serviceName = address.substring(i + 3) ;
            return new ServiceSpec(serviceName, protocol) ;
        }
        // Reached for any scheme other than bip or local.
        throw new SDKException.InvalidArg() ;
    }

    /**
     * This is a bit pickier than Boolean.parseBoolean.<br>
     * It ignores case, but only accepts "true" or "false" (no digits).<br>
     * If it doesn't match something it returns the specified default.
     */
    private static boolean parseBoolean(String s, boolean defaultValue)
    {
        if (s == null) {
            return defaultValue ;
        } else {
            // "TRUE" and "False" are accepted, but "yes", "1" or "" return the default.
            if (s.equalsIgnoreCase(Boolean.TRUE.toString())) {
                return true ;
            } else if (s.equalsIgnoreCase(Boolean.FALSE.toString())) {
                return false ;
            } else {
                return defaultValue ;
            }
        }
    }

    /**
     * Parse query string into Map collection.<p>
     * 
     * If a key is without value, e.g. '&amp;key1&amp;key2&amp;', no value for key1 should be included into Map.
     * 
     * @param query querystring
     * @return a Map contains key-value pairs.
     */
    private static Map parseURIQuery(String query)
    {
        if (query == null || query.length() == 0) {
            // The empty map is immutable, but the one caller only reads from it.
            return Collections.EMPTY_MAP ;
        } else {
            StringTokenizer st = new StringTokenizer(query, "&") ;
            String p ;
            int i ;
            Map map = new HashMap(st.countTokens()) ;
            while (st.hasMoreTokens()) {
                p = st.nextToken() ;
                // Pairs without '=' are skipped. Keys are URL-decoded and then lowercased, while
                // values are only decoded, so "A=1&a=2" leaves {a=2} because the later put wins.
                i = p.indexOf('=');
                if (i != -1) {
                    try {
                        map.put(URLDecoder.decode(p.substring(0, i), "UTF-8").toLowerCase(Locale.ENGLISH), 
                                URLDecoder.decode(p.substring(i+1), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // A decoding failure drops that one pair and parsing goes on with the
                        // rest.
                        if (LOG.isErrorEnabled()) {
                            LOG.error("parseURIQuery() unsupported encoding utf-8", e);
                        }
                    }
                }
            }
            return map ;
        }
    }

    /**
     * Joins the parameters into a query string; returns null if there are none.
     */
    private static String toURIQuery(Map params)
    {
        if (params == null || params.size() == 0) {
            // Null rather than "" tells toAddress and setQueryString that no '?' part should be
            // written.
            return null ;
        } else {
            StringBuffer sb = new StringBuffer() ;
            Set keys = params.keySet() ;
            Iterator iter = keys.iterator() ;
            while (iter.hasNext()) {
                String key = (String) iter.next() ;
                String value = (String) params.get(key) ;
                // Keys and values are appended without encoding, in HashMap iteration order, so
                // the parameter order in the output is not fixed.
                sb.append(key).append('=').append(value) ;
                if (iter.hasNext()) {
                    sb.append('&') ;
                }
            }
            return sb.toString() ;
        }
    }

    /**
     * Returns a local url which will not be posted to the Server.<br>
     * 'local://serviceName'.
     */
    public static String toLocalAddress(String serviceName) throws SDKException
    {
        // The null ServerSpec is fine because the local branch of toAddress never reads it.
        return toAddress(LOCAL_PROTOCOL, null, serviceName, null) ;
    }

    public static String toAddress(String protocol, ServerSpec serverSpec, String serviceName, String id)
            throws SDKException
    {
        return toAddress(protocol, serverSpec, serviceName, id, null) ;
    }

    /**
     * Generate Soap Address from parameters.
     *
     * @param protocol
     * @param serverSpec
     * @param serviceName
     * @param id
     * @return
     * @throws SDKException
     */
    public static String toAddress(String protocol, ServerSpec serverSpec, String serviceName, String id, String queryString)
            throws SDKException
    {
        if (BIP_PROTOCOL.equalsIgnoreCase(protocol)) {
            // For bip the ServerSpec is dereferenced at once, so it must be non-null.
            String cluster = serverSpec.getCluster() ;
            String apsName = serverSpec.getAPS() ;
            StringBuffer sb = new StringBuffer();
            if (apsName != null && apsName.trim().length() != 0) {
                sb.append(apsName);
            }
            if (cluster != null && cluster.trim().length() != 0) {
                // "aps" with cluster "cl" or "@cl" both give "aps@cl"; a cluster alone gives
                // "@cl".
                if (!cluster.startsWith("@")) {
                    sb.append('@');
                }
                sb.append(cluster);
            }
            // At least one of APS name and cluster is required, since the host part must not be
            // empty.
            if (sb.length() == 0) {
                throw new SDKException.InvalidArg() ;
            }

            StringBuffer sbAddress = new StringBuffer() ;
            sbAddress.append(BIP_PROTOCOL).append("://").append(sb).append('/') ;
            String serverName = serverSpec.getName() ;
            if (serverName != null && serverName.length() != 0) {
                // A server name selects the "servers/<name>/" form; otherwise "services/" is
                // written, matching the two forms parseAddress accepts.
                sbAddress.append(SERVERS).append('/').append(serverName).append('/') ;
            } else {
                sbAddress.append(SERVICES_FOLDER).append('/') ;
            }

            if (serviceName == null || serviceName.length() == 0) {
                throw new SDKException.InvalidArg() ;
            }
            sbAddress.append(serviceName) ;
            if (id != null && id.length() != 0) {
                sbAddress.append('/').append(id) ;
            }
            // A query string that is passed in fully replaces the one derived from the ServerSpec;
            // nothing is merged.
            if (queryString == null || queryString.length() == 0) {
                Map map = getQueryMap(serverSpec) ;
                queryString = toURIQuery(map) ;
            }
            if (queryString != null && queryString.length() != 0) {
                sbAddress.append('?').append(queryString) ;
            }
            String cookie = serverSpec.getCookie() ;
            if (cookie != null && cookie.length() != 0) {
                sbAddress.append(COOKIE_DELIMITER).append(cookie) ;
            }
            return sbAddress.toString() ;
        } else if (LOCAL_PROTOCOL.equalsIgnoreCase(protocol)) {
            if (serviceName == null || serviceName.length() == 0) {
                throw new SDKException.InvalidArg() ;
            }
            // The scheme is written in lower case whatever case the caller passed.
            return LOCAL_PROTOCOL + "://" + serviceName ;
        } else {
            throw new SDKException.InvalidArg() ;
        }
    }

    /**
     * @param serverSpec
     * @return
     */
    private static Map getQueryMap(ServerSpec serverSpec)
    {
        Map map = new HashMap(4) ;
        // groupMode
        int groupMode = serverSpec.getGroupMode() ;
        // Group is written only together with a non-zero group mode, so a spec with group 3 and
        // mode 0 yields no group parameter.
        if (groupMode != 0) {
            int group = serverSpec.getGroup() ;
            map.put(GROUP, Integer.toString(group)) ;
            map.put(GROUP_MODE, Integer.toString(groupMode)) ;
        }

        // Only non-default values are emitted: replaceable and preferable appear only when false,
        // since parseAddress treats their absence as true.
        boolean replaceable = serverSpec.isReplaceable() ;
        if (replaceable == false) {
            map.put(REPLACEABLE, Boolean.FALSE.toString()) ;
        }

        boolean preferred = serverSpec.isPreferred() ;
        if (preferred == false) {
            map.put(PREFERABLE, Boolean.FALSE.toString()) ;
        }

        String criteria = serverSpec.getCriteria() ;
        if (criteria != null && criteria.length() != 0) {
            try {
                // Criteria are URL-encoded here, and parseURIQuery decodes them on the way back,
                // so "a&b" becomes "a%26b" and does not split the query.
                map.put(CRITERIA, URLEncoder.encode(criteria, "UTF-8")) ; // allways encode for soap address
            } catch (UnsupportedEncodingException e) {
                if (LOG.isErrorEnabled()) {
                    LOG.error("getQueryMap() unsupported encoding utf-8", e);
                }
                // utf-8 encoding is supported for sure, no need to handle;
                // still much simpler to treat it as runt-time exception.
                throw new AssertionError(e);
            }   
        }

        return map ;
    }

    /**
     * Replace or append query parameter in the specified url.
     *
     * @param url Original address.
     * @param name Name of the parameter.
     * @param value Value of the parameter.
     * @return The new url which will not be nulll. It may be the same with the original url.
     * @throws SDKException
     */
    public static String setQueryString(String url, String name, String value) throws SDKException
    {
        ServiceSpec svcSpec = TransportUtils.parseAddress(url) ;
        // The map is rebuilt from the parsed ServerSpec, not from the url's raw query, so it holds
        // only group, group_mode, replaceable, preferable and criteria; other parameters in the
        // url are lost.
        Map map = getQueryMap(svcSpec.getServerSpec()) ;
        // The name is looked up as given, while the map keys are lowercase, so an upper-case name
        // never matches an existing entry.
        String oldValue = (String)map.get(name) ;
        if (oldValue == null) {
            // param not existed
            if (value != null && value.length() != 0) {
                map.put(name, value) ;
            } else {
                // Nothing to be done.
            }
        } else {
            // param existed
            if (value != null && value.length() != 0) {
                // A value that differs only in case, such as "False" against "false", leaves the
                // old entry in place.
                if (!value.equalsIgnoreCase(oldValue)) {
                    map.put(name, value) ;
                }
            } else {
                // An empty or null value removes the parameter.
                map.remove(name) ;
            }
        }

        String query = toURIQuery(map) ;
        ServerSpec serverSpec = svcSpec.getServerSpec() ;
        // A null query would make toAddress derive the options from the spec again. With
        // "replaceable=false" removed, the original spec would put it back, so a spec using the
        // defaults (no group or criteria) is used instead.
        if (query == null) {
            // No parameters remain, so the address is built from a spec that derives no query.
            ServerSpec plainSpec = new ServerSpec(serverSpec.getName(), DEFAULT_SERVER_KIND, serverSpec.getAPS(), true, true) ;
            plainSpec.setCookie(serverSpec.getCookie()) ;
            plainSpec.setCluster(serverSpec.getCluster()) ;
            serverSpec = plainSpec ;
        }
        // Protocol, service name, id and cookie carry over from the parsed address; only the query
        // part changes.
        return toAddress(svcSpec.getProtocol(), serverSpec, svcSpec.getName(), svcSpec.getId(), query) ;
    }

    /**
     * Converts custom headers into a Wire3Ob format string that can be added to the SOAP header.
     * Takes an ITransportEntity(request) and extracts its Map of key/value pairs into a PropertyBag.
     * Then packs the PropertyBag into a string and returns this value.
     *
     * @param request
     * @return string symbolizing custom header data in a wire3Ob format
     */
    public static String packTransportHeaders( ITransportEntity request )
    {
        PropertyBag bag = new PropertyBag();
        // Keys of the header map are cast to String, so a non-string key fails with
        // ClassCastException.
        Map map = request.getHeaders();

        Set mapSet = map.entrySet();
        Iterator it = mapSet.iterator();
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String headerName = (String)entry.getKey();
            Object headerValue = entry.getValue();

            // Each header is added to the bag under its name with the value object unchanged.
            bag.addItem(headerName, headerValue, 0);
        }

        final WireOb3Packer woPacker = new WireOb3Packer();
        final boolean bNullifyRecycledInstance = true ;
        // The string returned by the packer is returned unchanged.
        String packedHeader = woPacker.pack(bag, 0, 0, bNullifyRecycledInstance);

        return packedHeader;
    }

    /**
     * Takes a serialized PropertyBag of headers and adds the headers to an ITransportEntity
     *
     * @param headerBag
     * @param transportRequest
     */
    public static void extractTransportHeaders( String headerBag, ITransportEntity transportRequest )
    {
        WireOb3Unpacker woUnpacker = new WireOb3Unpacker();
        // The unpacker must be initialized with the string before PropertyBag.unpack reads from
        // it.
        woUnpacker.initialize(headerBag);

        PropertyBag headers = new PropertyBag();
        headers.unpack( woUnpacker );

        Collection props = headers.values();
        Iterator iter = props.iterator();
        while( iter.hasNext() )
        {
            Property property = (Property)iter.next();
            // Header names come back from each property's numeric ID through PropertyIDs.idToName
            // rather than from a stored string, and each one is added to the request.
            transportRequest.addHeader( PropertyIDs.idToName( property.getID() ), property.getValue() );
        }

    }

    /**
     * Lowercased with Locale.ENGLISH in the same way as the keys in parseURIQuery, so lookups in
     * the parsed map match.
     */
    public final static String REPLACEABLE = "replaceable".toLowerCase(Locale.ENGLISH) ;
    public final static String PREFERABLE = "preferable".toLowerCase(Locale.ENGLISH) ;
    public final static String GROUP = "group".toLowerCase(Locale.ENGLISH) ;
    public final static String GROUP_MODE = "group_mode".toLowerCase(Locale.ENGLISH) ;
    public final static String CRITERIA = "criteria".toLowerCase(Locale.ENGLISH) ;
}
