/*
 * Streamable wrapper around a DbParameterInfo array, for operations that return parameters through
 * a holder; every stream and type call goes to SeqDbParameterInfosHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqDbParameterInfosHolder
    implements Streamable
{
    public DbParameterInfo[] value;

    public SeqDbParameterInfosHolder()
    {
    }

    public SeqDbParameterInfosHolder(
        DbParameterInfo[] initial)
    {
        // Keeps the caller's array reference as it is, so later changes to that array show through
        // value.
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqDbParameterInfosHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqDbParameterInfosHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqDbParameterInfosHelper.type();
    }
}
