/*
 * A one-field struct whose int Reason is marshalled as a 32-bit CORBA long.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class RightInfoOutStruct
    implements IDLEntity
{
    public int Reason;

    public RightInfoOutStruct()
    {
    }

    public RightInfoOutStruct(
        int Reason)
    {
        this.Reason = Reason;
    }
}
