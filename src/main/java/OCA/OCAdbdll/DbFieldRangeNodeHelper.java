/*
 * Converts DbFieldRangeNode structs to and from CORBA streams and Any values. write and read
 * handle nodeKind, field and values in one fixed order, and hand the nested members to
 * DbFieldInfoHelper and SeqDbValuesHelper. insert and extract wrap that pair around an Any, and
 * type() builds the struct TypeCode they share on first use.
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

public final class DbFieldRangeNodeHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbFieldRangeNode val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reading the just-written bytes back under type() stores both the value and its TypeCode
        // in the Any, so the write has to finish before the input stream is taken.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbFieldRangeNode extract(
        Any any)
    {
        // equivalent compares structure, so an Any carrying any other type raises BAD_OPERATION
        // rather than being misread.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[3];
            members[0] = new StructMember("nodeKind", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("field", DbFieldInfoHelper.type(), null);
            members[2] = new StructMember("values", SeqDbValuesHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "DbFieldRangeNode", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbFieldRangeNode:1.0";
    }

    public static DbFieldRangeNode read(
        InputStream in)
    {
        DbFieldRangeNode _ob_v = new DbFieldRangeNode();
        _ob_v.nodeKind = in.read_long();
        _ob_v.field = DbFieldInfoHelper.read(in);
        _ob_v.values = SeqDbValuesHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbFieldRangeNode val)
    {
        out.write_long(val.nodeKind);
        DbFieldInfoHelper.write(out, val.field);
        SeqDbValuesHelper.write(out, val.values);
    }
}
