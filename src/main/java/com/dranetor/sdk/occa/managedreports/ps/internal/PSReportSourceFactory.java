package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKServerException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory;
import com.dranetor.sdk.occa.managedreports.IReportSourceFactory;
import com.dranetor.sdk.occa.report.application.ReportEngineType;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.reportsource.IInstanceReportSourceFactory;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.IReportSourceFactory2;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.report.IReport;

import java.util.Locale;

/**
 * Factory for page server report sources; every source it opens gets this factory set as its
 * report source factory and is filled from the repository report object, when one is found.
 */
class PSReportSourceFactory implements IReportSourceFactory, IReportSourceFactory2, IInstanceReportSourceFactory
{
   private ISecuritySession m_session;
   private String           m_server;
   private String           m_aps;
   private String           m_uri;

   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.PSReportSourceFactory");
   private static final String PREFIX_CECUID = "cecuid:///";

   PSReportSourceFactory(String svr, ISecuritySession session) throws SDKException
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("enter: PSReportSourceFactory()");
      }
      if (LOG.isInfoEnabled())
      {
         LOG.info("svr="+svr+",session="+session);
      }
      m_session = session;
      // The APS name and user URI are read once here, so a later change to the session is not
      // picked up; a null session fails here with an exception.
      m_aps = session.getAPSName();
      m_uri = session.getUserURI();
      m_server = svr;
      if (LOG.isDebugEnabled())
      {
         LOG.debug("exit: PSReportSourceFactory()");
      }
   }

   /**
    * (non-Javadoc)
    * @see com.dranetor.sdk.occa.managedreports.IReportSourceFactory#createReportSource(java.lang.Object, java.util.Locale)
    */
   public Object createReportSource(Object param, Locale l) throws ReportSDKException
   {
      return createReportSource(param, l, null);
   }

   public IReportSource openReportSource(int objID, Locale l) throws SDKException
   {
      return openReportSource(objID, l, null);
   }
   public IReportSource openReportSource(IInfoObject obj, Locale l) throws SDKException
   {
      return openReportSource(obj.getID(), l, null);
   }
   public IReportSource openReportSource(String strID, Locale l) throws SDKException
   {
      return openReportSource(strID, l, null);
   }

   public String toString()
   {
      StringBuffer buf = new StringBuffer();
      buf.append("(");
      buf.append("PSReportSourceFactory");
      buf.append(":");
      buf.append("session="+m_session);
      buf.append(",");
      buf.append("aps="+m_aps);
      buf.append(",");
      buf.append("uri="+m_uri);
      buf.append(",");
      buf.append("server="+m_server);
      buf.append(")");
      return buf.toString();
   }

   /**
    * Return the ReportEngineType contained in reportObj.  Takes in an object rather than
    * an IReport incase reportObj is not an IReport object.
    */
   int getReportEngineType(Object reportObj) throws SDKException
   {
      IReport report = null;

      // Attempt to cast reportObj to a report object.
      // It can be a report object or just an id of the report object
      if ( reportObj instanceof IReport )
         report = (IReport)reportObj;
      else
         report = getReportObjectFromInfoObjectID( reportObj );

      // With no report object found, engine type 1 is returned, and the report source is built
      // with it.
      if ( report != null )
         return report.getReportEngineType();
      else
         return 1;
   }

   /**
    * Return the report title of the report object.  Takes in an object rather than
    * an IReport in case reportObj is not an IReport object.
    */
   private String getReportTitle(Object reportObj, Locale l) throws SDKException
   {
      IReport report = null;

      // Attempt to cast reportObj to a report object.
      // It can be a report object or just an id of the report object
      if ( reportObj instanceof IReport )
         report = (IReport)reportObj;
      else
         report = getReportObjectFromInfoObjectID( reportObj );

      // A missing report gives an empty title rather than null, so setReportTitle never receives
      // null from here.
      if ( report != null )
         return report.getTitle(l);
      else
         return "";
   }

   /**
    * Return if the Report is an RPTR report.
    * @returns false if no report object is found.
    */
   boolean getIsRPTR(Object reportObj) throws SDKException
   {
      IReport report = null;

      // Attempt to cast reportObj to a report object.
      // It can be a report object or just an id of the report object
      if ( reportObj instanceof IReport )
         report = (IReport)reportObj;
      else
         report = getReportObjectFromInfoObjectID( reportObj );

      if ( report != null )
         return report.isRPTR();
      else
         return false;
   }

   /**
    * Returns if the Report Object is marked as ViewingUseLOVShareSettings.
    */
   private boolean getIsViewingUseLOVShareSettings(Object reportObj) throws SDKException
   {
      IReport report = null;

      // Attempt to cast reportObj to a report object.
      // It can be a report object or just an id of the report object
      if ( reportObj instanceof IReport )
         report = (IReport)reportObj;
      else
         report = getReportObjectFromInfoObjectID( reportObj );

      if ( report != null )
         return report.isViewingUseLOVCustomSharingSettings();
      else
         return false;
   }

   /**
    * Given a ReportObjectID, prefixed CUID or Report name, return the IReport object
    */
   private IReport getReportObjectFromInfoObjectID(Object reportID) throws SDKException
   {
       IInfoObjects infoObjects;
       InternalInfoStoreFactory iStoreFactory = InternalInfoStoreFactory.getFactory();
       IInternalInfoStore infoStore = null;

       infoStore = (IInternalInfoStore)iStoreFactory.makeOCCA(m_aps, m_session);
       StringBuffer queryBuf = new StringBuffer();

       queryBuf.append("SELECT * FROM CI_INFOOBJECTS WHERE ");

       Object identifier = reportID;
       // Is the input a report id
       if (reportID instanceof String) {
           try
           {
               String sReportId = (String) reportID;
               if (sReportId.indexOf(PREFIX_CECUID) == 0)
               {
                   // it has cuid prefix
                   identifier = sReportId.substring(PREFIX_CECUID.length());
                   queryBuf.append("SI_CUID='");
               }
               else
               {
                   // A numeric string is an id; otherwise it is taken as the report name
                   Integer.parseInt((String) reportID);
                   queryBuf.append("SI_ID='");
               }
           }
           catch (NumberFormatException e )
           {
               queryBuf.append("SI_NAME='");
           }
       } else {
           // Any non-String is written as SI_ID; with assertions disabled, a non-Number still
           // reaches String.valueOf and is queried by its string form.
           assert reportID instanceof Number;
           queryBuf.append("SI_ID='");
       }

       // Every branch quotes the value, including numeric ids, so all three columns are compared
       // against a quoted literal.
       queryBuf.append(quoteLiteral(String.valueOf(identifier)));
       queryBuf.append("'");

       infoObjects = infoStore.query(queryBuf.toString());

       if ( (infoObjects != null) && (infoObjects.size() != 0) )
       {
           // Only the first match is used; a name shared by several objects gives whichever the
           // query returns first.
           IInfoObject infoObject = (IInfoObject)infoObjects.get(0);
           if ( infoObject instanceof IReport )
              return (IReport)infoObject;
           else
           {
               if (LOG.isInfoEnabled())
                   LOG.info("Query did not return an IReport: " + queryBuf);
               return null;
           }
       }
       else
       {
           if (LOG.isInfoEnabled())
               LOG.info("Query did not return any objects: " + queryBuf);
           return null;
       }
   }

   /**
    * Doubles single quotes so the value stays within a quoted query literal.
    */
   private static String quoteLiteral(String value)
   {
       StringBuffer buf = new StringBuffer(value.length());
       for (int i = 0; i < value.length(); i++)
       {
           char c = value.charAt(i);
           buf.append(c);
           // Each single quote is doubled, so O'Brien becomes O''Brien and cannot end the literal
           // early.
           if (c == '\'')
               buf.append('\'');
       }
       return buf.toString();
   }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.managedreports.IReportSourceFactory2#createReportSource(java.lang.Object, java.util.Locale, java.util.Locale)
     */
    public Object createReportSource(Object param, Locale l, Locale dataLocale) throws ReportSDKException
    {
        try
        {
            // A null param is opened as a string id
            if( param==null )
            {
                return openReportSource((String)param, l, dataLocale);
            }
            else if( param instanceof IInfoObject )
            {
                return openReportSource( ((IInfoObject)param).getID(), l, dataLocale );
            }
            else if( param instanceof Number )
            {
                int riid = ((Number)param).intValue();
                return openReportSource(riid, l, dataLocale);
            }
            else if( param instanceof String )
            {
                return openReportSource( (String)param, l, dataLocale );
            }
        }
        catch( SDKException sdke)
        {
            // we need to translate the sdke into ReportSDKException here:
            // server errors keep their mapped page server error code
            if(sdke instanceof SDKServerException)
            {
                SDKServerException sse = (SDKServerException) sdke;
               // throwReportSDKException throws, so a server error does not reach the generic code
               // below.
               ReportSDKException.throwReportSDKException("CRSDK00000836", PageServerError.GetReportSDKExceptionCode(sse.getErrorCode()), sdke.getMessage(l));

            }
            // Non-server SDK errors, and server codes with no mapping, end with the same default
            // HResult as the mapping's default case.
            ReportSDKException.throwReportSDKException("CRSDK00000837", -2147215357, sdke.getMessage(l));
        }
        // Reached only when param is of none of the handled types.
        return null;
    }

    public IReportSource createReportSourceForTransientInstance(
        String transientInstanceId) throws ReportSDKException
    {
        // The transient instance source is given the session and factory but not the engine type,
        // title or other report settings.
        CacheReportSource rptSrc = 
            CacheReportSource.newReportSourceForTransientInstance(transientInstanceId, m_session);
        rptSrc.setReportSourceFactory(this);
        return rptSrc;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.managedreports.IReportSourceFactory2#openReportSource(int, java.util.Locale, java.util.Locale)
     */
    public IReportSource openReportSource(int objID, Locale l, Locale dataLocale) throws SDKException
    {
        // The repository lookup comes first so its SDKException is thrown before any report source
        // is built; a missing report still yields a source, filled with defaults.
        IReport report = getReportObjectFromInfoObjectID(objID);

        CacheReportSource rptSrc = new CacheReportSource( objID, m_server, m_session, dataLocale);
        rptSrc.setProductLocale(l);
        rptSrc.setReportSourceFactory(this);
        rptSrc.setReportEngineType(ReportEngineType.from_int( getReportEngineType(report) ) );
        rptSrc.setIsRPTR( getIsRPTR( report ) );
        rptSrc.setReportTitle( getReportTitle(report,l) );
        // The LOV sharing flag is read from isViewingUseLOVCustomSharingSettings, and is false
        // when no report was found.
        rptSrc.setConsiderSeparateLOVRequester(getIsViewingUseLOVShareSettings( report ) );
        return rptSrc;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.managedreports.IReportSourceFactory2#openReportSource(java.lang.String, java.util.Locale, java.util.Locale)
     */
    public IReportSource openReportSource(String strID, Locale l, Locale dataLocale) throws SDKException
    {
        IReport report = getReportObjectFromInfoObjectID( strID );
        CacheReportSource rptSrc = new CacheReportSource( strID, m_server, m_session, dataLocale);
        rptSrc.setProductLocale(l);
        rptSrc.setReportSourceFactory(this);
        rptSrc.setReportEngineType(ReportEngineType.from_int( getReportEngineType(report) ) );
        rptSrc.setIsRPTR( getIsRPTR( report ) );
        rptSrc.setReportTitle( getReportTitle(report,l) );
        rptSrc.setConsiderSeparateLOVRequester(getIsViewingUseLOVShareSettings( report ) );
        return rptSrc;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.managedreports.IReportSourceFactory2#openReportSource(com.dranetor.sdk.occa.infostore.IInfoObject, java.util.Locale, java.util.Locale)
     */
    public IReportSource openReportSource(IInfoObject obj, Locale l, Locale dataLocale) throws SDKException
    {
        // delegate to the proper method:
        return openReportSource(obj.getID(), l, dataLocale);
    }
}
