/*
 * Plain record for one explicit DWord entry, encoded by AdmLoadCacheExplicitDWordSeqElemHelper in
 * the order PrincipalID, Right, Value, with both numbers sent as 32-bit IDL longs.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmLoadCacheExplicitDWordSeqElem
    implements IDLEntity
{
    public String PrincipalID;
    public int Right;
    public int Value;

    public AdmLoadCacheExplicitDWordSeqElem()
    {
    }

    public AdmLoadCacheExplicitDWordSeqElem(
        String PrincipalID,
        int Right,
        int Value)
    {
        this.PrincipalID = PrincipalID;
        this.Right = Right;
        this.Value = Value;
    }
}
