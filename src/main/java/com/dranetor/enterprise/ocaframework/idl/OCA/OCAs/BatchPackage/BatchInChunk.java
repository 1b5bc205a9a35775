package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class BatchInChunk
    implements IDLEntity
{

    public BatchInChunk()
    {
    }
}
