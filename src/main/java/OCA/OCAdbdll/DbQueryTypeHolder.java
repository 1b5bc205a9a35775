/*
 * Streamable box holding one DbQueryType, whose read, write and TypeCode come from
 * DbQueryTypeHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbQueryTypeHolder
    implements Streamable
{
    /**
     * Null until a constructor argument, a caller or _read sets it.
     */
    public DbQueryType value;

    public DbQueryTypeHolder()
    {
    }

    public DbQueryTypeHolder(
        DbQueryType initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Decoding yields one of the shared DbQueryType instances rather than a new object.
        value = DbQueryTypeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbQueryTypeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbQueryTypeHelper.type();
    }
}
