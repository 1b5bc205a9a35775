package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

public class _ReportSourceStub
    extends ObjectImpl
    implements ReportSource
{
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAcr/ReportSource:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }
}
