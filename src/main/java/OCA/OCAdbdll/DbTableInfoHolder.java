/*
 * Wraps one DbTableInfo as a CORBA Streamable so it can travel as an out or inout argument.
 * Reading, writing and type lookup are all handed to DbTableInfoHelper, so the holder adds no
 * encoding of its own.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbTableInfoHolder
    implements Streamable
{
    /**
     * Null until the one-argument constructor or _read sets it; _write passes whatever it holds
     * straight to the helper.
     */
    public DbTableInfo value;

    public DbTableInfoHolder()
    {
    }

    public DbTableInfoHolder(
        DbTableInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbTableInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbTableInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbTableInfoHelper.type();
    }
}
