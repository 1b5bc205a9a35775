/*
 * Streamable holder for a string array, used for qualifier names that come back through an out
 * parameter; stream and type calls go to SeqWstringHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqWstringHolder
    implements Streamable
{
    public String[] value;

    public SeqWstringHolder()
    {
    }

    public SeqWstringHolder(
        String[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // The previous array is dropped and the newly read one is stored.
        value = SeqWstringHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqWstringHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqWstringHelper.type();
    }
}
