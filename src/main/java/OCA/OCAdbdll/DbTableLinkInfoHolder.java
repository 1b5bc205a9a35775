/*
 * Streamable wrapper around a single DbTableLinkInfo, used where a CORBA call needs a mutable
 * argument slot. _read, _write and _type all go through DbTableLinkInfoHelper, so the wire form is
 * defined in one place.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbTableLinkInfoHolder
    implements Streamable
{
    /**
     * Starts null with the no-argument constructor and is replaced on each _read.
     */
    public DbTableLinkInfo value;

    public DbTableLinkInfoHolder()
    {
    }

    public DbTableLinkInfoHolder(
        DbTableLinkInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbTableLinkInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbTableLinkInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbTableLinkInfoHelper.type();
    }
}
