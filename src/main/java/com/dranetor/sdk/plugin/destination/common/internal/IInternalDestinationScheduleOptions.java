/*
 * Gives access to a destination's flat output collection, its output grouped by source document,
 * and the flag for adding file extensions.
 */
package com.dranetor.sdk.plugin.destination.common.internal;

import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputPerDoc;

import java.util.Collection;

public interface IInternalDestinationScheduleOptions<P, E extends IDestinationOutputPerDoc<P>>
{
    Collection<P> getDestinationOutput();

    IDestinationOutputByDocs<P, E> getDestinationOutputByDocs();

    boolean isAddFileExtension();

    void setAddFileExtension(boolean addFileExtension);

}
