/*
 * Holds a DbErrorInfo for use as an out or inout parameter and sends streaming and TypeCode lookup
 * to DbErrorInfoHelper, so a whole error tree is read or written in one call.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbErrorInfoHolder
    implements Streamable
{
    /**
     * _read replaces this with a freshly decoded struct.
     */
    public DbErrorInfo value;

    public DbErrorInfoHolder()
    {
    }

    public DbErrorInfoHolder(
        DbErrorInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbErrorInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbErrorInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbErrorInfoHelper.type();
    }
}
