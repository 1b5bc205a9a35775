/*
 * Wraps a DBTypeMappingInfo as a Streamable holder for out and inout use, delegating marshalling
 * and TypeCode to DBTypeMappingInfoHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DBTypeMappingInfoHolder
    implements Streamable
{
    public DBTypeMappingInfo value;

    public DBTypeMappingInfoHolder()
    {
    }

    public DBTypeMappingInfoHolder(
        DBTypeMappingInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a new instance read from the stream.
        value = DBTypeMappingInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DBTypeMappingInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DBTypeMappingInfoHelper.type();
    }
}
