/*
 * Carries a DbSortFieldInfo array through a Streamable and passes reads, writes and type queries
 * to SeqDbSortFieldInfosHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqDbSortFieldInfosHolder
    implements Streamable
{
    public DbSortFieldInfo[] value;

    public SeqDbSortFieldInfosHolder()
    {
    }

    public SeqDbSortFieldInfosHolder(
        DbSortFieldInfo[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // The array from the helper replaces the old reference; a zero count in the stream leaves
        // value as an empty array, not null.
        value = SeqDbSortFieldInfosHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqDbSortFieldInfosHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqDbSortFieldInfosHelper.type();
    }
}
