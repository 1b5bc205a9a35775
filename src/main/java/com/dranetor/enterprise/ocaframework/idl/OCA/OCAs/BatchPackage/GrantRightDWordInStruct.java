/*
 * Record of one 32-bit grant request: an int RightID, three wide-string identifiers and an int
 * Value. It has no behaviour; GrantRightDWordInStructHelper sets and sends the fields in
 * declaration order.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class GrantRightDWordInStruct
    implements IDLEntity
{
    public int RightID;
    public String GroupID;
    public String ObjectID;
    public String ObjectType;
    public int Value;

    public GrantRightDWordInStruct()
    {
    }

    public GrantRightDWordInStruct(
        int RightID,
        String GroupID,
        String ObjectID,
        String ObjectType,
        int Value)
    {
        this.RightID = RightID;
        this.GroupID = GroupID;
        this.ObjectID = ObjectID;
        this.ObjectType = ObjectType;
        this.Value = Value;
    }
}
