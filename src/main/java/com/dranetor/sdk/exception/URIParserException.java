package com.dranetor.sdk.exception;

/**
 * Base class for all uri exceptions. Example: URIParserException.InvalidURI
 */
public class URIParserException extends SDKException
{
    /**
     * Each serialVersionUID in this file is fixed so that serialized exceptions stay readable;
     * changing one breaks deserialization of earlier streams.
     */
    static final long      serialVersionUID       = 4159359357992422717L;

    /**
     * This is for use by subclasses of URIParserException only.
     *
     * @param task
     *            the message parameters of this exception.
     * @param actualEx
     *            the underlying exception, cascaded in the stack trace.
     */
    protected URIParserException(String[] task, Exception actualEx)
    {
        // This constructor gives no resource path, so the message lookup is left to SDKException,
        // which may use getResourceID below.
        super(task, actualEx);
    }

    /**
     * This is for use by subclasses of URIParserException only. The message is
     * looked up in the URI exception resources.
     *
     * @param localizationCode
     *            the msg code from which the msg localized string is instantiated.
     * @param task
     *            the message parameters of this exception.
     * @param actualEx
     *            the underlying exception, cascaded in the stack trace.
     */
    protected URIParserException(String localizationCode, String[] task, Exception actualEx)
    {
        // Messages built this way always come from the URI exception resources, whatever the
        // subclass, unlike the resourceID constructor.
        super("com/torvevia/dsws/util/uri/exception/URIExceptionResources", localizationCode,
              task, actualEx);
    }

    /**
     * This constructor takes this subclass's resourceID, so that subclasses can
     * have their own set of resources and messages.
     *
     * @param resourceID
     *            The file name and path from which the msg localized string is
     *            instantiated.
     * @param localizationCode
     *            The string key within the resources file, used to retrieve the
     *            localized message.
     * @param task
     *            The message parameters of this exception.
     * @param actualEx
     *            The underlying exception that actually originated the fail.
     */
    protected URIParserException(String resourceID, String localizationCode,
                                    String[] task, Exception actualEx)
    {
        super(resourceID, localizationCode, task, actualEx);
    }

    /**
     * Derives the resource path from the name of the outermost class, with
     * "Resources" appended.
     *
     * @return the value used for filename and path in localization of exceptions.
     */
    protected String getResourceID()
    {
        // Example: a nested class a.b.URIParserException$InvalidURI gives
        // "a/b/URIParserException$InvalidURI", is cut at '$' to "a/b/URIParserException" and ends
        // as "a/b/URIParserExceptionResources".
        String resourceID = this.getClass().getName();
        resourceID = resourceID.replace('.', '/');
        // Only the last '$' is cut, so a class nested two levels deep keeps its middle class name
        // in the path.
        int delim = resourceID.lastIndexOf('$');

        // A top-level class has no '$', and its own name is used as it is.
        if (delim != -1)
        {
            resourceID = resourceID.substring(0, delim);
        }

        return resourceID + "Resources";
    }

