/*
 * Wraps a connector exception in a mutable holder so it can be passed as an out or inout argument;
 * reading, writing and the type code all delegate to the exception helper.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SBSignOnConnectorExceptionHolder implements Streamable {
    public SBSignOnConnectorException value;

    /**
     * The no-argument form leaves value null until _read fills it.
     */
    public SBSignOnConnectorExceptionHolder() {
    }

    public SBSignOnConnectorExceptionHolder(SBSignOnConnectorException initial) {
        value = initial;
    }

    public void _read(InputStream in) {
        value = SBSignOnConnectorExceptionHelper.read(in);
    }

    public void _write(OutputStream out) {
        SBSignOnConnectorExceptionHelper.write(out, value);
    }

    public TypeCode _type() {
        return SBSignOnConnectorExceptionHelper.type();
    }
}
