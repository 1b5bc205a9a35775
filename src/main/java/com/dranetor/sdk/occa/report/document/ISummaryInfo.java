/*
 * Contract for a report's descriptive metadata: author, keywords, subject, title, and whether it
 * is saved with a preview.
 */
package com.dranetor.sdk.occa.report.document;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public interface ISummaryInfo
{
    public String getAuthor();

    public void setAuthor(String value);

    /**
     * A boolean with an "Is" prefix in its getter name, which naming-based tooling must match
     * exactly.
     */
    public boolean getIsSavingWithPreview();

    public void setIsSavingWithPreview(boolean value);

    public String getKeywords();

    public void setKeywords(String value);

    public String getSubject();

    public void setSubject(String value);

    public String getTitle();

    public void setTitle(String value);

}
