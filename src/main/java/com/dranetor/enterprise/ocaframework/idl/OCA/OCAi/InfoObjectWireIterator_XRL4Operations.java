/*
 * Adds getNextBatch_XRL4 to the Ex3 iterator operations. It returns an int and fills the objects
 * and more holders, or throws oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;

public interface InfoObjectWireIterator_XRL4Operations
    extends InfoObjectWireIteratorEx3Operations
{
    int getNextBatch_XRL4(
        int max,
        InfoWireObjects_XRL4Holder objects,
        BooleanHolder more)
        throws oca_abuse;
}
