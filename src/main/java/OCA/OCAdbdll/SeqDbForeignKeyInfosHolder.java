/*
 * Streamable holder for a DbForeignKeyInfo array, giving CORBA out and inout parameters a slot to
 * fill. Each method calls SeqDbForeignKeyInfosHelper, so the holder shares the helper's
 * length-prefixed format.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqDbForeignKeyInfosHolder
    implements Streamable
{
    /**
     * Holds the array exactly as passed to the constructor, or a new array decoded by _read.
     */
    public DbForeignKeyInfo[] value;

    public SeqDbForeignKeyInfosHolder()
    {
    }

    public SeqDbForeignKeyInfosHolder(
        DbForeignKeyInfo[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqDbForeignKeyInfosHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqDbForeignKeyInfosHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqDbForeignKeyInfosHelper.type();
    }
}
