/*
 * Wraps one datetime_value reference so it can be passed as an out or inout argument, with stream
 * handling and TypeCode taken from datetime_valueHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class datetime_valueHolder
    implements Streamable
{
    public datetime_value value;

    public datetime_valueHolder()
    {
    }

    public datetime_valueHolder(
        datetime_value initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = datetime_valueHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // The helper reads every field of value, so value must be set before this is called.
        datetime_valueHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return datetime_valueHelper.type();
    }
}
