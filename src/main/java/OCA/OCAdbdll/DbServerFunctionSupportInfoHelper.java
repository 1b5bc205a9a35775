/*
 * Marshals DbServerFunctionSupportInfo, the outermost record of the function description chain: it
 * holds a category, which holds a function, which holds an argument record and additional info.
 * write emits supportFlags and nCategories as 32-bit longs and then passes the category to
 * DbServerFunctionCategoryHelper; read mirrors that order. Its type() nests the category type
 * code, so the first call also calls type() down the whole chain. insert and extract wrap write
 * and read for Any values.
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

public final class DbServerFunctionSupportInfoHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbServerFunctionSupportInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbServerFunctionSupportInfo extract(
        Any any)
    {
        // An Any whose type code is not equivalent to this struct's raises BAD_OPERATION, so a
        // mismatched Any is never parsed with this layout.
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
            members[0] = new StructMember("supportFlags", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("nCategories", orb.get_primitive_tc(TCKind.tk_long), null);
            members[2] = new StructMember("categories", DbServerFunctionCategoryHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "DbServerFunctionSupportInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbServerFunctionSupportInfo:1.0";
    }

    public static DbServerFunctionSupportInfo read(
        InputStream in)
    {
        DbServerFunctionSupportInfo _ob_v = new DbServerFunctionSupportInfo();
        _ob_v.supportFlags = in.read_long();
        _ob_v.nCategories = in.read_long();
        _ob_v.categories = DbServerFunctionCategoryHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbServerFunctionSupportInfo val)
    {
        out.write_long(val.supportFlags);
        // nCategories goes out as its own field before the single category.
        out.write_long(val.nCategories);
        DbServerFunctionCategoryHelper.write(out, val.categories);
    }
}
