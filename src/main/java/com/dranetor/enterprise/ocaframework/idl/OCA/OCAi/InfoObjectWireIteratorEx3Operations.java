/*
 * Adds getNextBatchEx3 to the base iterator operations. The call returns an int and fills an
 * InfoWireObjects3Holder and a BooleanHolder, and it may throw oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;

public interface InfoObjectWireIteratorEx3Operations
    extends InfoObjectWireIteratorOperations
{
    int getNextBatchEx3(
        int max,
        InfoWireObjects3Holder objects,
        BooleanHolder more)
        throws oca_abuse;
}
