/*
 * Carries the array of AdmLoadCacheExplicitDWordSeqElem entries that
 * AdmLoadCacheExplicitDWordOutStructHelper encodes as a count-prefixed sequence.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmLoadCacheExplicitDWordOutStruct
    implements IDLEntity
{
    /**
     * The helper's write reads its length, so it must be set when encoding.
     */
    public AdmLoadCacheExplicitDWordSeqElem[] Elements;

    public AdmLoadCacheExplicitDWordOutStruct()
    {
    }

    public AdmLoadCacheExplicitDWordOutStruct(
        AdmLoadCacheExplicitDWordSeqElem[] Elements)
    {
        this.Elements = Elements;
    }
}
