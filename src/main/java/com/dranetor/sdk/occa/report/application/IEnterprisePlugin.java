package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** Resolves enterprise objects that a document refers to, for the report application server. */
public interface IEnterprisePlugin
{
    /**
     * Both lookups take the same data and locale and report failure as ReportSDKException.
     */
    String getBusinessViewCuid(Object data, Locale productLocale) throws ReportSDKException;

    String getObjectURI(Object data, Locale productLocale) throws ReportSDKException;
}
