/*
 * Streamable box around one DbRelationshipValue, routing _read, _write and _type to
 * DbRelationshipValueHelper so the struct can be filled or emitted through the Streamable
 * interface.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbRelationshipValueHolder
    implements Streamable
{
    public DbRelationshipValue value;

    public DbRelationshipValueHolder()
    {
    }

    public DbRelationshipValueHolder(
        DbRelationshipValue initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Each read replaces value with a freshly decoded struct, including its values array.
        value = DbRelationshipValueHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbRelationshipValueHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbRelationshipValueHelper.type();
    }
}
