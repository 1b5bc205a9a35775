/*
 * Streamable holder for a DbValue array, so that operations can return values through an out
 * parameter; stream and type work is left to SeqDbValuesHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqDbValuesHolder
    implements Streamable
{
    public DbValue[] value;

    public SeqDbValuesHolder()
    {
    }

    public SeqDbValuesHolder(
        DbValue[] initial)
    {
        // Stores the given reference and does not copy it.
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Each read replaces value with a new array.
        value = SeqDbValuesHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqDbValuesHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqDbValuesHelper.type();
    }
}
