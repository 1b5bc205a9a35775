/*
 * Carries an ErrorInfo as an out or inout argument: _read replaces value from a stream, _write
 * sends the current value, and _type reports the struct TypeCode, all through ErrorInfoHelper.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ErrorInfoHolder
    implements Streamable
{
    public ErrorInfo value;

    public ErrorInfoHolder()
    {
    }

    public ErrorInfoHolder(
        ErrorInfo initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = ErrorInfoHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // value must be set first, since writing reads its fields.
        ErrorInfoHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ErrorInfoHelper.type();
    }
}
