/*
 * Returns five lists under GetRightsByPluginExResultTag: metaplugin rights and limits, per-plugin
 * rights and limits, and program ids without rights. write emits them in a fixed order and read
 * reads them back in exactly that order. The lists are untyped, so nothing here checks their
 * element types; the five-argument constructor simply stores the given references.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetRightsByPluginExResult implements SerializableCommand
{
    public GetRightsByPluginExResult ()
    {
    }
    /**
     * Parameter order matches field and stream order, which makes it easy to keep all three in
     * step when a list is added or moved.
     */
    public GetRightsByPluginExResult (List i_metapluginRights, List i_metapluginLimits, List i_rightsByPlugin, List i_limitsByPlugin, List i_progIdsWithoutRights)
    {
        metapluginRights = i_metapluginRights;
        metapluginLimits = i_metapluginLimits;
        rightsByPlugin = i_rightsByPlugin;
        limitsByPlugin = i_limitsByPlugin;
        progIdsWithoutRights = i_progIdsWithoutRights;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetRightsByPluginExResultTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        // Stream order is metapluginRights, metapluginLimits, rightsByPlugin, limitsByPlugin,
        // progIdsWithoutRights. read must use the same sequence; for example, dropping the second
        // writeList would shift every later list one field earlier on the receiving side.
        s.writeList (metapluginRights);
        s.writeList (metapluginLimits);
        s.writeList (rightsByPlugin);
        s.writeList (limitsByPlugin);
        s.writeList (progIdsWithoutRights);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Each readList fills the field at the same position as the matching writeList, so the
        // third list read becomes rightsByPlugin.
        metapluginRights = ds.readList ();
        metapluginLimits = ds.readList ();
        rightsByPlugin = ds.readList ();
        limitsByPlugin = ds.readList ();
        progIdsWithoutRights = ds.readList ();
    }
    public List metapluginRights;
    public List metapluginLimits;
    public List rightsByPlugin;
    public List limitsByPlugin;
    /**
     * Like the other four fields, this is null after the no-argument constructor until read or the
     * full constructor assigns it.
     */
    public List progIdsWithoutRights;
}
