/*
 * A security right that adds three effective-only facts: an implicit-grant flag, an inherited flag
 * and a list of implicit sources. The first constructor takes explicit values and sets only the
 * inherited flag, which leaves the grant flag false and the sources null. The second copies all
 * three from an existing right, which must implement IEffectiveRight.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IEffectiveRight;
import com.dranetor.sdk.occa.infostore.IRightBase;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;

import java.util.List;

/**
 * Internal implementation of effective right
 * 
 * 
 */
public class EffectiveRight extends SecurityRight2
    implements IEffectiveRight
{
    /**
     * Default constructor
     */
    public EffectiveRight()
    {
        super();
    }
    
    /**
     * Constructor
     */
    public EffectiveRight(
            int id, 
            DescriptionID descriptionID, 
            String category,
            int collection, 
            String name, 
            String description, 
            boolean isInherited, 
            IPluginMgr pluginMgr,
            ISecEventListener loadListener) {
        super(
                id,
                descriptionID,
                category,
                collection,
    			name,
    			description,
    			pluginMgr,
    			loadListener);
        // In this path m_isGrantedAfterRemoval stays false and m_inheritedSources stays null.
        m_isInherited = isInherited;
    }
    
    /**
     * Creates an effective right from an existing one
     */
    public EffectiveRight(
            IRightBase rightBase, 
            DescriptionID descriptionID, 
            String category,
            int collection, 
            List sourceRoles, 
            IPluginMgr pluginMgr,
            ISecEventListener loadListener) {
        super(rightBase, descriptionID, category, collection, sourceRoles, pluginMgr, loadListener);
        // rightBase is cast to IEffectiveRight for each of these three reads; any other IRightBase
        // throws ClassCastException.
        m_isGrantedAfterRemoval = ((IEffectiveRight)rightBase).isImplicitGranted();
        m_isInherited = ((IEffectiveRight)rightBase).isInherited();
        // The list is stored as the source right returns it, without being copied here.
        m_inheritedSources = ((IEffectiveRight)rightBase).getImplicitSources();
    }

    //==============================================================================================================
    //Public methods
    //==============================================================================================================
    

	/**
	 * @see IEffectiveRight#isImplicitGranted()
	 */
	public boolean isImplicitGranted()
	{
		return 	m_isGrantedAfterRemoval;
	}
    
    /**
	 * @see IEffectiveRight#isInherited()
	 */
	public boolean isInherited()
	{
		return 	m_isInherited;
	}
        
    /**
     * @see IEffectiveRight#getImplicitSources()
     */
	public List getImplicitSources() 
    {
        // This returns the stored list itself, which is null for rights made with the
        // explicit-value constructor.
        return m_inheritedSources;
    }

    //private members
    private boolean  m_isGrantedAfterRemoval;
    private boolean m_isInherited;
    private List m_inheritedSources;
}
