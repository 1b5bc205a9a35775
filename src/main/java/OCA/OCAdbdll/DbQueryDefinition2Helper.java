/*
 * Converts DbQueryDefinition2 to and from CORBA streams and Any values. write emits nParameters as
 * a long, then the parameters sequence and the parameterInputValues sequence through their
 * helpers, and read consumes them in the same order; both must stay aligned with the member list
 * built in type(). insert encodes through write and reloads the Any with the cached struct
 * TypeCode, and extract decodes only when the Any's TypeCode is equivalent to it.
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

public final class DbQueryDefinition2Helper
{
    /**
     * Built lazily by type() and reused afterwards.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbQueryDefinition2 val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbQueryDefinition2 extract(
        Any any)
    {
        // A mismatched TypeCode raises BAD_OPERATION instead of misreading the bytes.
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
            members[0] = new StructMember("nParameters", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("parameters", SeqDbParameterInfosHelper.type(), null);
            members[2] = new StructMember("parameterInputValues", SeqDbValuesHelper.type(), null);
            // id() supplies the repository id that names this struct inside the TypeCode.
            typeCode_ = orb.create_struct_tc(id(), "DbQueryDefinition2", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbQueryDefinition2:1.0";
    }

    public static DbQueryDefinition2 read(
        InputStream in)
    {
        DbQueryDefinition2 _ob_v = new DbQueryDefinition2();
        _ob_v.nParameters = in.read_long();
        _ob_v.parameters = SeqDbParameterInfosHelper.read(in);
        _ob_v.parameterInputValues = SeqDbValuesHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbQueryDefinition2 val)
    {
        out.write_long(val.nParameters);
        SeqDbParameterInfosHelper.write(out, val.parameters);
        SeqDbValuesHelper.write(out, val.parameterInputValues);
    }
}
