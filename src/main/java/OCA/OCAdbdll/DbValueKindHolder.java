/*
 * Holder giving a DbValueKind a mutable Streamable slot for CORBA out and inout parameters. The
 * encoding, a single unsigned-long ordinal, lives in DbValueKindHelper, which every method here
 * calls.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbValueKindHolder
    implements Streamable
{
    /**
     * Holds a shared DbValueKind constant after _read, or null if never set.
     */
    public DbValueKind value;

    public DbValueKindHolder()
    {
    }

    public DbValueKindHolder(
        DbValueKind initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbValueKindHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbValueKindHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbValueKindHelper.type();
    }
}
