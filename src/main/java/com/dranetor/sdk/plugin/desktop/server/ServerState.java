package com.dranetor.sdk.plugin.desktop.server;

/**
 * The current state of the server process
 *
 * @see IServer
 * @see ExpectedRunState
 */
public class ServerState {
   
   private String m_serverState;
   
   private int m_state;
   
   /**
    * Codes 0, 1 and 2 must stay in step with the name switch in the constructor and with
    * fromInteger.
    */
   public static final ServerState STOPPED = new ServerState(0);
   
   public static final ServerState RUNNING = new ServerState(1);
   
   public static final ServerState WAITING_FOR_RESOURCES = new ServerState(2);
   
   public static final ServerState INVALID = new ServerState(-1);
   
   /**
    * The constructor is private, so these four constants are the only instances and can be
    * compared with ==.
    */
   private ServerState(int i) {
      m_state = i;
      switch (m_state) {
         case 0:
            m_serverState = "Stopped";
            break;
         case 1:
            m_serverState = "Running";
            break;
         case 2:
            m_serverState = "WaitingForResources";
            break;
         default:
            m_serverState = "Invalid";
            break;
      }
   }
   
   /**
    * Returns an external representation of the state of the server.
    */
   public String toString() {
      return m_serverState;
   }
   
   /**
    * Returns a <code>ServerState</code> object from a string.
    * @param str   string representing a ServerState
    * @return  The server state of str or INVALID if str is not recognized.
    */
   public static ServerState fromString(String str) {
      
      // Throws NullPointerException on null input. Trimming and case-insensitive matching make "
      // stopped " resolve to STOPPED.
      str = str.trim();
      
      // case insensitive
      if (str.equalsIgnoreCase(RUNNING.toString())) {
         return RUNNING;
      }
      
      else if (str.equalsIgnoreCase(WAITING_FOR_RESOURCES.toString())) {
         return WAITING_FOR_RESOURCES;
      }
      
      else if (str.equalsIgnoreCase(STOPPED.toString())) {
         return STOPPED;
      } else {
         return INVALID;
      }
   }
   
   /**
    * Returns the <code>ServerState</code> represented by the integer I.
    */
   public static ServerState fromInteger(int i) {
      
      ServerState runState;
      
      switch (i) {
         case 0:
            runState = STOPPED;
            break;
         case 1:
            runState = RUNNING;
            break;
         case 2:
            runState = WAITING_FOR_RESOURCES;
            break;
         default:
            runState = INVALID;
            break;
      }
      
      return runState;
   }
   
   /**
    * Returns an integer representing this <code>ServerState</code> object.
    */
   public int toInteger() {
      return m_state;
   }
   
}
