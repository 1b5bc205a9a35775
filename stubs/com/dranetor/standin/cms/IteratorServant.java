/*
 * Stand-in for the central management server: the iterator over the rest of a query's result.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.*;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3POA;
import com.dranetor.thirdparty.org.omg.CORBA.NO_IMPLEMENT;

class IteratorServant extends InfoObjectWireIteratorEx3POA
{
    public void free()
    {
        throw new NO_IMPLEMENT();
    }

    public int getNextBatchEx3(int max, InfoWireObjects3Holder objects, BooleanHolder more) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }
}
