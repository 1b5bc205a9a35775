/*
 * Groups one source document's output entries and reports that document's ID.
 */
package com.dranetor.sdk.plugin.destination.common;

import java.util.Collection;

public interface IDestinationOutputPerDoc<E> extends Collection<E>
{
    int getSourceDocID();

}
