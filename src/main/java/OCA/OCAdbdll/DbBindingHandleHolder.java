/*
 * Wraps one DbBindingHandle so it can be passed as an out argument and moved through CORBA
 * streams, with every stream and TypeCode call handed to DbBindingHandleHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbBindingHandleHolder
    implements Streamable
{
    /**
     * The carried value; it stays null after the no-argument constructor until an operation or
     * _read sets it.
     */
    public DbBindingHandle value;

    public DbBindingHandleHolder()
    {
    }

    public DbBindingHandleHolder(
        DbBindingHandle initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbBindingHandleHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbBindingHandleHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbBindingHandleHelper.type();
    }
}
