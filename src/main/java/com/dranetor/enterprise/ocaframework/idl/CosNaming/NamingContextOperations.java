/*
 * Declares the naming operations a NamingContext servant must implement; NamingContextPOA unpacks
 * each incoming request, calls the matching method here and turns its declared exceptions into
 * exception replies. Names are passed as NameComponent arrays.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.AlreadyBound;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.CannotProceed;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.InvalidName;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotEmpty;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotFound;

public interface NamingContextOperations {
   void bind(NameComponent[] n, com.dranetor.thirdparty.org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName, AlreadyBound;

   /**
    * Unlike bind, this method and rebind_context do not declare AlreadyBound.
    */
   void rebind(NameComponent[] n, com.dranetor.thirdparty.org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName;

   void bind_context(NameComponent[] n, NamingContext nc) throws NotFound, CannotProceed, InvalidName, AlreadyBound;

   void rebind_context(NameComponent[] n, NamingContext nc) throws NotFound, CannotProceed, InvalidName;

   com.dranetor.thirdparty.org.omg.CORBA.Object resolve(NameComponent[] n) throws NotFound, CannotProceed, InvalidName;

   void unbind(NameComponent[] n) throws NotFound, CannotProceed, InvalidName;

   NamingContext new_context();

   NamingContext bind_new_context(NameComponent[] n) throws NotFound, AlreadyBound, CannotProceed, InvalidName;

   void destroy() throws NotEmpty;

   /**
    * Returns its results through the two holders instead of a return value, and declares no user
    * exceptions; the dispatcher writes both holder values into the reply.
    */
   void list(int how_many, BindingListHolder bl, BindingIteratorHolder bi);
}
