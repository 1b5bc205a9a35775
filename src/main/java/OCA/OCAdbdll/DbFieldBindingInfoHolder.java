/*
 * Streamable holder for DbFieldBindingInfo, used for out and inout parameters; _read, _write and
 * _type go through DbFieldBindingInfoHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbFieldBindingInfoHolder
    implements Streamable
{
    public DbFieldBindingInfo value;

    public DbFieldBindingInfoHolder()
    {
    }

    public DbFieldBindingInfoHolder(
        DbFieldBindingInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Overwrites the current value with a new struct decoded from the stream.
        value = DbFieldBindingInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbFieldBindingInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbFieldBindingInfoHelper.type();
    }
}
