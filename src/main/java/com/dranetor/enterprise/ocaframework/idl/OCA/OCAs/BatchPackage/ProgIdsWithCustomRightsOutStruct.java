/*
 * Carries a single field, Progids, an array of strings sent as an unbounded sequence of wide
 * strings.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class ProgIdsWithCustomRightsOutStruct
    implements IDLEntity
{
    public String[] Progids;

    public ProgIdsWithCustomRightsOutStruct()
    {
    }

    public ProgIdsWithCustomRightsOutStruct(
        String[] Progids)
    {
        this.Progids = Progids;
    }
}
