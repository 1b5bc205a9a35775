/*
 * Holder that lets a DbFieldKind be used as an out or inout parameter; it stores one constant and
 * passes streaming and TypeCode lookup to DbFieldKindHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbFieldKindHolder
    implements Streamable
{
    public DbFieldKind value;

    public DbFieldKindHolder()
    {
    }

    public DbFieldKindHolder(
        DbFieldKind initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Stores the shared constant that from_int returns, not a new instance.
        value = DbFieldKindHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbFieldKindHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbFieldKindHelper.type();
    }
}
