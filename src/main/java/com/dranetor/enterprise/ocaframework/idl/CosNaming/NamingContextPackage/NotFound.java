/*
 * User exception reporting a failed lookup: why holds the reason and rest_of_name holds the
 * components that were not resolved.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.enterprise.ocaframework.idl.CosNaming.NameComponent;
import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class NotFound extends UserException
{
    public NotFoundReason why;

    public NameComponent[] rest_of_name;

    /**
     * Both fields stay null until they are assigned.
     */
    public NotFound()
    {
        super(NotFoundHelper.id());
    }

    public NotFound(NotFoundReason why_,
                    NameComponent[] rest_of_name_)
    {
        super(NotFoundHelper.id());
        why = why_;this.rest_of_name = rest_of_name_;
    }

    public NotFound(String s, NotFoundReason why_, NameComponent[] rest_of_name_)
    {
        // The message becomes the NotFoundHelper id, a space, then s; the other two arguments go
        // into the fields unchanged.
        super(NotFoundHelper.id() + " " + s);
        this.why = why_;
        this.rest_of_name = rest_of_name_;
    }

}
