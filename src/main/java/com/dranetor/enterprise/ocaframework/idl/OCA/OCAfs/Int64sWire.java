package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class Int64sWire
    implements IDLEntity
{
    public int high;
    public int low;

    public Int64sWire()
    {
    }

    public Int64sWire(
        int high,
        int low)
    {
        this.high = high;
        this.low = low;
    }
}
