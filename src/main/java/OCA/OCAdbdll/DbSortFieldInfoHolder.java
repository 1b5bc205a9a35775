/*
 * Mutable Streamable holder for one DbSortFieldInfo, usable as an out or inout parameter;
 * DbSortFieldInfoHelper does the marshalling.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbSortFieldInfoHolder
    implements Streamable
{
    public DbSortFieldInfo value;

    public DbSortFieldInfoHolder()
    {
    }

    public DbSortFieldInfoHolder(
        DbSortFieldInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a newly decoded instance.
        value = DbSortFieldInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbSortFieldInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbSortFieldInfoHelper.type();
    }
}
