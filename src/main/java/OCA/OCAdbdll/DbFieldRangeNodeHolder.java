/*
 * Boxes a DbFieldRangeNode so that a CORBA out or inout parameter can hand a value back. _read
 * replaces value with a freshly read node and drops the old one, while _write and _type defer to
 * DbFieldRangeNodeHelper for the encoding and TypeCode.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbFieldRangeNodeHolder
    implements Streamable
{
    public DbFieldRangeNode value;

    public DbFieldRangeNodeHolder()
    {
    }

    public DbFieldRangeNodeHolder(
        DbFieldRangeNode initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbFieldRangeNodeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbFieldRangeNodeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbFieldRangeNodeHelper.type();
    }
}
