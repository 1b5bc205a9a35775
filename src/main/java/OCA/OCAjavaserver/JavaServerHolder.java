/*
 * Wraps one JavaServer reference in a mutable holder so a CORBA out or inout parameter can carry
 * it back to the caller; _read, _write and _type all hand off to JavaServerHelper, which does the
 * actual marshaling and supplies the TypeCode.
 */
package OCA.OCAjavaserver;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class JavaServerHolder
    implements Streamable
{
    public JavaServer value;

    public JavaServerHolder()
    {
    }

    public JavaServerHolder(
        JavaServer initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = JavaServerHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        JavaServerHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return JavaServerHelper.type();
    }
}
