/*
 * Streamable holder for a two-dimensional datum_value array, the row data that DbReadNRecords
 * returns; all encoding is left to SeqRowDataHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqRowDataHolder
    implements Streamable
{
    /**
     * Each inner array is one row, and rows need not have the same length.
     */
    public datum_value[][] value;

    public SeqRowDataHolder()
    {
    }

    public SeqRowDataHolder(
        datum_value[][] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqRowDataHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqRowDataHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqRowDataHelper.type();
    }
}
