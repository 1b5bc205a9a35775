/*
 * Mutable box for a DbQueryDefinition1 implementing Streamable, so a value can be decoded into it
 * or encoded from it. All three stream operations hand off to DbQueryDefinition1Helper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbQueryDefinition1Holder
    implements Streamable
{
    public DbQueryDefinition1 value;

    public DbQueryDefinition1Holder()
    {
    }

    public DbQueryDefinition1Holder(
        DbQueryDefinition1 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces any previous value with a newly decoded object rather than updating the old one
        // in place.
        value = DbQueryDefinition1Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbQueryDefinition1Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbQueryDefinition1Helper.type();
    }
}
