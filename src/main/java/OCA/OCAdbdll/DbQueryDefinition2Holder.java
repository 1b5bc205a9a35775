/*
 * Streamable box around a DbQueryDefinition2. _read, _write and _type all defer to
 * DbQueryDefinition2Helper, so the encoding lives in one place.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbQueryDefinition2Holder
    implements Streamable
{
    /**
     * Null after the no-argument constructor; _write passes it to the helper as it stands.
     */
    public DbQueryDefinition2 value;

    public DbQueryDefinition2Holder()
    {
    }

    public DbQueryDefinition2Holder(
        DbQueryDefinition2 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DbQueryDefinition2Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbQueryDefinition2Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbQueryDefinition2Helper.type();
    }
}
