/*
 * Mutable Streamable holder for one DbServerFunctionSupportInfo, usable as an out or inout
 * parameter; DbServerFunctionSupportInfoHelper supplies the marshalling and the type code.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbServerFunctionSupportInfoHolder
    implements Streamable
{
    public DbServerFunctionSupportInfo value;

    public DbServerFunctionSupportInfoHolder()
    {
    }

    public DbServerFunctionSupportInfoHolder(
        DbServerFunctionSupportInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a newly decoded instance rather than filling in the existing one.
        value = DbServerFunctionSupportInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbServerFunctionSupportInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbServerFunctionSupportInfoHelper.type();
    }
}
