/*
 * Holder that carries a DbFieldInfo array through a CORBA out or inout parameter. Encoding is left
 * to SeqDbFieldInfosHelper, which writes a length prefix and then each element.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqDbFieldInfosHolder
    implements Streamable
{
    /**
     * Replaced by a newly allocated array on each _read; an empty sequence yields an array of
     * length 0.
     */
    public DbFieldInfo[] value;

    public SeqDbFieldInfosHolder()
    {
    }

    public SeqDbFieldInfosHolder(
        DbFieldInfo[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqDbFieldInfosHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqDbFieldInfosHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqDbFieldInfosHelper.type();
    }
}
