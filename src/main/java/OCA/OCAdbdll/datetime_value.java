/*
 * Plain data struct with year, month and day as 16-bit values plus msecs as a 32-bit value;
 * nothing here checks their ranges.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class datetime_value
    implements IDLEntity
{
    public short year;
    public short month;
    public short day;
    public int msecs;

    public datetime_value()
    {
    }

    public datetime_value(
        short year,
        short month,
        short day,
        int msecs)
    {
        this.year = year;
        this.month = month;
        this.day = day;
        this.msecs = msecs;
    }
}
