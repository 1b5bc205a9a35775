/*
 * Serializes datum_value as a CORBA union discriminated by col_type and builds the union TypeCode
 * that describes it. On the wire the discriminator comes first as an unsigned long, followed only
 * by the active branch. That branch is a boolean, short, long or double for primitive kinds, a
 * datetime_value struct for date, time and datetime, a wide string for text and p_memo, and an
 * octet sequence through SeqOctetHelper for blob. read and write dispatch on the discriminator
 * code over the same case list, so a branch's encoding must be changed in both methods and in
 * type() together.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.UnionMember;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class datum_valueHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        datum_value val)
    {
        // Round-trips the value through a scratch stream obtained from the Any, then loads the Any
        // from those bytes tagged with the union TypeCode.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static datum_value extract(
        Any any)
    {
        // Only an Any whose TypeCode is equivalent to the union's is decoded; any other raises
        // BAD_OPERATION without reading.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // Cached after the first call. Each of the twelve members pairs a label Any holding one
        // col_type constant with that branch's TypeCode, in code order.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            UnionMember[] members = new UnionMember[12];
            Any label0 = orb.create_any();
            col_typeHelper.insert(label0, col_type.ct_null);
            members[0] = new UnionMember("_null", label0, orb.get_primitive_tc(TCKind.tk_boolean), null);
            Any label1 = orb.create_any();
            col_typeHelper.insert(label1, col_type.ct_short);
            members[1] = new UnionMember("s16", label1, orb.get_primitive_tc(TCKind.tk_short), null);
            Any label2 = orb.create_any();
            col_typeHelper.insert(label2, col_type.ct_long);
            members[2] = new UnionMember("s32", label2, orb.get_primitive_tc(TCKind.tk_long), null);
            Any label3 = orb.create_any();
            col_typeHelper.insert(label3, col_type.ct_double);
            members[3] = new UnionMember("number", label3, orb.get_primitive_tc(TCKind.tk_double), null);
            Any label4 = orb.create_any();
            col_typeHelper.insert(label4, col_type.ct_currency);
            members[4] = new UnionMember("currency", label4, orb.get_primitive_tc(TCKind.tk_double), null);
            Any label5 = orb.create_any();
            col_typeHelper.insert(label5, col_type.ct_boolean);
            members[5] = new UnionMember("bool", label5, orb.get_primitive_tc(TCKind.tk_boolean), null);
            Any label6 = orb.create_any();
            col_typeHelper.insert(label6, col_type.ct_date);
            members[6] = new UnionMember("date", label6, datetime_valueHelper.type(), null);
            Any label7 = orb.create_any();
            col_typeHelper.insert(label7, col_type.ct_time);
            members[7] = new UnionMember("time", label7, datetime_valueHelper.type(), null);
            Any label8 = orb.create_any();
            col_typeHelper.insert(label8, col_type.ct_datetime);
            members[8] = new UnionMember("datetime", label8, datetime_valueHelper.type(), null);
            Any label9 = orb.create_any();
            col_typeHelper.insert(label9, col_type.ct_string);
            // A bound of 0 means an unbounded wide string, so text and p_memo accept any length.
            members[9] = new UnionMember("text", label9, orb.create_wstring_tc(0), null);
            Any label10 = orb.create_any();
            col_typeHelper.insert(label10, col_type.ct_memo);
            members[10] = new UnionMember("p_memo", label10, orb.create_wstring_tc(0), null);
            Any label11 = orb.create_any();
            col_typeHelper.insert(label11, col_type.ct_blob);
            members[11] = new UnionMember("blob", label11, SeqOctetHelper.type(), null);
            // The discriminator TypeCode is the col_type enum, so the labels above must be
            // inserted with col_typeHelper to match it.
            typeCode_ = orb.create_union_tc(id(), "datum_value", col_typeHelper.type(), members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/datum_value:1.0";
    }

    public static datum_value read(
        InputStream in)
    {
        // Starts empty; the matching setter in the switch below sets both the discriminator and
        // the value.
        datum_value _ob_v = new datum_value();
        // The discriminator must be consumed before the branch, e.g. a stream holding code 2 and
        // then 42 yields a union whose s32() returns 42.
        col_type _ob_d = col_typeHelper.read(in);
        switch (_ob_d.value()) {
            case col_type._ct_null : {
                boolean _ob_m;
                _ob_m = in.read_boolean();
                _ob_v._null(_ob_m);
                break;
            }
            case col_type._ct_short : {
                short _ob_m;
                _ob_m = in.read_short();
                _ob_v.s16(_ob_m);
                break;
            }
            case col_type._ct_long : {
                int _ob_m;
                _ob_m = in.read_long();
                _ob_v.s32(_ob_m);
                break;
            }
            case col_type._ct_double : {
                double _ob_m;
                _ob_m = in.read_double();
                _ob_v.number(_ob_m);
                break;
            }
            // Uses the same double encoding as ct_double; only the discriminator read above keeps
            // the two apart.
            case col_type._ct_currency : {
                double _ob_m;
                _ob_m = in.read_double();
                _ob_v.currency(_ob_m);
                break;
            }
            case col_type._ct_boolean : {
                boolean _ob_m;
                _ob_m = in.read_boolean();
                _ob_v.bool(_ob_m);
                break;
            }
            // Date, time and datetime share the datetime_value struct layout, and the
            // discriminator alone decides which setter stores it.
            case col_type._ct_date : {
                datetime_value _ob_m;
                _ob_m = datetime_valueHelper.read(in);
                _ob_v.date(_ob_m);
                break;
            }
            case col_type._ct_time : {
                datetime_value _ob_m;
                _ob_m = datetime_valueHelper.read(in);
                _ob_v.time(_ob_m);
                break;
            }
            case col_type._ct_datetime : {
                datetime_value _ob_m;
                _ob_m = datetime_valueHelper.read(in);
                _ob_v.datetime(_ob_m);
                break;
            }
            case col_type._ct_string : {
                String _ob_m;
                _ob_m = in.read_wstring();
                _ob_v.text(_ob_m);
                break;
            }
            case col_type._ct_memo : {
                String _ob_m;
                _ob_m = in.read_wstring();
                _ob_v.p_memo(_ob_m);
                break;
            }
            case col_type._ct_blob : {
                byte[] _ob_m;
                _ob_m = SeqOctetHelper.read(in);
                _ob_v.blob(_ob_m);
                break;
            }
            default :
                throw new BAD_OPERATION();
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        datum_value val)
    {
        // Writes the discriminator first so a reader can pick the branch before decoding it. The
        // union must already have a branch set.
        col_typeHelper.write(out, val.discriminator());
        switch (val.discriminator().value()) {
            case col_type._ct_null :
                // Each getter rechecks the discriminator, so the value written always matches the
                // code just written, e.g. code 5 followed by the boolean from bool().
                out.write_boolean(val._null());
                break;
            case col_type._ct_short :
                out.write_short(val.s16());
                break;
            case col_type._ct_long :
                out.write_long(val.s32());
                break;
            case col_type._ct_double :
                out.write_double(val.number());
                break;
            case col_type._ct_currency :
                out.write_double(val.currency());
                break;
            case col_type._ct_boolean :
                out.write_boolean(val.bool());
                break;
            case col_type._ct_date :
                datetime_valueHelper.write(out, val.date());
                break;
            case col_type._ct_time :
                datetime_valueHelper.write(out, val.time());
                break;
            case col_type._ct_datetime :
                datetime_valueHelper.write(out, val.datetime());
                break;
            case col_type._ct_string :
                // text and p_memo both go out as wide strings; as with the doubles, the code
                // written before them tells them apart.
                out.write_wstring(val.text());
                break;
            case col_type._ct_memo :
                out.write_wstring(val.p_memo());
                break;
            case col_type._ct_blob :
                // Delegates the octet sequence encoding to SeqOctetHelper, matching the read
                // branch.
                SeqOctetHelper.write(out, val.blob());
                break;
            default :
                throw new BAD_OPERATION();
        }
    }
}
