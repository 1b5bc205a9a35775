/*
 * Holds a single ObjectID string, which AdmLoadCacheExplicitInStructHelper sends as an unbounded
 * wide string and which stays null until assigned.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmLoadCacheExplicitInStruct
    implements IDLEntity
{
    public String ObjectID;

    public AdmLoadCacheExplicitInStruct()
    {
    }

    public AdmLoadCacheExplicitInStruct(
        String ObjectID)
    {
        this.ObjectID = ObjectID;
    }
}
