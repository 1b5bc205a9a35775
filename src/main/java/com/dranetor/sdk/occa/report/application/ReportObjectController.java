/*
 * Reads and edits the report objects held in the sections of one report definition's areas. Each
 * method walks the definition's areas and their sections directly and skips null collections.
 * Edits change the sections' object lists in place, so the definition itself is changed.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** Places report objects in sections. */
public class ReportObjectController
{
    private final IReportDefinition m_def;

    ReportObjectController(IReportDefinition def)
    {
        m_def = def;
    }

    /** All objects of all sections of all areas. */
    public ReportObjects getAllReportObjects()
    {
        ReportObjects all = new ReportObjects();
        // A definition with no areas gives an empty list, not null.
        if (m_def.getAreas() == null)
            return all;
        for (IArea area : m_def.getAreas())
        {
            if (area.getSections() == null)
                continue;
            for (ISection section : area.getSections())
            {
                if (section.getReportObjects() != null)
                    all.addAll(section.getReportObjects());
            }
        }
        return all;
    }

    /** Puts newObject in the place of oldObject. */
    public void modify(IReportObject oldObject, IReportObject newObject) throws ReportSDKException
    {
        if (m_def.getAreas() != null)
        {
            for (IArea area : m_def.getAreas())
            {
                // An area without sections is searched as if it had an empty Sections list.
                for (ISection section : area.getSections() == null ? new Sections() : area.getSections())
                {
                    ReportObjects objects = section.getReportObjects();
                    // indexOf uses the list's equality rules. Only the first match, in area order
                    // and then section order, is replaced.
                    int i = objects == null ? -1 : objects.indexOf(oldObject);
                    if (i >= 0)
                    {
                        objects.set(i, newObject);
                        return;
                    }
                }
            }
        }
        // Reached only when no section holds oldObject, which includes a definition with no areas.
        throw new ReportSDKIllegalArgumentException("CRSDK00001162", "The report object is not in the report");
    }

    /** Inserts the object into the section at index (-1 appends). */
    public void add(IReportObject object, ISection section, int index)
    {
        // A section with no object list gets a new empty one, stored on the section before the
        // insert.
        if (section.getReportObjects() == null)
            section.setReportObjects(new ReportObjects());
        ReportObjects objects = section.getReportObjects();
        // An out-of-range index appends: with 3 objects, index -1 and index 7 both insert at
        // position 3.
        if (index < 0 || index > objects.size())
            index = objects.size();
        objects.add(index, object);
    }
}
