/*
 * Streamable holder for a DbReadRecordOptions, delegating decoding, encoding and the TypeCode to
 * DbReadRecordOptionsHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbReadRecordOptionsHolder
    implements Streamable
{
    /**
     * Public slot that _read overwrites and _write encodes; null after the no-argument
     * constructor.
     */
    public DbReadRecordOptions value;

    public DbReadRecordOptionsHolder()
    {
    }

    public DbReadRecordOptionsHolder(
        DbReadRecordOptions initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // A new object is built each time, so references taken to the earlier value are left as
        // they were.
        value = DbReadRecordOptionsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbReadRecordOptionsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbReadRecordOptionsHelper.type();
    }
}
