/*
 * Converts NamingContext references to and from CORBA streams and Any values, and narrows generic
 * object references to NamingContext. Every path goes through read, write and the cached interface
 * TypeCode from type(): insert writes through write and tags the Any with type(), and extract
 * compares the Any's type against type() before calling read.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class NamingContextHelper {
   /**
    * Built on the first type() call and reused afterwards; it stays null until then.
    */
   private static TypeCode typeCode_;

   public static void insert(Any any, NamingContext val) {
      OutputStream out = any.create_output_stream();
      write(out, val);
      any.read_value(out.create_input_stream(), type());
   }

   public static NamingContext extract(Any any) {
      if (any.type().equivalent(type())) {
         return read(any.create_input_stream());
      } else {
         throw new BAD_OPERATION();
      }
   }

   public static TypeCode type() {
      if (typeCode_ == null) {
         ORB orb = ORB.init();
         typeCode_ = orb.create_interface_tc(id(), "NamingContext");
      }

      return typeCode_;
   }

   public static String id() {
      return "IDL:omg.org/CosNaming/NamingContext:1.0";
   }

   public static NamingContext read(InputStream in) {
      com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
      if (obj == null) {
         return null;
      } else {
         try {
            // A reference that already implements NamingContext is returned as is; otherwise its
            // delegate is moved into a new stub with no _is_a check, unlike narrow.
            return (NamingContext)obj;
         } catch (ClassCastException ex) {
            ObjectImpl impl = (ObjectImpl)obj;
            _NamingContextStub stub = new _NamingContextStub();
            stub._set_delegate(impl._get_delegate());
            return stub;
         }
      }
   }

   public static void write(OutputStream out, NamingContext val) {
      out.write_Object(val);
   }

   public static NamingContext narrow(com.dranetor.thirdparty.org.omg.CORBA.Object val) {
      if (val != null) {
         try {
            return (NamingContext)val;
         } catch (ClassCastException ex) {
            // Only here is the target asked whether it supports the NamingContext repository id; a
            // reference that says no raises BAD_PARAM, while a null argument comes back as null.
            if (val._is_a(id())) {
               _NamingContextStub stub = new _NamingContextStub();
               ObjectImpl impl = (ObjectImpl)val;
               stub._set_delegate(impl._get_delegate());
               return stub;
            } else {
               throw new BAD_PARAM();
            }
         }
      } else {
         return null;
      }
   }
}
