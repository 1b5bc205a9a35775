/*
 * A list-style interface for a publication's dynamic recipients: values are added, read, replaced
 * and removed by index or value, and size gives their count.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import java.util.Collection;

/**
 * The dynamic recipients of a publication.
 */
public interface IPublicationDynamicRecipients
{
   void add( Object objValue );
   Object get(int index);
   boolean remove(Object objValue);
   Object remove(int index) throws SDKException;
   void set(int index, Object objValue) throws SDKException;
   void removeAll(Collection collectionVal) throws SDKException;
   void clear() throws SDKException;
   int size();
}
