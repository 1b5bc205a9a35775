/*
 * Record of three public boolean flags, encoded by AdmLoadCacheBoolOutStructHelper in declaration
 * order. The no-arg constructor leaves them all false, and the other constructor sets each one
 * from the argument of the same name.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmLoadCacheBoolOutStruct
    implements IDLEntity
{
    public boolean Right;
    public boolean AggregateParentGroup;
    public boolean AggregateParentObject;

    public AdmLoadCacheBoolOutStruct()
    {
    }

    public AdmLoadCacheBoolOutStruct(
        boolean Right,
        boolean AggregateParentGroup,
        boolean AggregateParentObject)
    {
        this.Right = Right;
        this.AggregateParentGroup = AggregateParentGroup;
        this.AggregateParentObject = AggregateParentObject;
    }
}
