/*
 * Streamable holder for a DbValueType, so the enum can be returned through a CORBA out or inout
 * argument. All work is delegated to DbValueTypeHelper, keeping this wrapper's wire format
 * identical to the helper's.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbValueTypeHolder
    implements Streamable
{
    /**
     * Set by the constructor or by _read to one of the shared DbValueType constants.
     */
    public DbValueType value;

    public DbValueTypeHolder()
    {
    }

    public DbValueTypeHolder(
        DbValueType initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbValueTypeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbValueTypeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbValueTypeHelper.type();
    }
}
