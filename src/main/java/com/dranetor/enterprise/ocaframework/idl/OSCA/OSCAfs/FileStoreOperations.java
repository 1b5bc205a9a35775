/*
 * Declares no operations of its own; every operation comes from the inherited OCAfs
 * FileStoreOperations.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

public interface FileStoreOperations extends com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations
{
} // interface FileStoreOperations
