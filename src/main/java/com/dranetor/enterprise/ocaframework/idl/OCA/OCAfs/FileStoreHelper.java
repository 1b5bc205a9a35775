/*
 * Marshals FileStore object references between Any values, CORBA streams and typed Java
 * references, and caches the interface TypeCode. read and narrow return the object itself when it
 * already implements FileStore, and otherwise wrap its delegate in a _FileStoreStub. narrow first
 * checks _is_a and throws BAD_PARAM on a mismatch.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.enterprise.ocaframework.idl.helper.ORBHelper;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class FileStoreHelper {
    /**
     * Built on the first type() call and reused afterwards.
     */
    private static TypeCode typeCode_;

    public static void insert(Any a, FileStore val) {
        OutputStream out = a.create_output_stream();
        write(out, val);
        // Writes the reference into a scratch stream and then loads that stream into the Any,
        // tagged with the FileStore TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static FileStore extract(Any a) {
        // Only an Any whose TypeCode is equivalent to FileStore's is read; any other throws
        // BAD_OPERATION.
        if (a.type().equivalent(type())) {
            InputStream in = a.create_input_stream();
            return read(in);
        }
        throw new BAD_OPERATION();
    }

    public static TypeCode type() {
        // Creates the interface TypeCode once from id() and the name "FileStore".
        if (typeCode_ == null) {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_interface_tc(id(), "FileStore");
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:OCA/OCAfs/FileStore:3.0";
    }

    public static FileStore read(InputStream in) {
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
        // A nil reference on the stream comes back as null.
        if (obj == null) return null;
        try {
            return (FileStore) obj;
        } catch (ClassCastException ex) {
            // not a local object: wrap the reference in a stub
            ObjectImpl oi = (ObjectImpl)obj;
            _FileStoreStub stub = new _FileStoreStub();
            stub._set_delegate(oi._get_delegate());
            return stub;
        }
    }

    public static void write(OutputStream out, FileStore val) {
        out.write_Object(val);
    }

    public static FileStore narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj) {
        if (obj == null) return null;
        try {
            return (FileStore)obj;
        } catch (ClassCastException ex) {
            // This check can involve the object's delegate, and a negative answer ends in
            // BAD_PARAM.
            if (obj._is_a(id())) {
                _FileStoreStub stub = new _FileStoreStub();
                ObjectImpl oi = (ObjectImpl)obj;
                stub._set_delegate(oi._get_delegate());
                return stub;
            }
            throw new BAD_PARAM();
        }
    }
}
