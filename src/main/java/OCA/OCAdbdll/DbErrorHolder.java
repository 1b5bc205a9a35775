/*
 * Keeps a DbError in a mutable Streamable holder so it can serve as an out or inout parameter;
 * reading, writing and type lookup all go through DbErrorHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbErrorHolder
    implements Streamable
{
    /**
     * Null until the constructor or _read sets it; _write passes it straight to the helper.
     */
    public DbError value;

    public DbErrorHolder()
    {
    }

    public DbErrorHolder(
        DbError initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbErrorHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbErrorHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbErrorHelper.type();
    }
}
