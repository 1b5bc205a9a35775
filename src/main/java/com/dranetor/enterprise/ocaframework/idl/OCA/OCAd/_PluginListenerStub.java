/*
 * A client proxy for a listener object reference that adds no operations and only reports its
 * single repository ID.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

public class _PluginListenerStub
    extends ObjectImpl
    implements PluginListener
{
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAd/PluginListener:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }
}
