package com.dranetor.enterprise.ocaframework;

import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactory;

/**
 * Told by OSCAUnmanagedSimpleFactoryMgr when a server comes up or goes down; returning true
 * from an "up" call asks the manager to keep the server.
 */
public interface IOSCASimpleFactoryMgrListener
{
    final class ServerState
    {
        public static final ServerState ServerStateUp = new ServerState("up");
        public static final ServerState ServerStateDown = new ServerState("down");

        private final String m_name;

        /**
         * With the constructor private, only the two states above exist, so states can be compared
         * with ==.
         */
        private ServerState(String name)
        {
            m_name = name;
        }

        public String toString()
        {
            return m_name;
        }
    }

    /**
     * The return value is a request only when state is ServerStateUp.
     */
    boolean update(String serverName, OSCAFactory server, ServerState state);
}
