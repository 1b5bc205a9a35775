package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

public class _BlockingReportSourceStub
    extends ObjectImpl
    implements BlockingReportSource
{
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAcr/BlockingReportSource:3.0",
            "IDL:OCA/OCAcr/ReportSource:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }
}
