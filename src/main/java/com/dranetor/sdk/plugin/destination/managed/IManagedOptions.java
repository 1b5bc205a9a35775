/*
 * Declares the schedule options of a managed destination: how output is sent and where it lands,
 * the source and destination object sets, the target name, per-document overrides, and flags for
 * the instance, new objects, saved data and file extensions.
 */
package com.dranetor.sdk.plugin.destination.managed;

import com.dranetor.sdk.plugin.destination.common.IDestinationScheduleOptions;

import java.util.Set;

public interface IManagedOptions extends IDestinationScheduleOptions
{
    /**
     * ManagedOptions keeps the send option in the low four bits of its packed value, so values
     * must stay below 16.
     */
    static interface CeManagedSendOption
    {
        static final int ceCopy               = 0;
        static final int ceShortcut           = 1;
    }

    /**
     * ManagedOptions keeps destination values in bits 4 to 7 without shifting them, which is why
     * these values are 0 and 16.
     */
    static interface CeDestinationOption
    {
        static final int ceInbox        = 0;
        static final int ceFavoritesFolder = 16;
    }

    int getSendOption();

    void setSendOption(int option);

    int getDestinationOption();

    void setDestinationOption(int option);

    Set getSourceObjects();

    Set getDestinations();

    String getTargetObjectName();

    void setTargetObjectName(String objName);

    IOptionsByDocs getOptionsByDocs();

    boolean isIncludeInstance();

    void setIncludeInstance(boolean includeInstance);

    boolean isInstanceAsParent();

    void setInstanceAsParent(boolean asParent);

    boolean isCreateNewObject();

    void setCreateNewObject(boolean create);

    boolean isKeepSavedData();

    void setKeepSavedData(boolean keepSavedData);

    boolean isAddFileExtension();

    void setAddFileExtension(boolean addFileExtension);

}
