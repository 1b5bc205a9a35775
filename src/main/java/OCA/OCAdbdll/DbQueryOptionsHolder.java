/*
 * Streamable wrapper giving a DbQueryOptions a mutable slot, with decoding, encoding and the
 * TypeCode all supplied by DbQueryOptionsHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbQueryOptionsHolder
    implements Streamable
{
    /**
     * Public, so callers can read the result after _read or set it before _write.
     */
    public DbQueryOptions value;

    public DbQueryOptionsHolder()
    {
    }

    public DbQueryOptionsHolder(
        DbQueryOptions initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Overwrites value with a newly built object on every read.
        value = DbQueryOptionsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbQueryOptionsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbQueryOptionsHelper.type();
    }
}
