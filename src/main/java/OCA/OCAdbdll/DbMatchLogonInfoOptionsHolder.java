/*
 * Boxes a DbMatchLogonInfoOptions so that a CORBA out or inout parameter can return one. _read
 * replaces value with a newly read struct, while _write and _type defer to
 * DbMatchLogonInfoOptionsHelper for the encoding and the TypeCode.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbMatchLogonInfoOptionsHolder
    implements Streamable
{
    public DbMatchLogonInfoOptions value;

    public DbMatchLogonInfoOptionsHolder()
    {
    }

    public DbMatchLogonInfoOptionsHolder(
        DbMatchLogonInfoOptions initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbMatchLogonInfoOptionsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbMatchLogonInfoOptionsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbMatchLogonInfoOptionsHelper.type();
    }
}
