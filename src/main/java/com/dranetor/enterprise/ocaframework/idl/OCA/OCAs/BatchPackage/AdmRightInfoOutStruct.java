/*
 * Plain record of one 32-bit Reason code and two flags, encoded by AdmRightInfoOutStructHelper in
 * the order Reason, AggregateParentGroup, AggregateParentObject with no checking of the values.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmRightInfoOutStruct
    implements IDLEntity
{
    public int Reason;
    public boolean AggregateParentGroup;
    public boolean AggregateParentObject;

    public AdmRightInfoOutStruct()
    {
    }

    public AdmRightInfoOutStruct(
        int Reason,
        boolean AggregateParentGroup,
        boolean AggregateParentObject)
    {
        this.Reason = Reason;
        this.AggregateParentGroup = AggregateParentGroup;
        this.AggregateParentObject = AggregateParentObject;
    }
}
