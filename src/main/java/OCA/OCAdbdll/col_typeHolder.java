/*
 * Holds one col_type in a mutable field so it can serve as an out or inout argument, delegating
 * stream reads, writes and its TypeCode to col_typeHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class col_typeHolder
    implements Streamable
{
    public col_type value;

    public col_typeHolder()
    {
    }

    public col_typeHolder(
        col_type initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces the held reference with the constant decoded from the stream.
        value = col_typeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        col_typeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return col_typeHelper.type();
    }
}
