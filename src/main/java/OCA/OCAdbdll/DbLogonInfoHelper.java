/*
 * Marshals DbLogonInfo for CORBA. write sends logonProperties as a wide string followed by
 * binaryData through SeqOctetHelper, and read takes them back in that order. insert and extract
 * use these with an Any, checked against the struct TypeCode that type() caches.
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

public final class DbLogonInfoHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbLogonInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reading the written bytes back under type() leaves the Any holding both the value and
        // its TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbLogonInfo extract(
        Any any)
    {
        // Any other type raises BAD_OPERATION before anything is read.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[2];
            members[0] = new StructMember("logonProperties", orb.create_wstring_tc(0), null);
            // The byte array's TypeCode comes from SeqOctetHelper, the same helper that read and
            // write use for it.
            members[1] = new StructMember("binaryData", SeqOctetHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "DbLogonInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbLogonInfo:1.0";
    }

    public static DbLogonInfo read(
        InputStream in)
    {
        DbLogonInfo _ob_v = new DbLogonInfo();
        // Must stay in step with write, where the string comes first.
        _ob_v.logonProperties = in.read_wstring();
        _ob_v.binaryData = SeqOctetHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbLogonInfo val)
    {
        out.write_wstring(val.logonProperties);
        SeqOctetHelper.write(out, val.binaryData);
    }
}
