/*
 * Wraps an SBQueryConnectorException so generic Streamable code can read, write and type it
 * through SBQueryConnectorExceptionHelper.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SBQueryConnectorExceptionHolder implements Streamable {
    /**
     * Replaced on each _read; _write reads its fields, so it must be non-null before writing.
     */
    public SBQueryConnectorException value;

    public SBQueryConnectorExceptionHolder() {}

    public SBQueryConnectorExceptionHolder(SBQueryConnectorException initial) {
        this.value = initial;
    }

    public void _read(InputStream i) {
        this.value = SBQueryConnectorExceptionHelper.read(i);
    }

    public void _write(OutputStream o) {
        SBQueryConnectorExceptionHelper.write(o, this.value);
    }

    public TypeCode _type() {
        return SBQueryConnectorExceptionHelper.type();
    }

	
}
