/*
 * Extends IRequestContext with the bounds of a walk through a group tree. These are a list of
 * maximum node counts, a number of levels past a root group path, and a starting child number.
 */
package com.dranetor.sdk.occa.report.reportsource;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public interface ITotallerRequestContext extends IRequestContext
{
    /**
     * The list is a raw ArrayList, so this interface does not fix its element type.
     */
    public ArrayList getMaxNodeCounts();

    public void setMaxNodeCounts(ArrayList value);

    public int getNumberLevelsPastRoot();

    public void setNumberLevelsPastRoot(int value);

    public IGroupPath getRootGroupPath();

    public void setRootGroupPath(IGroupPath value);

    public int getStartingChildNumber();

    public void setStartingChildNumber(int value);

}
