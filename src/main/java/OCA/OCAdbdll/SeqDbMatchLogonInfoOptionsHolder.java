/*
 * Holds a DbMatchLogonInfoOptions array as a Streamable for parameter passing, and leaves the
 * stream layout and type code to SeqDbMatchLogonInfoOptionsHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqDbMatchLogonInfoOptionsHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor, so calling _write on a fresh holder throws
     * NullPointerException in the helper's write when it takes the length.
     */
    public DbMatchLogonInfoOptions[] value;

    public SeqDbMatchLogonInfoOptionsHolder()
    {
    }

    public SeqDbMatchLogonInfoOptionsHolder(
        DbMatchLogonInfoOptions[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqDbMatchLogonInfoOptionsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqDbMatchLogonInfoOptionsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqDbMatchLogonInfoOptionsHelper.type();
    }
}
