/*
 * IDL struct pairing a name, given as name components, with its binding type; the no-argument
 * constructor leaves both fields null.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class Binding
    implements IDLEntity
{
    public NameComponent[] binding_name;
    public BindingType binding_type;

    public Binding()
    {
    }

    public Binding(
        NameComponent[] binding_name,
        BindingType binding_type)
    {
        this.binding_name = binding_name;
        this.binding_type = binding_type;
    }
}
