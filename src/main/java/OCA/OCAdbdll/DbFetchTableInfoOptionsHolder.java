/*
 * Mutable Streamable holder for DbFetchTableInfoOptions, which lets the struct be passed as an out
 * or inout parameter; every operation is passed on to DbFetchTableInfoOptionsHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbFetchTableInfoOptionsHolder
    implements Streamable
{
    public DbFetchTableInfoOptions value;

    public DbFetchTableInfoOptionsHolder()
    {
    }

    public DbFetchTableInfoOptionsHolder(
        DbFetchTableInfoOptions initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Discards any previous value and stores the newly decoded struct.
        value = DbFetchTableInfoOptionsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbFetchTableInfoOptionsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbFetchTableInfoOptionsHelper.type();
    }
}
