/*
 * Holds a single cell value as a tagged union: one col_type discriminator says which of twelve
 * branches is active, and one Object field stores that branch's value, boxed for primitives. Each
 * setter records both the discriminator and the value. Each getter returns the value only when its
 * own discriminator is the active one and otherwise throws BAD_OPERATION. Branches that share a
 * Java type stay distinct through the discriminator alone.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class datum_value
    implements IDLEntity
{
    /**
     * Null until a setter runs, so discriminator() returns null on a fresh instance and a branch
     * must be set before the value is written out.
     */
    private col_type _ob_d_;
    /**
     * A boxed Boolean, Short, Integer or Double for primitive branches; otherwise the
     * datetime_value, String or byte array that was passed in.
     */
    private java.lang.Object _ob_v_;

    public datum_value()
    {
    }

    public col_type discriminator()
    {
        return _ob_d_;
    }

    /**
     * ct_null carries its own boolean payload, and reading it requires the discriminator to be
     * ct_null, e.g. after _null(true) this returns true.
     */
    public boolean _null()
    {
        if (_ob_d_ != col_type.ct_null)
            throw new BAD_OPERATION();
        return ((Boolean) _ob_v_).booleanValue();
    }

    public void _null(
        boolean val)
    {
        _ob_d_ = col_type.ct_null;
        _ob_v_ = val;
    }

    public short s16()
    {
        if (_ob_d_ != col_type.ct_short)
            throw new BAD_OPERATION();
        return ((Short) _ob_v_).shortValue();
    }

    public void s16(
        short val)
    {
        _ob_d_ = col_type.ct_short;
        _ob_v_ = val;
    }

    public int s32()
    {
        if (_ob_d_ != col_type.ct_long)
            throw new BAD_OPERATION();
        return ((Integer) _ob_v_).intValue();
    }

    public void s32(
        int val)
    {
        _ob_d_ = col_type.ct_long;
        _ob_v_ = val;
    }

    public double number()
    {
        if (_ob_d_ != col_type.ct_double)
            throw new BAD_OPERATION();
        return ((Double) _ob_v_).doubleValue();
    }

    public void number(
        double val)
    {
        _ob_d_ = col_type.ct_double;
        _ob_v_ = val;
    }

    /**
     * Stored as a Double just like number(), but calling number() after currency(2.5) throws
     * BAD_OPERATION because the discriminators differ.
     */
    public double currency()
    {
        if (_ob_d_ != col_type.ct_currency)
            throw new BAD_OPERATION();
        return ((Double) _ob_v_).doubleValue();
    }

    public void currency(
        double val)
    {
        _ob_d_ = col_type.ct_currency;
        _ob_v_ = val;
    }

    public boolean bool()
    {
        if (_ob_d_ != col_type.ct_boolean)
            throw new BAD_OPERATION();
        return ((Boolean) _ob_v_).booleanValue();
    }

    public void bool(
        boolean val)
    {
        _ob_d_ = col_type.ct_boolean;
        _ob_v_ = val;
    }

    public datetime_value date()
    {
        if (_ob_d_ != col_type.ct_date)
            throw new BAD_OPERATION();
        // Returns the same datetime_value object that was stored, so changes made through it alter
        // this union's value.
        return (datetime_value) _ob_v_;
    }

    public void date(
        datetime_value val)
    {
        _ob_d_ = col_type.ct_date;
        _ob_v_ = val;
    }

    public datetime_value time()
    {
        if (_ob_d_ != col_type.ct_time)
            throw new BAD_OPERATION();
        return (datetime_value) _ob_v_;
    }

    public void time(
        datetime_value val)
    {
        _ob_d_ = col_type.ct_time;
        _ob_v_ = val;
    }

    public datetime_value datetime()
    {
        if (_ob_d_ != col_type.ct_datetime)
            throw new BAD_OPERATION();
        return (datetime_value) _ob_v_;
    }

    public void datetime(
        datetime_value val)
    {
        _ob_d_ = col_type.ct_datetime;
        _ob_v_ = val;
    }

    public String text()
    {
        if (_ob_d_ != col_type.ct_string)
            throw new BAD_OPERATION();
        return (String) _ob_v_;
    }

    public void text(
        String val)
    {
        _ob_d_ = col_type.ct_string;
        _ob_v_ = val;
    }

    public String p_memo()
    {
        if (_ob_d_ != col_type.ct_memo)
            throw new BAD_OPERATION();
        return (String) _ob_v_;
    }

    public void p_memo(
        String val)
    {
        _ob_d_ = col_type.ct_memo;
        _ob_v_ = val;
    }

    public byte[] blob()
    {
        if (_ob_d_ != col_type.ct_blob)
            throw new BAD_OPERATION();
        return (byte[]) _ob_v_;
    }

    public void blob(
        byte[] val)
    {
        _ob_d_ = col_type.ct_blob;
        _ob_v_ = val;
    }
}
