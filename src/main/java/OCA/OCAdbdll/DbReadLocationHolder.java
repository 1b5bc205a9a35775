/*
 * Streamable box for one DbReadLocation, passing _read, _write and _type to DbReadLocationHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbReadLocationHolder
    implements Streamable
{
    /**
     * Null until a constructor argument, a caller or _read sets it.
     */
    public DbReadLocation value;

    public DbReadLocationHolder()
    {
    }

    public DbReadLocationHolder(
        DbReadLocation initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // The decoded value is one of the five shared instances.
        value = DbReadLocationHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbReadLocationHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbReadLocationHelper.type();
    }
}
