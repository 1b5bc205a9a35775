/*
 * Base operations shared by report sources; BlockingReportSourceOperations and the Ex stub reuse
 * this free().
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

public interface ReportSourceOperations
{
    void free();
}
