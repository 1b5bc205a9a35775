/*
 * Wraps one array of AdmLoadCacheExplicitBoolSeqElem, which its helper marshals as a
 * length-prefixed sequence; the no-arg constructor leaves the array null.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmLoadCacheExplicitBoolOutStruct
    implements IDLEntity
{
    public AdmLoadCacheExplicitBoolSeqElem[] Elements;

    public AdmLoadCacheExplicitBoolOutStruct()
    {
    }

    public AdmLoadCacheExplicitBoolOutStruct(
        AdmLoadCacheExplicitBoolSeqElem[] Elements)
    {
        this.Elements = Elements;
    }
}
