/*
 * Keyed list of per-document options, added, found and removed by document ID.
 */
package com.dranetor.sdk.plugin.destination.managed;

import com.dranetor.sdk.properties.ISDKList;

public interface IOptionsByDocs
    extends ISDKList<IOptionsPerDoc>
{
    IOptionsPerDoc addDoc(int docID);

    boolean removeDoc(int docID);

    IOptionsPerDoc getDoc(int docID);
}
