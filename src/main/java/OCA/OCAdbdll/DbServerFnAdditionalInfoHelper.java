/*
 * Converts DbServerFnAdditionalInfo to and from CORBA streams and Any values. write emits infoKind
 * and nTypeMappings as longs, then typeMapping through DBTypeMappingInfoHelper, then reserved as a
 * long; read consumes the same four fields in that order. Because the nested struct sits between
 * the ints, reordering either method shifts every following field. insert and extract reuse these
 * methods inside an Any, and type() builds and caches the matching struct TypeCode.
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

public final class DbServerFnAdditionalInfoHelper
{
    /**
     * Null until type() first runs, then reused.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbServerFnAdditionalInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbServerFnAdditionalInfo extract(
        Any any)
    {
        // Only an Any whose TypeCode is equivalent to this struct's is decoded; any other raises
        // BAD_OPERATION.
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
            members[0] = new StructMember("infoKind", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("nTypeMappings", orb.get_primitive_tc(TCKind.tk_long), null);
            // Nested struct member whose TypeCode comes from DBTypeMappingInfoHelper, so building
            // this TypeCode also builds that one.
            members[2] = new StructMember("typeMapping", DBTypeMappingInfoHelper.type(), null);
            members[3] = new StructMember("reserved", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "DbServerFnAdditionalInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbServerFnAdditionalInfo:1.0";
    }

    public static DbServerFnAdditionalInfo read(
        InputStream in)
    {
        DbServerFnAdditionalInfo _ob_v = new DbServerFnAdditionalInfo();
        _ob_v.infoKind = in.read_long();
        _ob_v.nTypeMappings = in.read_long();
        _ob_v.typeMapping = DBTypeMappingInfoHelper.read(in);
        _ob_v.reserved = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbServerFnAdditionalInfo val)
    {
        out.write_long(val.infoKind);
        out.write_long(val.nTypeMappings);
        DBTypeMappingInfoHelper.write(out, val.typeMapping);
        out.write_long(val.reserved);
    }
}
