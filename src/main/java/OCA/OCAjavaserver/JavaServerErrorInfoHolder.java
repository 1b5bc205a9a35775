/*
 * Wraps one JavaServerErrorInfo tree as a Streamable for out and inout arguments, delegating
 * encoding, decoding and the TypeCode to JavaServerErrorInfoHelper.
 */
package OCA.OCAjavaserver;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class JavaServerErrorInfoHolder
    implements Streamable
{
    public JavaServerErrorInfo value;

    public JavaServerErrorInfoHolder()
    {
    }

    public JavaServerErrorInfoHolder(
        JavaServerErrorInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Decodes the whole tree, children included, and replaces any previously held value.
        value = JavaServerErrorInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        JavaServerErrorInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return JavaServerErrorInfoHelper.type();
    }
}
