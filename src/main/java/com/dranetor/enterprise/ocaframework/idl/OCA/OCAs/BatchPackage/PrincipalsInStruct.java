/*
 * Input record of two strings, ObjectID and ObjectType, which its helper streams in that order as
 * wide strings.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class PrincipalsInStruct
    implements IDLEntity
{
    public String ObjectID;
    public String ObjectType;

    public PrincipalsInStruct()
    {
    }

    public PrincipalsInStruct(
        String ObjectID,
        String ObjectType)
    {
        this.ObjectID = ObjectID;
        this.ObjectType = ObjectType;
    }
}
