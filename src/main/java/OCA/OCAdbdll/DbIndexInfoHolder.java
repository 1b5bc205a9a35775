/*
 * Boxes a DbIndexInfo so that CORBA out and inout parameters can return one. _read replaces value
 * with a newly read struct, while _write and _type defer to DbIndexInfoHelper for the encoding and
 * TypeCode.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbIndexInfoHolder
    implements Streamable
{
    public DbIndexInfo value;

    public DbIndexInfoHolder()
    {
    }

    public DbIndexInfoHolder(
        DbIndexInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbIndexInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbIndexInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbIndexInfoHelper.type();
    }
}
