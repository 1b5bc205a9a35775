/*
 * Record of one boolean grant request: an int RightID, three wide-string identifiers and a boolean
 * Value. It has no behaviour; GrantRightBoolInStructHelper sets and reads the public fields in
 * declaration order.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class GrantRightBoolInStruct
    implements IDLEntity
{
    public int RightID;
    public String GroupID;
    public String ObjectID;
    public String ObjectType;
    public boolean Value;

    public GrantRightBoolInStruct()
    {
    }

    public GrantRightBoolInStruct(
        int RightID,
        String GroupID,
        String ObjectID,
        String ObjectType,
        boolean Value)
    {
        this.RightID = RightID;
        this.GroupID = GroupID;
        this.ObjectID = ObjectID;
        this.ObjectType = ObjectType;
        this.Value = Value;
    }
}
