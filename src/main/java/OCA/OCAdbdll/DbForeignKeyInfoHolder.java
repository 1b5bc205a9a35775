/*
 * Boxes a DbForeignKeyInfo for CORBA out and inout parameters. _read swaps in a newly read struct,
 * while _write and _type defer to DbForeignKeyInfoHelper for the wire form and TypeCode, so the
 * holder adds no encoding of its own.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbForeignKeyInfoHolder
    implements Streamable
{
    public DbForeignKeyInfo value;

    public DbForeignKeyInfoHolder()
    {
    }

    public DbForeignKeyInfoHolder(
        DbForeignKeyInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbForeignKeyInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbForeignKeyInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbForeignKeyInfoHelper.type();
    }
}
