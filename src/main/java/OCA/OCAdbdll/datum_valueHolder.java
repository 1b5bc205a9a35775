/*
 * Wraps one datum_value reference as a Streamable for out and inout arguments, delegating reading,
 * writing and its TypeCode to datum_valueHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class datum_valueHolder
    implements Streamable
{
    public datum_value value;

    public datum_valueHolder()
    {
    }

    public datum_valueHolder(
        datum_value initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a new union decoded from the stream rather than filling the existing
        // one.
        value = datum_valueHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        datum_valueHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return datum_valueHelper.type();
    }
}
