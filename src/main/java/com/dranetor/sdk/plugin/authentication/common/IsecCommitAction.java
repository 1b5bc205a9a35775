package com.dranetor.sdk.plugin.authentication.common;

public interface IsecCommitAction 
{
	
	/**
	 * Each constant carries its numeric code in type, and valueOf(int) maps a code back.
	 */
	public enum CommitActionType 
	{
		COMMIT_ACTION_UPDATE_NONE (0),
		/**Only update group memberships*/
		COMMIT_ACTION_UPDATE_GROUP(1), 
		/**UpdateGroups and aliases cache.*/
		COMMIT_ACTION_UPDATE_GROUPANDALIAS (2);
		
		public int type;
		CommitActionType(int type)
		{
			this.type = type;
		}
		/**
		 * Any code other than 0, 1 or 2, negatives included, gives COMMIT_ACTION_UPDATE_NONE
		 * instead of throwing.
		 */
		public static CommitActionType valueOf ( int val )
		{
			switch ( val )
			{
			case 0:
				return COMMIT_ACTION_UPDATE_NONE;
			case 1:
				return COMMIT_ACTION_UPDATE_GROUP;
			case 2:
				return COMMIT_ACTION_UPDATE_GROUPANDALIAS;
			default:
				return COMMIT_ACTION_UPDATE_NONE;
			}
		}
	};	
	
	/** Returns the commit action for the BIP Plugin.*/
	CommitActionType getPluginCommitActionConfig();
   	/** Used to Deserialize commit action during retrieve entity.*/
   	void setPluginCommitAction(CommitActionType commitAction);
	/**Used to Serialize COMMIT action info used during comit of an entity.*/
   	void setPluginCommitActionConfig( CommitActionType commitAction );
}
