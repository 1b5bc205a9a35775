/*
 * Server-side skeleton for the NamingContext interface: subclasses supply the
 * NamingContextOperations methods, and each request handed to _invoke is found by operation name
 * and routed to a private handler. Each handler decodes the arguments from the request stream in
 * declaration order, calls the abstract operation, then asks the ResponseHandler for a normal
 * reply carrying any result, or for an exception reply when one of the operation's declared user
 * exceptions is thrown. Other exceptions are not caught and propagate out of _invoke.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.AlreadyBound;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.AlreadyBoundHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.CannotProceed;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.CannotProceedHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.InvalidName;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.InvalidNameHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotEmpty;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotEmptyHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotFound;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotFoundHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class NamingContextPOA extends Servant implements InvokeHandler, NamingContextOperations {
   /**
    * Returned directly by _all_interfaces, so the same array object is shared by every instance
    * and every caller.
    */
   static final String[] _ob_ids_ = new String[]{"IDL:omg.org/CosNaming/NamingContext:1.0"};

   /**
    * Gets the servant's object reference and narrows it through NamingContextHelper, so a
    * reference that does not report the NamingContext id raises BAD_PARAM.
    */
   public NamingContext _this() {
      return NamingContextHelper.narrow(super._this_object());
   }

   /**
    * Same as _this() but lets the caller name the ORB used to obtain the reference.
    */
   public NamingContext _this(ORB orb) {
      return NamingContextHelper.narrow(super._this_object(orb));
   }

   public String[] _all_interfaces(POA poa, byte[] objectId) {
      return _ob_ids_;
   }

   public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler) {
      // Must stay in ascending String.compareTo order for the binary search, and each position is
      // the case number in the switch below; adding an operation means inserting it in order and
      // renumbering the later cases.
      String[] names = new String[]{"bind", "bind_context", "bind_new_context", "destroy", "list", "new_context", "rebind", "rebind_context", "resolve", "unbind"};
      int left = 0;
      int right = names.length;
      int index = -1;

      // binary search over the sorted operation names
      while(left < right) {
         // Example for "list": left 0, right 10, mid 5 gives "new_context" (greater), so right
         // becomes 5; mid 2 gives "bind_new_context" (less), so left becomes 3; mid 4 matches and
         // index is 4.
         int mid = (left + right) / 2;
         int cmp = names[mid].compareTo(opName);
         if (cmp == 0) {
            index = mid;
            break;
         }

         if (cmp > 0) {
            right = mid;
         } else {
            left = mid + 1;
         }
      }

      // index stays -1 when no name matched, which falls to the default and raises BAD_OPERATION.
      switch (index) {
         case 0:
            return this.handleBind(in, handler);
         case 1:
            return this.handleBindContext(in, handler);
         case 2:
            return this.handleBindNewContext(in, handler);
         case 3:
            return this.handleDestroy(in, handler);
         case 4:
            return this.handleList(in, handler);
         case 5:
            return this.handleNewContext(in, handler);
         case 6:
            return this.handleRebind(in, handler);
         case 7:
            return this.handleRebindContext(in, handler);
         case 8:
            return this.handleResolve(in, handler);
         case 9:
            return this.handleUnbind(in, handler);
         default:
            throw new BAD_OPERATION();
      }
   }

   /**
    * Reads the name then the object reference, matching bind's parameter order; the normal reply
    * is created only after bind returns, so a thrown user exception gets an exception reply
    * instead, written with the matching helper.
    */
   private OutputStream handleBind(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         NameComponent[] n = NameHelper.read(in);
         com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
         this.bind(n, obj);
         out = handler.createReply();
      } catch (NotFound ex) {
         out = handler.createExceptionReply();
         NotFoundHelper.write(out, ex);
      } catch (CannotProceed ex) {
         out = handler.createExceptionReply();
         CannotProceedHelper.write(out, ex);
      } catch (InvalidName ex) {
         out = handler.createExceptionReply();
         InvalidNameHelper.write(out, ex);
      } catch (AlreadyBound ex) {
         out = handler.createExceptionReply();
         AlreadyBoundHelper.write(out, ex);
      }

      return out;
   }

   private OutputStream handleBindContext(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         NameComponent[] n = NameHelper.read(in);
         // The context argument goes through NamingContextHelper.read, which wraps a foreign
         // reference in a stub without checking its type.
         NamingContext nc = NamingContextHelper.read(in);
         this.bind_context(n, nc);
         out = handler.createReply();
      } catch (NotFound ex) {
         out = handler.createExceptionReply();
         NotFoundHelper.write(out, ex);
      } catch (CannotProceed ex) {
         out = handler.createExceptionReply();
         CannotProceedHelper.write(out, ex);
      } catch (InvalidName ex) {
         out = handler.createExceptionReply();
         InvalidNameHelper.write(out, ex);
      } catch (AlreadyBound ex) {
         out = handler.createExceptionReply();
         AlreadyBoundHelper.write(out, ex);
      }

      return out;
   }

   private OutputStream handleBindNewContext(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         NameComponent[] n = NameHelper.read(in);
         NamingContext _arg_result = this.bind_new_context(n);
         // The reply must be created before the returned context is marshalled into it.
         out = handler.createReply();
         NamingContextHelper.write(out, _arg_result);
      } catch (NotFound ex) {
         out = handler.createExceptionReply();
         NotFoundHelper.write(out, ex);
      } catch (AlreadyBound ex) {
         out = handler.createExceptionReply();
         AlreadyBoundHelper.write(out, ex);
      } catch (CannotProceed ex) {
         out = handler.createExceptionReply();
         CannotProceedHelper.write(out, ex);
      } catch (InvalidName ex) {
         out = handler.createExceptionReply();
         InvalidNameHelper.write(out, ex);
      }

      return out;
   }

   /**
    * destroy takes no arguments, so nothing is read from in; NotEmpty is its only reported
    * exception.
    */
   private OutputStream handleDestroy(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         this.destroy();
         out = handler.createReply();
      } catch (NotEmpty ex) {
         out = handler.createExceptionReply();
         NotEmptyHelper.write(out, ex);
      }

      return out;
   }

   private OutputStream handleList(InputStream in, ResponseHandler handler) {
      OutputStream out = null;
      // The IDL unsigned long arrives in a Java int, so a count above 2147483647 reaches list as a
      // negative number.
      int how_many = in.read_ulong();
      // Both holders start with a null value; whatever list leaves in them is written as the
      // reply's two out values, the list first and then the iterator.
      BindingListHolder bl = new BindingListHolder();
      BindingIteratorHolder bi = new BindingIteratorHolder();
      this.list(how_many, bl, bi);
      out = handler.createReply();
      BindingListHelper.write(out, bl.value);
      BindingIteratorHelper.write(out, bi.value);
      return out;
   }

   /**
    * new_context takes no arguments and declares no user exceptions, so there is no try block;
    * anything it throws leaves _invoke.
    */
   private OutputStream handleNewContext(InputStream in, ResponseHandler handler) {
      OutputStream out = null;
      NamingContext _arg_result = this.new_context();
      out = handler.createReply();
      NamingContextHelper.write(out, _arg_result);
      return out;
   }

   /**
    * Same argument order as handleBind, but AlreadyBound is not caught because rebind does not
    * declare it.
    */
   private OutputStream handleRebind(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         NameComponent[] n = NameHelper.read(in);
         com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
         this.rebind(n, obj);
         out = handler.createReply();
      } catch (NotFound ex) {
         out = handler.createExceptionReply();
         NotFoundHelper.write(out, ex);
      } catch (CannotProceed ex) {
         out = handler.createExceptionReply();
         CannotProceedHelper.write(out, ex);
      } catch (InvalidName ex) {
         out = handler.createExceptionReply();
         InvalidNameHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Context counterpart of handleRebind; the context is decoded as in handleBindContext.
    */
   private OutputStream handleRebindContext(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         NameComponent[] n = NameHelper.read(in);
         NamingContext nc = NamingContextHelper.read(in);
         this.rebind_context(n, nc);
         out = handler.createReply();
      } catch (NotFound ex) {
         out = handler.createExceptionReply();
         NotFoundHelper.write(out, ex);
      } catch (CannotProceed ex) {
         out = handler.createExceptionReply();
         CannotProceedHelper.write(out, ex);
      } catch (InvalidName ex) {
         out = handler.createExceptionReply();
         InvalidNameHelper.write(out, ex);
      }

      return out;
   }

   private OutputStream handleResolve(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         NameComponent[] n = NameHelper.read(in);
         com.dranetor.thirdparty.org.omg.CORBA.Object _arg_result = this.resolve(n);
         // The resolved object is written with write_Object directly, since resolve returns a
         // plain object reference rather than a NamingContext.
         out = handler.createReply();
         out.write_Object(_arg_result);
      } catch (NotFound ex) {
         out = handler.createExceptionReply();
         NotFoundHelper.write(out, ex);
      } catch (CannotProceed ex) {
         out = handler.createExceptionReply();
         CannotProceedHelper.write(out, ex);
      } catch (InvalidName ex) {
         out = handler.createExceptionReply();
         InvalidNameHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Only the name is read; a successful unbind sends an empty normal reply.
    */
   private OutputStream handleUnbind(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         NameComponent[] n = NameHelper.read(in);
         this.unbind(n);
         out = handler.createReply();
      } catch (NotFound ex) {
         out = handler.createExceptionReply();
         NotFoundHelper.write(out, ex);
      } catch (CannotProceed ex) {
         out = handler.createExceptionReply();
         CannotProceedHelper.write(out, ex);
      } catch (InvalidName ex) {
         out = handler.createExceptionReply();
         InvalidNameHelper.write(out, ex);
      }

      return out;
   }
}
