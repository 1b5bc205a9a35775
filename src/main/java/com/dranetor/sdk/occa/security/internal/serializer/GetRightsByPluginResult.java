/*
 * Returns five lists under GetRightsByPluginResultTag with the same layout as
 * GetRightsByPluginExResult: metaplugin rights and limits, per-plugin rights and limits, and
 * program ids without rights. write sends them in declaration order and read takes them back in
 * that order, so the two methods must always list the fields identically.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetRightsByPluginResult implements SerializableCommand
{
    public GetRightsByPluginResult ()
    {
    }
    public GetRightsByPluginResult (List i_metapluginRights, List i_metapluginLimits, List i_rightsByPlugin, List i_limitsByPlugin, List i_progIdsWithoutRights)
    {
        metapluginRights = i_metapluginRights;
        metapluginLimits = i_metapluginLimits;
        rightsByPlugin = i_rightsByPlugin;
        limitsByPlugin = i_limitsByPlugin;
        progIdsWithoutRights = i_progIdsWithoutRights;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetRightsByPluginResultTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        // The order of these five writes defines the wire layout that read depends on; inserting a
        // list in one method only would misassign every list after it.
        s.writeList (metapluginRights);
        s.writeList (metapluginLimits);
        s.writeList (rightsByPlugin);
        s.writeList (limitsByPlugin);
        s.writeList (progIdsWithoutRights);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Mirrors write one to one, so the fifth list read becomes progIdsWithoutRights.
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
     * Null until read or the five-argument constructor sets it.
     */
    public List progIdsWithoutRights;
}
