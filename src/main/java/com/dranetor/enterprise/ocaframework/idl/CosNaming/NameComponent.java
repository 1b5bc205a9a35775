/*
 * Plain data struct that pairs an id string with a kind string; the no-argument constructor leaves
 * both fields null until they are set.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class NameComponent
    implements IDLEntity
{
    public String id;
    public String kind;

    public NameComponent()
    {
    }

    public NameComponent(
        String id,
        String kind)
    {
        this.id = id;
        this.kind = kind;
    }
}
