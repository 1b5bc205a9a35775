/*
 * Boxes a DbInitializationInfo so that CORBA out and inout parameters can return one. _read
 * replaces value with a newly read struct, while _write and _type defer to
 * DbInitializationInfoHelper for the encoding and the TypeCode.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbInitializationInfoHolder
    implements Streamable
{
    public DbInitializationInfo value;

    public DbInitializationInfoHolder()
    {
    }

    public DbInitializationInfoHolder(
        DbInitializationInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbInitializationInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbInitializationInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbInitializationInfoHelper.type();
    }
}
