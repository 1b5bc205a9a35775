package com.dranetor.sdk.plugin.desktop.server;

/**
 * A value type representing an Expected RunState
 *
 * <p>
 * The expected run state represents the state in which an administrator
 * wishes the server to be in. The real server state will mostly match this
 * value. The only exceptions are when a start operation is in progress
 * (expected run state = Running, actual state = Starting) or when a Stop operation is
 * in progress (expected run state = Stopped, actual state = Stopping).
 * <p>
 * <blockquote><pre>
 * ExpectedRunState.RUNNING
 * ExpectedRunState.STOPPED
 * ExpectedRunState.RESTART
 * ExpectedRunState.UNMANAGED
 * ExpectedRunState.STOPNOW
 * ExpectedRunState.RECYCLE
 * ExpectedRunState.INVALID
 * </pre></blockquote>
 *
 * @see IServer
 * @see ServerState
 */
public class ExpectedRunState {
   
   /**
    * Integer codes are not in declaration order: STOPPED is 0 and RUNNING is 1. fromInteger and
    * toInteger depend on these exact codes, so changing one changes the value sent and read back.
    */
   public static final ExpectedRunState RUNNING        = new ExpectedRunState(1, "Running");
   public static final ExpectedRunState RESTART        = new ExpectedRunState(2, "Restart");
   public static final ExpectedRunState STOPPED        = new ExpectedRunState(0, "Stopped");
   public static final ExpectedRunState UNMANAGED      = new ExpectedRunState(3, "Unmanaged");
   public static final ExpectedRunState STOPNOW        = new ExpectedRunState(4, "StopNow");
   public static final ExpectedRunState RECYCLE        = new ExpectedRunState(5, "Recycle");
   /**
    * INVALID is the fallback for unknown names and codes and is kept out of s_expectedRunStates,
    * so GetAllExpectedRunStates never lists it.
    */
   public static final ExpectedRunState INVALID        = new ExpectedRunState(-1, "Invalid");
   
   /**
    * Lists only the public states. Subclass states such as the internal DELETED are never added
    * here.
    */
   private static final ExpectedRunState[] s_expectedRunStates = { RUNNING, RESTART ,
                                                                   STOPPED, UNMANAGED,
                                                                   STOPNOW, RECYCLE };
   
   /**
    * Retrieve an array containing all of the valid expected run states
    * available in the SDK, excluding INVALID and states reserved for
    * internal use.
    * @return a new array containing all the expected run states
    */
   public static ExpectedRunState[] GetAllExpectedRunStates() {
       // Cloned so callers cannot reorder or overwrite the shared static array.
       return s_expectedRunStates.clone();
   }
   
   protected String m_expectedRunStateName;
   
   protected int m_expectedRunState;
   
   /**
    * Note: this constructor only has protected access for use by
    * subclasses that define additional expected run states that
    * are reserved for internal use within the platform.
    * @param expectedRunState integer value of this expected run state
    * @param name string description of this expected run state
    */
   protected ExpectedRunState(int expectedRunState, String name) {
      m_expectedRunState = expectedRunState;
      m_expectedRunStateName = name;
   }
   
   /**
    * Return a printable name for this expected run state
    */
   public String toString() {
      return m_expectedRunStateName;
   }
   
   /**
    * Return an expected run state type based on a string name
    */
   public static ExpectedRunState fromString(String s) {
      // Throws NullPointerException on a null name. Surrounding whitespace is ignored and matching
      // ignores case, so " running " gives RUNNING.
      s = s.trim();
      
      if (s.compareToIgnoreCase(RUNNING.toString()) == 0) {
            return RUNNING;
      } else if (s.compareToIgnoreCase(RESTART.toString()) == 0) {
         return RESTART;
      } else if (s.compareToIgnoreCase(STOPPED.toString()) == 0) {
         return STOPPED;
      } else if (s.compareToIgnoreCase(UNMANAGED.toString()) == 0) {
         return UNMANAGED;
      } else if (s.compareToIgnoreCase(STOPNOW.toString()) == 0) {
         return STOPNOW;
      } else if (s.compareToIgnoreCase(RECYCLE.toString()) == 0) {
         return RECYCLE;
      } else {
         // Unknown names map to INVALID rather than throwing.
         return INVALID;
      }
   }
   
   /**
    * Return the expected run state value associated with an integer code
    */
   public static ExpectedRunState fromInteger(int i) {
      ExpectedRunState r;
      
      switch(i) {
         case 0:
            r = STOPPED;
            break;
         case 1:
            r = RUNNING;
            break;
         case 2:
            r = RESTART;
            break;
         case 3:
            r = UNMANAGED;
            break;
         case 4:
            r = STOPNOW;
            break;
         case 5:
            r = RECYCLE;
            break;
         // Any code outside 0..5, including the internal -2, maps to INVALID here.
         default:
            r = INVALID;
            break;
      }
      
      return r;
   }
   
   /**
    * Return the integer representation of the current expected run state
    */
   public int toInteger() {
      return m_expectedRunState;
   }
   
}
