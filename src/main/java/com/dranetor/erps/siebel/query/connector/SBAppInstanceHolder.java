/*
 * Holds an SBAppInstance reference so it can be passed as an out or inout argument, marshaling it
 * through SBAppInstanceHelper.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SBAppInstanceHolder implements Streamable {
    /**
     * Null until set by a constructor or _read; _write sends whatever it holds.
     */
    public SBAppInstance value;

    public SBAppInstanceHolder() {}

    public SBAppInstanceHolder(SBAppInstance initial) {
        this.value = initial;
    }

    public void _read(InputStream i) {
        this.value = SBAppInstanceHelper.read(i);
    }

    public void _write(OutputStream o) {
        SBAppInstanceHelper.write(o, this.value);
    }

    public TypeCode _type() {
        return SBAppInstanceHelper.type();
    }

	
}
