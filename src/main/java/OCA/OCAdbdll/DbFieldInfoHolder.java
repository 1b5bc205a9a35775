/*
 * Holds a DbFieldInfo for out and inout parameters and passes all streaming and type lookup to
 * DbFieldInfoHelper, which decodes the nested table info as part of the same value.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbFieldInfoHolder
    implements Streamable
{
    public DbFieldInfo value;

    public DbFieldInfoHolder()
    {
    }

    public DbFieldInfoHolder(
        DbFieldInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbFieldInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbFieldInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbFieldInfoHelper.type();
    }
}
