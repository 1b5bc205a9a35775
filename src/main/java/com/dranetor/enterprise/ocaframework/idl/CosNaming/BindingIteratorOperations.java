/*
 * Operations shared by BindingIterator references and BindingIteratorPOA servants.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

public interface BindingIteratorOperations
{
    boolean next_one(
        BindingHolder b);

    boolean next_n(
        int how_many,
        BindingListHolder bl);

    void destroy();
}
