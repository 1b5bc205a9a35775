/*
 * Declares how callers fetch report sources: by name, with results passed back through holder
 * arguments, or by an integer open ID.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr.ReportSource;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr.ReportSourceHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;

/**
 * Gives access to report sources.
 */

public interface IReportRepositoryMgr
{
  /**
   * Results come back through the two holder arguments rather than a return value.
   */
  public void getReportSource(String name, IntHolder openId, ReportSourceHolder holder) throws oca_abuse;

  public ReportSource getOpenReportSource(int openId) throws oca_abuse;

  public void free();
}
