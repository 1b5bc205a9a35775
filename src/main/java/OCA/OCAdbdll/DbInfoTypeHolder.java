/*
 * Boxes a DbInfoType for CORBA out and inout parameters. _read replaces value with the constant
 * read from the stream, while _write and _type defer to DbInfoTypeHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbInfoTypeHolder
    implements Streamable
{
    public DbInfoType value;

    public DbInfoTypeHolder()
    {
    }

    public DbInfoTypeHolder(
        DbInfoType initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbInfoTypeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbInfoTypeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbInfoTypeHelper.type();
    }
}
