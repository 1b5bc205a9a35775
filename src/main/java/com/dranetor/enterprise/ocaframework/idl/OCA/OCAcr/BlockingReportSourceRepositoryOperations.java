/*
 * Declares the repository operations: getBlockingReportSource returns an int, fills the holder
 * with a source and may throw oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface BlockingReportSourceRepositoryOperations
{
    void free();

    int getBlockingReportSource(
        String name,
        BlockingReportSourceHolder source)
        throws oca_abuse;
}
