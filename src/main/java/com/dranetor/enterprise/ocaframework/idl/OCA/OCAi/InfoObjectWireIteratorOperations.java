/*
 * Declares free, which takes no arguments and returns nothing; InfoObjectWireIteratorPOA
 * dispatches to it.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

public interface InfoObjectWireIteratorOperations
{
    void free();
}
