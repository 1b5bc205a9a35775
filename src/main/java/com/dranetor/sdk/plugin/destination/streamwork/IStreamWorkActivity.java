package com.dranetor.sdk.plugin.destination.streamwork;

import java.util.List;

/**
*  <p>
* The IStreamWorkActivity interface provides access to StreamWork activity related properties
* which help identify the StreamWork activity.
* </p>
 */
public interface IStreamWorkActivity {

	/**
	 * Sets the activity identifier.
	 */
	public void setID( String id );
	
	/**
	 * Gets the activity identifier.
	 */
	public String getID();
	
	/**
	 * Sets the activity name.
	 */
	public void setName( String name );
	
	/**
	 * Gets the activity name.
	 */
	public String getName();
	
	/**
	 * Sets the objectives message.
	 */
	public void setObjectives( String objectives );
	
	/**
	 * Gets the objectives message.
	 */
	public String getObjectives();
	
	/**
	 * Sets the worklist identifier to which the activity belongs.
	 */
	public void setWorklistID( String worklistID );
	
	/**
	 * Gets the worklist identifier.
	 */
	public String getWorklistID();
	
	/**
	 * Sets the template identifier.
	 */
	public void setTemplateID( String templateID );
	
	/**
	 * Gets the template identifier
	 */
	public String getTemplateID();
	
	/**
	 * Gets the identifier or email address list for all activity participants.
	 */
	public List<String> getParticipants( ParticipantType participantType );
	
	/**
	 * Defines the activity participant type
	 */
	public static enum ParticipantType {
		/**
		 * getParticipants takes one of these to choose the form of each entry. Email yields email
		 * addresses and ID yields participant identifiers. Both come back as strings, so the
		 * caller must pass the type that matches how it reads them.
		 */
		Email,
		ID
	}
}
