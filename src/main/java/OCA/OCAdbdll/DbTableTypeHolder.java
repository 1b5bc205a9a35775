/*
 * Holder that lets a DbTableType enum value be passed as a CORBA Streamable out or inout
 * parameter. Every operation is delegated to DbTableTypeHelper, which encodes the value as its
 * ordinal.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbTableTypeHolder
    implements Streamable
{
    /**
     * After _read this is one of the shared DbTableType constants, so == comparisons against them
     * work.
     */
    public DbTableType value;

    public DbTableTypeHolder()
    {
    }

    public DbTableTypeHolder(
        DbTableType initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbTableTypeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbTableTypeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbTableTypeHelper.type();
    }
}
