/*
 * Plain data record marshalled by info_wire_ob_xrl4Helper: six scalar fields and three byte
 * arrays, all public and mutable. The no-arg constructor leaves the numbers zero and the
 * references null, and the other constructor sets every field from the argument of the same name.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class info_wire_ob_xrl4
    implements IDLEntity
{
    public int uid;
    public int parentId;
    public String name;
    public short objType;
    public int options;
    public int lastTimeStamp;
    /**
     * Encoded as octet sequences; the constructor stores these arrays by reference, so later
     * changes by the caller show through.
     */
    public byte[] propBag;
    public byte[] scheduleInfo;
    public byte[] processingInfo;

    public info_wire_ob_xrl4()
    {
    }

    public info_wire_ob_xrl4(
        int uid,
        int parentId,
        String name,
        short objType,
        int options,
        int lastTimeStamp,
        byte[] propBag,
        byte[] scheduleInfo,
        byte[] processingInfo)
    {
        this.uid = uid;
        this.parentId = parentId;
        this.name = name;
        this.objType = objType;
        this.options = options;
        this.lastTimeStamp = lastTimeStamp;
        this.propBag = propBag;
        this.scheduleInfo = scheduleInfo;
        this.processingInfo = processingInfo;
    }
}