    /**
     * Wraps an exception raised by the SDK.
     *
     */
    public static class CESDKException extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = 8334854000572817800L;
        /**
         * Constructor for CESDKException.
         *
         * @param e
         *            the wrapped exception
         */
        public CESDKException(Exception e)
        {
            // The wrapped exception's message becomes the only message parameter; it may be null,
            // and e itself must not be null or this throws NullPointerException.
            super(new String[] { e.getMessage() }, e);
        }
    }



    /**
     * Thrown when the protocol of a uri is invalid.
     *
     */
    public static class InvalidProtocol extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = 6482794134324212588L;
        /**
         * Constructor for InvalidProtocol.
         *
         * @param uri
         *            the offending uri
         */
        public InvalidProtocol(String uri)
        {
            // No cause is passed, so the stack trace ends at this exception.
            super(new String[] { uri }, null);
        }
    }



    /**
     * Thrown when a uri is invalid.
     *
     */
    public static class InvalidURI extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = 6351554178491946715L;
        /**
         * Constructor for InvalidURI.
         */
        public InvalidURI(String uri)
        {
            super(new String[] { uri }, null);
        }

        /**
         * Constructor for InvalidURI
         */
        public InvalidURI(String uri, Exception ex)
        {
            super(new String[] { uri }, ex);
        }
    }

    /**
     * Thrown when a root element is invalid.
     *
     */
    public static class InvalidRootElement extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = -603204527016457247L;
        /**
         * Constructor for InvalidRootElement.
         *
         * @param gluid
         *            the offending root element
         */
        public InvalidRootElement(String gluid)
        {
            // The root element text is passed as the single message parameter.
            super(new String[] { gluid }, null);
        }
    }

    /**
     * Thrown when a URI path node is invalid.
     *
     */
    public static class InvalidPathNode extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = -132328956785472473L;
        /**
         * Constructor for InvalidPathNode.
         */
        public InvalidPathNode(String task)
        {
            super(new String[] { task }, null);
        }
    }

    /**
     * Thrown when a conditional is not well formed.
     *
     */
    public static class MalformedConditional extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = -5260520210742859430L;
        /**
         * Constructor for MalformedConditional.
         */
        public MalformedConditional(String conditional)
        {
            super(new String[] { conditional }, null);
        }
    }

    /**
     * Thrown when a cuid expression is not well formed.
     *
     */
    public static class MalformedCuidExpression extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = 7887256174810353732L;
        /**
         * Constructor for MalformedCuidExpression.
         */
        public MalformedCuidExpression(String uri)
        {
            super(new String[] { uri }, null);
        }

        /**
         * Constructor for MalformedCuidExpression
         */
        public MalformedCuidExpression(String uri, Exception ex)
        {
            super(new String[] { uri }, ex);
        }
    }

    /**
     * Thrown when a query expression is not well formed.
     *
     */
    public static class MalformedQueryExpression extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = -8451212289928430406L;
        /**
         * Constructor for MalformedQueryExpression.
         */
        public MalformedQueryExpression(String uri)
        {
            super(new String[] { uri }, null);
        }
    }

    /**
     * Thrown when a search expression is not well formed.
     *
     */
    public static class MalformedSearchExpression extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = 5296578723818168619L;

        /**
         * Constructor for MalformedSearchExpression.
         *
         * @param uri
         *            the offending expression
         */
        public MalformedSearchExpression(String uri)
        {
            super(new String[] { uri }, null);
        }

        /**
         * Constructor for MalformedSearchExpression.
         *
         * @param uri
         *            the offending expression
         * @param exception
         *            the underlying exception
         */
        public MalformedSearchExpression(String uri, Exception exception)
        {
            super(new String[] { uri }, exception);
        }
    }

    /**
     * Thrown when a cuid is found in a list of ids.
     *
     */
    public static class FoundCuidInIDList extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = 8398869973151167588L;
        /**
         * Constructor for FoundCuidInIDList.
         */
        public FoundCuidInIDList(String uri)
        {
            super(new String[] { uri }, null);
        }
    }

    /**
     * Thrown when an id is found in a list of cuids.
     *
     */
    public static class FoundIDInCuidList extends URIParserException
    {
        /**
         *Serial version
         */
       static final long  serialVersionUID       = -7532304143020667957L;
        /**
         * Constructor for FoundIDInCuidList.
         */
        public FoundIDInCuidList(String uri)
        {
            super(new String[] { uri }, null);
        }
    }

    /**
     * Thrown when an SQL query is invalid.
     *
     */
    public static class InvalidSQLQuery extends URIParserException
    {
        /**
         *Serial version UID
         */
        static final long  serialVersionUID       = -7476440484170682803L;
        /**
         * Constructor for InvalidSQLQuery.
         */
        public InvalidSQLQuery(String sql)
        {
            super(new String[] { sql }, null);
        }

        /**
         * Constructor for InvalidSQLQuery
         */
        public InvalidSQLQuery(String sql, Exception e)
        {
            super(new String[] { sql }, e);
        }
    }

    /**
     * Thrown when paging fails.
     *
     */
    public static class PagingFailed extends URIParserException
    {
        /**
         *Serial version UID
         */
       static final long  serialVersionUID       = 6506924806416041807L;
        /**
         * Constructor for PagingFailed.
         */
        public PagingFailed(String description)
        {
            super(new String[] { description }, null);
        }


        /**
         * Constructor for PagingFailed.
         */
        public PagingFailed(Exception e)
        {
            // An empty parameter array is passed, so a message pattern with a placeholder has
            // nothing to fill it.
            super(new String[] {}, e);
        }
    }
}
