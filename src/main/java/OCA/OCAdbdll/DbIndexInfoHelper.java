/*
 * Marshals DbIndexInfo structs for CORBA. write sends the handle, the wide-string name, the field
 * count, the wide-string field names and two booleans, and read rebuilds a new instance from the
 * same sequence. insert and extract route these through an Any, and use the lazily built struct
 * TypeCode from type() to label and check its contents.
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

public final class DbIndexInfoHelper
{
    /**
     * Null until type() first runs, then reused by each call after that.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbIndexInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Writing first and then reading back under type() leaves the Any holding both the value
        // and its TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbIndexInfo extract(
        Any any)
    {
        // Only an equivalent TypeCode is accepted; anything else raises BAD_OPERATION and nothing
        // is read.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[6];
            members[0] = new StructMember("indexHandle", orb.get_primitive_tc(TCKind.tk_long), null);
            // create_wstring_tc(0) describes an unbounded wide string, matching read_wstring and
            // write_wstring below.
            members[1] = new StructMember("indexName", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("nFields", orb.get_primitive_tc(TCKind.tk_long), null);
            members[3] = new StructMember("fieldNames", orb.create_wstring_tc(0), null);
            members[4] = new StructMember("isUnique", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[5] = new StructMember("isAscending", orb.get_primitive_tc(TCKind.tk_boolean), null);
            typeCode_ = orb.create_struct_tc(id(), "DbIndexInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbIndexInfo:1.0";
    }

    public static DbIndexInfo read(
        InputStream in)
    {
        DbIndexInfo _ob_v = new DbIndexInfo();
        // The field order here, in write and in the members array must agree. Swapping nFields and
        // indexName, for example, would misread everything that follows.
        _ob_v.indexHandle = in.read_long();
        _ob_v.indexName = in.read_wstring();
        _ob_v.nFields = in.read_long();
        _ob_v.fieldNames = in.read_wstring();
        _ob_v.isUnique = in.read_boolean();
        _ob_v.isAscending = in.read_boolean();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbIndexInfo val)
    {
        out.write_long(val.indexHandle);
        out.write_wstring(val.indexName);
        out.write_long(val.nFields);
        out.write_wstring(val.fieldNames);
        out.write_boolean(val.isUnique);
        out.write_boolean(val.isAscending);
    }
}
