/*
 * Rethrowing recoverable errors as well as fatal ones makes any validity error end the parse with
 * that exception, where returning normally would let the parser go on.
 */
package com.dranetor.sdk.properties.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Error handler of the XML parsers reading property bags: warnings are logged, errors stop the
 * parse.
 */
class XMLErrorHandler implements ErrorHandler
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.properties.internal.XMLErrorHandler");

    public void warning(SAXParseException e)
    {
        // The level check skips building the message when warnings are not logged.
        if (LOG.isWarnEnabled())
            LOG.warn("XML warning at line " + e.getLineNumber() + ": " + e.getMessage());
    }

    public void error(SAXParseException e) throws SAXException
    {
        throw e;
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
        throw e;
    }
}
