/*
 * Wraps one DbDLL reference for use as an out argument, reading and writing it as a CORBA object
 * reference through DbDLLHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbDLLHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor; _read also leaves it null when the stream carries a
     * null reference.
     */
    public DbDLL value;

    public DbDLLHolder()
    {
    }

    public DbDLLHolder(
        DbDLL initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbDLLHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbDLLHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbDLLHelper.type();
    }
}
