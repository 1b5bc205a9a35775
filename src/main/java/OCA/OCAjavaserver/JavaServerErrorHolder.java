/*
 * Holds one JavaServerError in a mutable field for out and inout arguments, with stream reading,
 * writing and the TypeCode supplied by JavaServerErrorHelper.
 */
package OCA.OCAjavaserver;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class JavaServerErrorHolder
    implements Streamable
{
    public JavaServerError value;

    public JavaServerErrorHolder()
    {
    }

    public JavaServerErrorHolder(
        JavaServerError initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = JavaServerErrorHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // value must be set first, since the helper reads its code to write it.
        JavaServerErrorHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return JavaServerErrorHelper.type();
    }
}
