/*
 * Holds one record of nine public fields, filled either one at a time after the empty constructor
 * or all at once through the full constructor. Implementing IDLEntity marks it as a type that
 * CORBA code can marshal.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class info_wire_ob
    implements IDLEntity
{
    public int uid;
    public int parentId;
    public String name;
    public short objType;
    public int options;
    public int lastTimeStamp;
    public property[] propBag;
    public property[] scheduleInfo;
    public property[] processingInfo;

    public info_wire_ob()
    {
    }

    /**
     * Stores each argument as given, so the three property arrays are the caller's own arrays,
     * shared rather than copied.
     */
    public info_wire_ob(
        int uid,
        int parentId,
        String name,
        short objType,
        int options,
        int lastTimeStamp,
        property[] propBag,
        property[] scheduleInfo,
        property[] processingInfo)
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
