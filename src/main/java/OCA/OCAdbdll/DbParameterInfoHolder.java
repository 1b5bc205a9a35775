/*
 * Wraps a DbParameterInfo in a mutable box so it can be passed where a Streamable is needed. Each
 * of its read, write and type operations is handed to DbParameterInfoHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbParameterInfoHolder
    implements Streamable
{
    /**
     * _read replaces this wholesale. It stays null when the no-argument constructor is used and
     * nothing else sets it.
     */
    public DbParameterInfo value;

    public DbParameterInfoHolder()
    {
    }

    public DbParameterInfoHolder(
        DbParameterInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbParameterInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbParameterInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbParameterInfoHelper.type();
    }
}
