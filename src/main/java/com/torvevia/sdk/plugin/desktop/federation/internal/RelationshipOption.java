package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.torvevia.sdk.plugin.desktop.federation.IFederationRelationshipOption;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Relationship option for how related objects are going to be handled during import
 * and restore.
 */
class RelationshipOption implements IFederationRelationshipOption
{

     /**
      * Every value is read lazily from this bag, so an unknown mode code only fails at the moment
      * it is read.
      */
     private final PropertyBag m_props;

    /**
     * Constructor
     * @param props
     */
    RelationshipOption( PropertyBag props)
    {
        m_props = props;
     }

    /**
     * name of the option
     * @return String name
     */
    public String getName()
    {
        return m_props.getString(PropertyIDs.SI_NAME);
    }

    /**
     * import mode for the parent side of the relationship
     * @return ModeEnum (types of ModeEnum)
     */
    public ModeEnum getParentImportMode()
    {
        // An out-of-range code makes ModeEnum.valueOf throw IllegalArgumentException rather than
        // SDKException.
        int x = m_props.getInt(PropertyIDs.SI_RELATIONSHIP_IMPORT_MODE_PARENT);
        return ModeEnum.valueOf(x);
     }

    /**
     * import mode for the child side of the relationship
     * @return ModeEnum (types of ModeEnum)
     */
    public ModeEnum getChildImportMode()
    {
        // Applies the same code mapping as the parent side, so any value outside 0 to 2 is
        // rejected.
        int x = m_props.getInt(PropertyIDs.SI_RELATIONSHIP_IMPORT_MODE_CHILD);
        return ModeEnum.valueOf(x);
   }

}
