/*
 * Boxes a DbLogonInfo so that a CORBA out or inout parameter can return one. _read replaces value
 * with a newly read struct, while _write and _type defer to DbLogonInfoHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbLogonInfoHolder
    implements Streamable
{
    public DbLogonInfo value;

    public DbLogonInfoHolder()
    {
    }

    public DbLogonInfoHolder(
        DbLogonInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbLogonInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbLogonInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbLogonInfoHelper.type();
    }
}
