/*
 * Streamable holder for a DbTableInfo array, used when table lists come back through out
 * parameters; all marshalling goes through SeqDbTableInfosHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqDbTableInfosHolder
    implements Streamable
{
    public DbTableInfo[] value;

    public SeqDbTableInfosHolder()
    {
    }

    public SeqDbTableInfosHolder(
        DbTableInfo[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqDbTableInfosHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // Writes whatever array value holds at the moment, so value must be set before this call.
        SeqDbTableInfosHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqDbTableInfosHelper.type();
    }
}
