/*
 * Holds an array of wide strings plus two flags; AdmLoadCacheStringOutStructHelper sends the array
 * as a count followed by each string, then the two booleans.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmLoadCacheStringOutStruct
    implements IDLEntity
{
    /**
     * Must be set when encoding, since the helper's write reads its length.
     */
    public String[] Right;
    public boolean AggregateParentGroup;
    public boolean AggregateParentObject;

    public AdmLoadCacheStringOutStruct()
    {
    }

    public AdmLoadCacheStringOutStruct(
        String[] Right,
        boolean AggregateParentGroup,
        boolean AggregateParentObject)
    {
        this.Right = Right;
        this.AggregateParentGroup = AggregateParentGroup;
        this.AggregateParentObject = AggregateParentObject;
    }
}
