/*
 * Object-reference type combining its own blocking operations with ReportSource.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface BlockingReportSource
    extends BlockingReportSourceOperations,
        ReportSource,
        IDLEntity
{
}
