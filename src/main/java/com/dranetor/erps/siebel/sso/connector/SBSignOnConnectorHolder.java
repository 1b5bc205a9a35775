/*
 * Holds a connector reference for out and inout parameters, delegating stream reads, writes and
 * the type code to the connector helper.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SBSignOnConnectorHolder implements Streamable {
    public SBSignOnConnector value;

    /**
     * Without an initial value the holder's value stays null until set or read from a stream.
     */
    public SBSignOnConnectorHolder() {
    }

    public SBSignOnConnectorHolder(SBSignOnConnector initial) {
        this.value = initial;
    }

    public void _read(InputStream in) {
        value = SBSignOnConnectorHelper.read(in);
    }

    public void _write(OutputStream out) {
        SBSignOnConnectorHelper.write(out, value);
    }

    public TypeCode _type() {
        return SBSignOnConnectorHelper.type();
    }
}
