/*
 * Marshals DbParameterInfo for CORBA. write emits the eighteen members in a fixed order, mixing
 * primitives with nested DbParameterDirection, DbValueType and DbValue encodings from their own
 * helpers, and read rebuilds a new instance from that same sequence. insert and extract carry a
 * value inside an Any. type() assembles the struct TypeCode once from primitive, wide-string and
 * helper-supplied member types, then caches it.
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

public final class DbParameterInfoHelper
{
    /**
     * Null until the first type() call; calls after that reuse the assembled TypeCode.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbParameterInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reading the marshalled bytes back under type() stores both the value and its TypeCode in
        // the Any.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbParameterInfo extract(
        Any any)
    {
        // Refuses any non-equivalent type with BAD_OPERATION before reading.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The array holds one entry per field, at indexes 0 to 17, and its order has to match
            // read and write exactly.
            StructMember[] members = new StructMember[18];
            members[0] = new StructMember("cacheHandle", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("name", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("description", orb.create_wstring_tc(0), null);
            // Nested member types are taken from their own helpers' type() rather than built here.
            members[3] = new StructMember("paramDirection", DbParameterDirectionHelper.type(), null);
            members[4] = new StructMember("dataType", DbValueTypeHelper.type(), null);
            members[5] = new StructMember("length", orb.get_primitive_tc(TCKind.tk_long), null);
            members[6] = new StructMember("attributes", orb.get_primitive_tc(TCKind.tk_long), null);
            members[7] = new StructMember("precision", orb.get_primitive_tc(TCKind.tk_long), null);
            members[8] = new StructMember("nullable", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[9] = new StructMember("isMultiValued", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[10] = new StructMember("isRange", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[11] = new StructMember("defaultValue", DbValueHelper.type(), null);
            members[12] = new StructMember("hasDefaultValue", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[13] = new StructMember("isDiscrete", orb.get_primitive_tc(TCKind.tk_boolean), null);
            // tk_short matches the Java short field and the write_short and read_short calls
            // below.
            members[14] = new StructMember("nDecimalPlaces", orb.get_primitive_tc(TCKind.tk_short), null);
            members[15] = new StructMember("isEditable", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[16] = new StructMember("isHidden", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[17] = new StructMember("isOptional", orb.get_primitive_tc(TCKind.tk_boolean), null);
            typeCode_ = orb.create_struct_tc(id(), "DbParameterInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbParameterInfo:1.0";
    }

    public static DbParameterInfo read(
        InputStream in)
    {
        DbParameterInfo _ob_v = new DbParameterInfo();
        // Each read mirrors a write in the same position. Adding a field to one list but not the
        // other would misalign every value after it.
        _ob_v.cacheHandle = in.read_long();
        _ob_v.name = in.read_wstring();
        _ob_v.description = in.read_wstring();
        // Direction is read as an unsigned long and mapped back to a constant, so a number such as
        // 6 here raises BAD_PARAM.
        _ob_v.paramDirection = DbParameterDirectionHelper.read(in);
        _ob_v.dataType = DbValueTypeHelper.read(in);
        _ob_v.length = in.read_long();
        _ob_v.attributes = in.read_long();
        _ob_v.precision = in.read_long();
        _ob_v.nullable = in.read_boolean();
        _ob_v.isMultiValued = in.read_boolean();
        _ob_v.isRange = in.read_boolean();
        // defaultValue is read whatever hasDefaultValue turns out to be, since the flag comes
        // later in the stream.
        _ob_v.defaultValue = DbValueHelper.read(in);
        _ob_v.hasDefaultValue = in.read_boolean();
        _ob_v.isDiscrete = in.read_boolean();
        _ob_v.nDecimalPlaces = in.read_short();
        _ob_v.isEditable = in.read_boolean();
        _ob_v.isHidden = in.read_boolean();
        _ob_v.isOptional = in.read_boolean();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbParameterInfo val)
    {
        // Writes follow the members array order, from cacheHandle at index 0 to isOptional at
        // index 17.
        out.write_long(val.cacheHandle);
        out.write_wstring(val.name);
        out.write_wstring(val.description);
        DbParameterDirectionHelper.write(out, val.paramDirection);
        DbValueTypeHelper.write(out, val.dataType);
        out.write_long(val.length);
        out.write_long(val.attributes);
        out.write_long(val.precision);
        out.write_boolean(val.nullable);
        out.write_boolean(val.isMultiValued);
        out.write_boolean(val.isRange);
        DbValueHelper.write(out, val.defaultValue);
        out.write_boolean(val.hasDefaultValue);
        out.write_boolean(val.isDiscrete);
        out.write_short(val.nDecimalPlaces);
        out.write_boolean(val.isEditable);
        out.write_boolean(val.isHidden);
        out.write_boolean(val.isOptional);
    }
}
