/*
 * Supplies default stub helper behaviour for managed services. getService delegates to the service
 * manager's unmanaged lookup, isRecoverable sorts failures into retryable or not, the helper
 * reports itself stateless, expire does nothing, and isInvalidServer treats every failure as
 * marking the server invalid.
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.thirdparty.org.omg.CORBA.CODESET_INCOMPATIBLE;
import com.dranetor.thirdparty.org.omg.CORBA.FREE_MEM;
import com.dranetor.thirdparty.org.omg.CORBA.INV_POLICY;
import com.dranetor.thirdparty.org.omg.CORBA.NO_IMPLEMENT;
import com.dranetor.thirdparty.org.omg.CORBA.NO_MEMORY;
import com.dranetor.thirdparty.org.omg.CORBA.NO_PERMISSION;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;

/**
 * Default service stub helper behavior.
 */
public abstract class AbstractStubHelper
    implements IManagedService.IStubHelper2 {

    public com.dranetor.thirdparty.org.omg.CORBA.Object getService(
        String svc,
        ServerSpec spec,
        String uri,
        String token)
        throws OCAFrameworkException {

        // Delegates with the service name, server spec and URI.
        return ServiceMgrFactory.getServiceMgr().getUnmanagedService(svc, spec, uri);
    }

    /**
     * Only CORBA system exceptions count as recoverable, and even then not the eight kinds listed
     * below; a UserException or any non-CORBA Throwable returns false.
     */
    public boolean isRecoverable(Throwable t) {
        if (!(t instanceof SystemException))
            return false;
        if (t instanceof UNKNOWN)
            return false;
        if (t instanceof CODESET_INCOMPATIBLE)
            return false;
        if (t instanceof FREE_MEM)
            return false;
        if (t instanceof INV_POLICY)
            return false;
        if (t instanceof NO_IMPLEMENT)
            return false;
        if (t instanceof NO_MEMORY)
            return false;
        if (t instanceof NO_PERMISSION)
            return false;
        if (t instanceof TRANSACTION_ROLLEDBACK)
            return false;
        return true;
    }

    /**
     * @see com.dranetor.enterprise.ocaframework.IManagedService.IStubHelper2#isStateful()
     */
    public boolean isStateful() {
        return false;
    }

    /**
     * @see com.dranetor.enterprise.ocaframework.IManagedService.IStubHelper2#expire(java.lang.Object)
     */
    public void expire(Object ctxt) {
    }

    public boolean isInvalidServer(Throwable t) {
        // Every Throwable, whatever its kind, marks the server as invalid.
        return true;
    }
}
