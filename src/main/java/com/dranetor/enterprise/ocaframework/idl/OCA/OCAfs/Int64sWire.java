/*
 * Holds two signed 32-bit ints, MS and LS, which the helpers write and read in that order.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class Int64sWire
    implements IDLEntity
{
    public int MS;
    public int LS;

    public Int64sWire()
    {
    }

    public Int64sWire(
        int MS,
        int LS)
    {
        this.MS = MS;
        this.LS = LS;
    }
}
