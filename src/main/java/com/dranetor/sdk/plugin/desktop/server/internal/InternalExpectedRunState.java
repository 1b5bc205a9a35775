package com.dranetor.sdk.plugin.desktop.server.internal;

import com.dranetor.sdk.plugin.desktop.server.ExpectedRunState;

/**
 * This class adds additional values to the ExpectedRunState that
 * are reserved for internal use only by the platform.  These values
 * should not be used by the public, thus the use of the
 * protected constructor.  This class adds the deleted status, which is used
 * by the platform when deletion of the server is requested.  The IServer state
 * is set to Deleted and then when commit is called the server object is
 * actually deleted from the system.
 */
public class InternalExpectedRunState extends ExpectedRunState {
	
    /**
     * Code -2 sits outside the public 0..5 range, so ExpectedRunState.fromInteger maps it to
     * INVALID. Only the methods in this class resolve it.
     */
    public static final ExpectedRunState DELETED = new InternalExpectedRunState(-2);
 	
	/**
	 * Constructor private to enforce the finite set of managed server states
	 * @param expectedRunState
	 */
  private InternalExpectedRunState(int expectedRunState) {
	super(expectedRunState, "Deleted");	
  }
  
  /**
   * Returns an Expected RunState if it matches one of the Expected RunStates including reserved internal ones.
   * Else tries to match one of the external run states.
   */
  public static ExpectedRunState fromString(String str) {
    str = str.trim();

    // Checked before falling back to the public names, so "deleted" in any case resolves to
    // DELETED.
    if (str.compareToIgnoreCase(DELETED.toString()) == 0)  {
    	return DELETED;
    } 
    return ExpectedRunState.fromString(str);
  }
  
  /**
    * Returns the ExpectedRunState represented by the integer I.
    * Integer I is One of the internal expected run states or one of external run states
    */
   public static ExpectedRunState fromInteger(int i) {

      if (i == -2) {
      	return DELETED;
      }
      return ExpectedRunState.fromInteger(i);         
   }
}
