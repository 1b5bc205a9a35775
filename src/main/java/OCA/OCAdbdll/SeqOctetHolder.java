/*
 * Holds a byte array as a Streamable, as with the LOB buffer that ReadLOB returns; the encoding
 * and type code come from SeqOctetHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqOctetHolder
    implements Streamable
{
    /**
     * Null after the default constructor; _read always replaces it with a new array.
     */
    public byte[] value;

    public SeqOctetHolder()
    {
    }

    public SeqOctetHolder(
        byte[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqOctetHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqOctetHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqOctetHelper.type();
    }
}
