/*
 * Holds two Strings, first and second, which StringPairHelper writes and reads as wide strings in
 * that order.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class StringPair
    implements IDLEntity
{
    public String first;
    public String second;

    public StringPair()
    {
    }

    public StringPair(
        String first,
        String second)
    {
        this.first = first;
        this.second = second;
    }
}
