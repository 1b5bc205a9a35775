/*
 * Plain record whose four public fields AdmLoadCacheInStructHelper encodes in the order RightID,
 * GroupID, ObjectID, ObjectType, with RightID as a 32-bit IDL long and the three strings as wide
 * strings.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmLoadCacheInStruct
    implements IDLEntity
{
    public int RightID;
    public String GroupID;
    public String ObjectID;
    public String ObjectType;

    public AdmLoadCacheInStruct()
    {
    }

    public AdmLoadCacheInStruct(
        int RightID,
        String GroupID,
        String ObjectID,
        String ObjectType)
    {
        this.RightID = RightID;
        this.GroupID = GroupID;
        this.ObjectID = ObjectID;
        this.ObjectType = ObjectType;
    }
}
