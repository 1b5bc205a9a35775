/*
 * Splits a "server[:port]" string once, at construction, into a host name and a port, then copies
 * that host and port into each CacheReportSource it opens. The three-argument openReportSource
 * passes a null document locale to the four-argument form. That form builds a new source and sets
 * its product locale, its engine type and a reference back to this factory, and it sets the RPTR
 * flag to false. The constructor is package-private, so only code in this package can create a
 * factory.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.report.application.ReportEngineType;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;

import java.util.Locale;

public class UnmanagedPSReportSourceFactory
{

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.UnmanagedPSReportSourceFactory");

    private String m_server;
    private int m_port;

    /*
     * constructor
     * @param svr : server name, optionally followed by ":port"
     */
    UnmanagedPSReportSourceFactory(String svr) throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("enter: UnmanagedPSReportSourceFactory()");
        }

        // Port used when the string has no colon; "host" gives server "host" and port 1566.
        m_port = 1566;
        m_server = svr;

        // Splits at the first colon: "host:6400" gives server "host" and port 6400. "host:" or
        // "a:b:c" makes Integer.parseInt throw an unchecked NumberFormatException, not
        // SDKException, and a null svr throws NullPointerException here.
        final int colonPos = svr.indexOf(':');
        if (colonPos != -1)
        {
            m_server = svr.substring(0, colonPos);
            m_port = Integer.parseInt(svr.substring(colonPos + 1));
        }

        if (LOG.isInfoEnabled())
        {
            LOG.info("server=" + m_server + ",port=" + m_port);
        }

        if (LOG.isDebugEnabled())
        {
            LOG.debug("exit: UnmanagedPSReportSourceFactory()");
        }
    }

    public String toString()
    {
        return "(UnmanagedPSReportSourceFactory:server=" + m_server + ",port="
                + m_port + ")";
    }

    public IReportSource openReportSource(
            final String strPath,
            final ReportEngineType engineType,  
            final Locale productLocale) throws SDKException 
    {
       LOG.info("openReportSource strID, productLocale");
       // A null document locale is handed to the CacheReportSource constructor as is.
       return openReportSource(strPath, engineType, productLocale, null);
    }

    /**
     * Creates and initializes an {@link IReportSource} object.
     * 
     * @param strPath the report path
     */
    public IReportSource openReportSource(
        final String strPath,
        final ReportEngineType engineType, 
        final Locale productLocale,
        final Locale documentLocale) throws SDKException
    {

        // Each call builds a new source and the factory keeps no reference to it, so two calls
        // with the same path give two independent objects.
        final CacheReportSource rptSrc = new CacheReportSource(strPath, m_server, m_port, documentLocale);
        rptSrc.setProductLocale(productLocale);
        rptSrc.setReportSourceFactory(this);
        rptSrc.setReportEngineType(engineType);
        rptSrc.setIsRPTR(false);
        return rptSrc;
    }
}
