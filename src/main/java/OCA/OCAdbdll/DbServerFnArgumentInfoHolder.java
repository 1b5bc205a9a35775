/*
 * Mutable Streamable holder for one DbServerFnArgumentInfo, usable as an out or inout parameter;
 * reading, writing and the type code all go through DbServerFnArgumentInfoHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbServerFnArgumentInfoHolder
    implements Streamable
{
    public DbServerFnArgumentInfo value;

    public DbServerFnArgumentInfoHolder()
    {
    }

    public DbServerFnArgumentInfoHolder(
        DbServerFnArgumentInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a newly decoded instance rather than filling in the existing one.
        value = DbServerFnArgumentInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbServerFnArgumentInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbServerFnArgumentInfoHelper.type();
    }
}
