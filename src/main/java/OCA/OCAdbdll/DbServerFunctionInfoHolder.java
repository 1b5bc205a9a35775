/*
 * Mutable Streamable holder for one DbServerFunctionInfo, usable as an out or inout parameter; all
 * work is delegated to DbServerFunctionInfoHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbServerFunctionInfoHolder
    implements Streamable
{
    public DbServerFunctionInfo value;

    public DbServerFunctionInfoHolder()
    {
    }

    public DbServerFunctionInfoHolder(
        DbServerFunctionInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a newly decoded instance rather than filling in the existing one.
        value = DbServerFunctionInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbServerFunctionInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbServerFunctionInfoHelper.type();
    }
}
