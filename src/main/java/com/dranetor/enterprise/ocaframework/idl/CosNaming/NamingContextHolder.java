/*
 * Wraps one NamingContext reference in a mutable Streamable: _read replaces value from a stream,
 * _write sends it, and _type reports the interface TypeCode, each by delegating to
 * NamingContextHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class NamingContextHolder implements Streamable {
   /**
    * Null until set by the constructor or by _read.
    */
   public NamingContext value;

   public NamingContextHolder() {
   }

   public NamingContextHolder(NamingContext initial) {
      this.value = initial;
   }

   public void _read(InputStream in) {
      this.value = NamingContextHelper.read(in);
   }

   public void _write(OutputStream out) {
      NamingContextHelper.write(out, this.value);
   }

   public TypeCode _type() {
      return NamingContextHelper.type();
   }
}
