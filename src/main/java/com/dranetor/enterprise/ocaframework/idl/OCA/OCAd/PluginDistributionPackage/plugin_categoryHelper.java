/*
 * Converts plugin_category values to and from CORBA streams and Any containers. On the wire a
 * category is just its integer code, written as an IDL unsigned long. read maps that code back
 * through from_int. insert and extract both pass the value through a stream tagged with an enum
 * TypeCode, which type builds on first use and then caches.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class plugin_categoryHelper
{
    /**
     * Stays null until the first call to type() fills it.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        plugin_category val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static plugin_category extract(
        Any any)
    {
        // Only an Any whose TypeCode is equivalent to this enum's can be extracted; any other
        // content raises BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The order must match the integer codes in plugin_category, because an enum TypeCode
            // identifies its members by position.
            String[] members = new String[] { "Unknown", "Desktop", "Admin", "Auth", "Dest", "Meta" };
            typeCode_ = orb.create_enum_tc(id(), "plugin_category", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAd/PluginDistributionPackage/plugin_category:3.0";
    }

    public static plugin_category read(
        InputStream in)
    {
        // A code on the stream of 6 or more surfaces here as BAD_PARAM from from_int.
        return plugin_category.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        plugin_category val)
    {
        out.write_ulong(val.value());
    }
}
