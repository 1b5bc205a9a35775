/*
 * Holds Principals, an array of nameValuePair entries that travel as one unbounded sequence.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.enterprise.ocaframework.idl.OCA.nameValuePair;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class PrincipalsOutStruct
    implements IDLEntity
{
    public nameValuePair[] Principals;

    public PrincipalsOutStruct()
    {
    }

    public PrincipalsOutStruct(
        nameValuePair[] Principals)
    {
        this.Principals = Principals;
    }
}
