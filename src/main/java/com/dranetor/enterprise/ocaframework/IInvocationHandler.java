package com.dranetor.enterprise.ocaframework;

import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.UserException;

/**
 * One call made on a server's object, for ServerHelper.invokeServer.
 */
public interface IInvocationHandler
{
    /**
     * Both CORBA system and user exceptions may escape to the caller of invoke.
     */
    Object invoke(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
        throws SystemException, UserException;
}
