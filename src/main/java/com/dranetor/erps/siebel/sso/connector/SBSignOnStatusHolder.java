/*
 * Mutable container that lets an SBSignOnStatus reference be passed as an out or inout CORBA
 * parameter. _read, _write and _type all delegate to SBSignOnStatusHelper, so the holder uses the
 * same wire format as the helper.
 */
package com.dranetor.erps.siebel.sso.connector;

public final class SBSignOnStatusHolder implements com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor until the caller sets it or _read replaces it.
     */
    public com.dranetor.erps.siebel.sso.connector.SBSignOnStatus value;

    public SBSignOnStatusHolder()
    {
    }

    public SBSignOnStatusHolder(com.dranetor.erps.siebel.sso.connector.SBSignOnStatus initial)
    {
        value = initial;
    }

    public void _read(com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in)
    {
        value = com.dranetor.erps.siebel.sso.connector.SBSignOnStatusHelper.read(in);
    }

    public void _write(com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out)
    {
        com.dranetor.erps.siebel.sso.connector.SBSignOnStatusHelper.write(out, value);
    }

    public com.dranetor.thirdparty.org.omg.CORBA.TypeCode _type()
    {
        return com.dranetor.erps.siebel.sso.connector.SBSignOnStatusHelper.type();
    }


}
