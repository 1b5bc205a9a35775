/*
 * Holds an SBQueryFactory reference so it can be passed as an out or inout argument, marshaling it
 * through SBQueryFactoryHelper.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SBQueryFactoryHolder implements Streamable {
    /**
     * Null until set by a constructor or _read; _write sends whatever it holds.
     */
    public SBQueryFactory value;

    public SBQueryFactoryHolder() {}

    public SBQueryFactoryHolder(SBQueryFactory initial) {
        this.value = initial;
    }

    public void _read(InputStream i) {
        this.value = SBQueryFactoryHelper.read(i);
    }

    public void _write(OutputStream o) {
        SBQueryFactoryHelper.write(o, this.value);
    }

    public TypeCode _type() {
        return SBQueryFactoryHelper.type();
    }

	
}
