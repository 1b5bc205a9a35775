/*
 * Marshals DbValue. The int handle is written directly, the two enum fields go through their own
 * helpers, and the payload goes out as a self-describing Any. type() nests the TypeCodes of
 * DbValueKind and DbValueType inside the struct TypeCode, so its first call also builds and caches
 * those helpers' TypeCodes. read and write share one fixed field order.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class DbValueHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbValue val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbValue extract(
        Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[4];
            members[0] = new StructMember("cacheHandle", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("valueKind", DbValueKindHelper.type(), null);
            members[2] = new StructMember("dataType", DbValueTypeHelper.type(), null);
            // tk_any means this member carries its own TypeCode on the wire, so the payload's type
            // is set per value rather than by this struct.
            members[3] = new StructMember("value", orb.get_primitive_tc(TCKind.tk_any), null);
            typeCode_ = orb.create_struct_tc(id(), "DbValue", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbValue:1.0";
    }

    public static DbValue read(
        InputStream in)
    {
        DbValue _ob_v = new DbValue();
        _ob_v.cacheHandle = in.read_long();
        // Each enum helper reads an ordinal and maps it to a shared constant; a value past the
        // enum's range stops the read with BAD_PARAM.
        _ob_v.valueKind = DbValueKindHelper.read(in);
        _ob_v.dataType = DbValueTypeHelper.read(in);
        _ob_v.value = in.read_any();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbValue val)
    {
        out.write_long(val.cacheHandle);
        DbValueKindHelper.write(out, val.valueKind);
        DbValueTypeHelper.write(out, val.dataType);
        // The Any is written with its TypeCode and contents, so the receiver can decode it without
        // knowing the payload type in advance.
        out.write_any(val.value);
    }
}
