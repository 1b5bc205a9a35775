/*
 * Holder that lets DbFetchTableOptions be passed as an out or inout parameter; reading, writing
 * and TypeCode lookup go through DbFetchTableOptionsHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbFetchTableOptionsHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor until it is assigned or filled by _read.
     */
    public DbFetchTableOptions value;

    public DbFetchTableOptionsHolder()
    {
    }

    public DbFetchTableOptionsHolder(
        DbFetchTableOptions initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbFetchTableOptionsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbFetchTableOptionsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbFetchTableOptionsHelper.type();
    }
}
