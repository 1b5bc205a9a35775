/*
 * Remote interface type for SessionBatchEx3, combining its own operations with SessionBatchEx2's.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SessionBatchEx3 extends SessionBatchEx3Operations, SessionBatchEx2, IDLEntity
{

  
}
