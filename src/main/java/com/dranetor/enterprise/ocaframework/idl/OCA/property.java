/*
 * Data structure with a wide-string name, an Any value and an int flag; propertyHelper marshals
 * the three fields in that order.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class property
    implements IDLEntity
{
    public String name;
    public Any value;
    public int flag;

    public property()
    {
    }

    public property(
        String name,
        Any value,
        int flag)
    {
        this.name = name;
        this.value = value;
        this.flag = flag;
    }
}
