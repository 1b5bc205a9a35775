/*
 * Plain data structure holding two strings, name and value, which are marshalled as wide strings
 * by nameValuePairHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class nameValuePair
    implements IDLEntity
{
    public String name;
    public String value;

    public nameValuePair()
    {
    }

    public nameValuePair(
        String name,
        String value)
    {
        this.name = name;
        this.value = value;
    }
}
