/*
 * Plain record of a failed call: two int fields and a CallType, kept public so that
 * CallFailureOutStructHelper can fill and read them directly.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class CallFailureOutStruct
    implements IDLEntity
{
    public int Reason;
    public int Index;
    public CallType CallType;

    public CallFailureOutStruct()
    {
    }

    public CallFailureOutStruct(
        int Reason,
        int Index,
        CallType CallType)
    {
        this.Reason = Reason;
        this.Index = Index;
        this.CallType = CallType;
    }
}
