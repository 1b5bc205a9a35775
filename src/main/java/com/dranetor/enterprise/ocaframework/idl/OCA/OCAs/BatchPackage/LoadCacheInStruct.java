/*
 * Input record holding one 32-bit RightID and two strings, ObjectID and ObjectType. Its helper
 * streams them in that order and sends the strings as wide strings.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class LoadCacheInStruct
    implements IDLEntity
{
    public int RightID;
    public String ObjectID;
    public String ObjectType;

    public LoadCacheInStruct()
    {
    }

    public LoadCacheInStruct(
        int RightID,
        String ObjectID,
        String ObjectType)
    {
        this.RightID = RightID;
        this.ObjectID = ObjectID;
        this.ObjectType = ObjectType;
    }
}
