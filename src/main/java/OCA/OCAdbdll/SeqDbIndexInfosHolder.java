/*
 * Holds a DbIndexInfo array as a Streamable so it can carry an out value; reading, writing and the
 * type code all come from SeqDbIndexInfosHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqDbIndexInfosHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor; _read replaces the reference with a new array rather
     * than filling the old one.
     */
    public DbIndexInfo[] value;

    public SeqDbIndexInfosHolder()
    {
    }

    public SeqDbIndexInfosHolder(
        DbIndexInfo[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqDbIndexInfosHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqDbIndexInfosHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqDbIndexInfosHelper.type();
    }
}
