/*
 * Streamable holder for a single row of datum_value entries; stream and type calls go to
 * SeqRowValuesHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqRowValuesHolder
    implements Streamable
{
    public datum_value[] value;

    public SeqRowValuesHolder()
    {
    }

    public SeqRowValuesHolder(
        datum_value[] initial)
    {
        // Keeps the given array reference; the holder does not copy it.
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Each read replaces the reference with the new array from the helper.
        value = SeqRowValuesHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqRowValuesHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqRowValuesHelper.type();
    }
}
