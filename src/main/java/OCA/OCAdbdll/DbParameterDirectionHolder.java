/*
 * Boxes a DbParameterDirection so that a CORBA out or inout parameter can return one. _read
 * replaces value with the constant read from the stream, while _write and _type defer to
 * DbParameterDirectionHelper for the wire number and the enum TypeCode.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbParameterDirectionHolder
    implements Streamable
{
    public DbParameterDirection value;

    public DbParameterDirectionHolder()
    {
    }

    public DbParameterDirectionHolder(
        DbParameterDirection initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbParameterDirectionHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbParameterDirectionHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbParameterDirectionHelper.type();
    }
}
