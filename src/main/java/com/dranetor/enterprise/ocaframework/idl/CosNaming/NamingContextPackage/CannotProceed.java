/*
 * User exception that records where resolution stopped: the context that was reached in cxt and
 * the components still unresolved in rest_of_name.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.enterprise.ocaframework.idl.CosNaming.NameComponent;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContext;
import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class CannotProceed extends UserException
{
    public NamingContext cxt;

    public NameComponent[] rest_of_name;

    /**
     * Leaves cxt and rest_of_name null; CannotProceedHelper.read relies on this form and fills
     * both fields afterwards.
     */
    public CannotProceed()
    {
        super(CannotProceedHelper.id());
    }

    public CannotProceed(NamingContext cxt_,
                         NameComponent[] rest_of_name_)
    {
        super(CannotProceedHelper.id());
        cxt = cxt_;this.rest_of_name = rest_of_name_;
    }

    public CannotProceed(String s, NamingContext cxt_, NameComponent[] rest_of_name_)
    {
        // Only the message gains s; the fields take the arguments as given.
        super(CannotProceedHelper.id() + " " + s);
        this.cxt = cxt_;
        this.rest_of_name = rest_of_name_;
    }

}
