/*
 * Streamable holder for one DbValue, for use as a CORBA out or inout argument. The nested Any
 * payload and both enum fields are encoded by DbValueHelper, which all three methods call.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbValueHolder
    implements Streamable
{
    /**
     * Replaced by a newly decoded DbValue on every _read.
     */
    public DbValue value;

    public DbValueHolder()
    {
    }

    public DbValueHolder(
        DbValue initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbValueHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbValueHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbValueHelper.type();
    }
}
