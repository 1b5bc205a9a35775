/*
 * Client-side type of the repository: joins the repository operations with CORBA object and IDL
 * entity typing; _BlockingReportSourceRepositoryStub implements it.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface BlockingReportSourceRepository
    extends BlockingReportSourceRepositoryOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
