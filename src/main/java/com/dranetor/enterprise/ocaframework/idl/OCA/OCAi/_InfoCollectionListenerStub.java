/*
 * Client proxy for InfoCollectionListener with no operations of its own; it only reports its one
 * repository ID through _ids().
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

public class _InfoCollectionListenerStub
    extends ObjectImpl
    implements InfoCollectionListener
{
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAi/InfoCollectionListener:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }
}
