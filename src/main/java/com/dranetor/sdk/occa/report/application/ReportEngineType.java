package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** The engine that processes a report, in the order of the codes reports carry: jrc (0), crpe (1, the page server's). */
public enum ReportEngineType
{
    jrc,
    crpe;

    public int value()
    {
        // The code is the position of the constant, so reordering the constants changes every
        // code.
        return ordinal();
    }

    public static ReportEngineType from_int(int i)
    {
        // Codes outside 0..1 throw ArrayIndexOutOfBoundsException.
        return values()[i];
    }
}
