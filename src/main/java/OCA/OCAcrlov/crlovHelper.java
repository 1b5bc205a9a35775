/*
 * Moves crlov object references through streams and Any values and turns plain CORBA references
 * into crlov. read and extract both end in narrow, which either casts an object that already
 * implements crlov or, once the object confirms the crlov repository id, wraps its delegate in a
 * _crlovStub.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class crlovHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        crlov val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static crlov extract(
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
            // Interface TypeCode built on the first call and cached in typeCode_.
            typeCode_ = orb.create_interface_tc(id(), "crlov");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAcrlov/crlov:1.0";
    }

    public static crlov read(
        InputStream in)
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
        // A nil reference reads as null and is returned without narrowing.
        if (obj == null)
            return null;
        return narrow(obj);
    }

    public static void write(
        OutputStream out,
        crlov val)
    {
        out.write_Object(val);
    }

    public static crlov narrow(
        com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj != null) {
            try {
                // Objects that already implement crlov, such as an existing _crlovStub, are
                // returned as they are.
                return (crlov) obj;
            } catch (ClassCastException e) {
                // _is_a asks the object itself whether it supports this id; the new proxy then
                // shares the original delegate, so its calls reach the same target.
                if (obj._is_a(id())) {
                    _crlovStub stub = new _crlovStub();
                    stub._set_delegate(((ObjectImpl) obj)._get_delegate());
                    return stub;
                } else {
                    throw new BAD_PARAM();
                }
            }
        } else {
            return null;
        }
    }
}
