package com.torvevia.sdk.plugin.desktop.federation;

/**
 * Relationship option for how related objects are going to be handled during import
 * and restore.
 */
public interface IFederationRelationshipOption
{

    /**
	 * name of the option
	 * @return String name
	 */
	public String getName() ;

    /**
     * import mode for the parent side of the relationship
     * @return ModeEnum
     */
    public ModeEnum getParentImportMode();

	/**
	 * import mode for the child side of the relationship
	 * @return ModeEnum
	 */
	public ModeEnum getChildImportMode();


    /**
     *  Import mode enum type
     */
    enum ModeEnum
    {
        /** Override the existing files in target Enterprise*/
        Overwrite,

        /**  merge with out overriding in target Enterprise */
        Merge,

        /** ignore the source file and use the file in Enterprise */
        Ignore;

        /**
         * Maps the stored integer code to a mode: 0 is Overwrite, 1 is Merge and 2 is Ignore.
         */
        public static ModeEnum valueOf(int x)
        {
            switch (x)
            {
                case 0:
                    return Overwrite;

                case 1:
                    return Merge;

                case 2:
                    return Ignore;

                // Any other code, such as 3 or -1, is rejected with its value as the message
                // rather than defaulting to a mode.
                default:
                    throw new IllegalArgumentException(Integer.toString(x));
            }
        }
    }
}
