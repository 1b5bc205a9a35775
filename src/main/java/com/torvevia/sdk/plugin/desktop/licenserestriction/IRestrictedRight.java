package com.torvevia.sdk.plugin.desktop.licenserestriction;

import com.dranetor.sdk.occa.infostore.IRightIDBase;

/**
 * A right restricted by a license restriction.
 */
public interface IRestrictedRight extends IRightIDBase
{
    
    /**
     * Is the right a system right or not?   
     *  
     * @return true if the right is a system one, otherwise false.
     */
    public boolean isSystemRight();
    
    
    /**
     * Get the applicable kind for the right.  This is used for determining context - which 
     * other objects do the context apply to in the Enterprise system.
     * 
     * @return the kind of the object this right is applicable to.  This will be "Any" if the
     * right applies no matter what it is attached to
     */
    public String getApplicableKind();
    
}
