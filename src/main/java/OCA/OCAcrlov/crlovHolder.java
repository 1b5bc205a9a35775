/*
 * Carries a crlov reference as an out or inout argument; _read narrows through crlovHelper, so a
 * nil reference leaves value null, and _write and _type delegate to the same helper.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class crlovHolder
    implements Streamable
{
    public crlov value;

    public crlovHolder()
    {
    }

    public crlovHolder(
        crlov initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = crlovHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        crlovHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return crlovHelper.type();
    }
}
