/*
 * Contract of a stored role: its ID, description ID and localized description, plus rights added
 * as ints or plugin right IDs and read back.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRightID;
import java.util.Iterator;
import java.util.Locale;

public interface IPersistRole
{
    int getID();
    String getDescriptionID();
    void addRights(int[] rights);
    void addPluginRights(IRightID[] rights);
    String getDescription(Locale locale);
    Iterator iterateRights();
    int size();
    IRightID[] toArray();
}
