/*
 * Mutable Streamable holder for one DbServerFunctionCategory, usable as an out or inout parameter;
 * DbServerFunctionCategoryHelper does the actual reading, writing and type description.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbServerFunctionCategoryHolder
    implements Streamable
{
    public DbServerFunctionCategory value;

    public DbServerFunctionCategoryHolder()
    {
    }

    public DbServerFunctionCategoryHolder(
        DbServerFunctionCategory initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a newly decoded instance rather than filling in the existing one.
        value = DbServerFunctionCategoryHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbServerFunctionCategoryHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbServerFunctionCategoryHelper.type();
    }
}
