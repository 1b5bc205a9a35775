/*
 * Plain record for one explicit boolean entry, decoded and encoded by
 * AdmLoadCacheExplicitBoolSeqElemHelper in the field order PrincipalID, Allowed, Right,
 * ObjectType; nothing here checks the values.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmLoadCacheExplicitBoolSeqElem
    implements IDLEntity
{
    public String PrincipalID;
    public boolean Allowed;
    /**
     * Carried on the wire as a 32-bit IDL long.
     */
    public int Right;
    public String ObjectType;

    public AdmLoadCacheExplicitBoolSeqElem()
    {
    }

    public AdmLoadCacheExplicitBoolSeqElem(
        String PrincipalID,
        boolean Allowed,
        int Right,
        String ObjectType)
    {
        this.PrincipalID = PrincipalID;
        this.Allowed = Allowed;
        this.Right = Right;
        this.ObjectType = ObjectType;
    }
}
