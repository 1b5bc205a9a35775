/*
 * Mutable Streamable holder for one DbSummaryOperation constant, usable as an out or inout
 * parameter; DbSummaryOperationHelper does the marshalling.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DbSummaryOperationHolder
    implements Streamable
{
    public DbSummaryOperation value;

    public DbSummaryOperationHolder()
    {
    }

    public DbSummaryOperationHolder(
        DbSummaryOperation initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Decoding goes through from_int, so value ends up as the shared constant.
        value = DbSummaryOperationHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DbSummaryOperationHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DbSummaryOperationHelper.type();
    }
}
