/*
 * Carries one DbServerFnAdditionalInfo through CORBA streams as a mutable Streamable holder, so it
 * can serve as an out or inout parameter; DbServerFnAdditionalInfoHelper supplies all marshalling
 * and the type code.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbServerFnAdditionalInfoHolder
    implements Streamable
{
    public DbServerFnAdditionalInfo value;

    public DbServerFnAdditionalInfoHolder()
    {
    }

    public DbServerFnAdditionalInfoHolder(
        DbServerFnAdditionalInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a newly read instance rather than filling in the existing one.
        value = DbServerFnAdditionalInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbServerFnAdditionalInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbServerFnAdditionalInfoHelper.type();
    }
}
