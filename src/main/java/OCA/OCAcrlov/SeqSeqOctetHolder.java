/*
 * Carries an array of byte arrays as an out or inout argument, reading and writing value through
 * SeqSeqOctetHelper and reporting the SeqSeqOctet alias TypeCode.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqSeqOctetHolder
    implements Streamable
{
    public byte[][] value;

    public SeqSeqOctetHolder()
    {
    }

    public SeqSeqOctetHolder(
        byte[][] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqSeqOctetHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqSeqOctetHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqSeqOctetHelper.type();
    }
}
