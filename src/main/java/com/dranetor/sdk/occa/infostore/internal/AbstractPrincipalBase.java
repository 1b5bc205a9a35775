/*
 * Holds the shared state of a security principal: its id, name and object id, two inheritance
 * flags, rights, limits and roles sets, and a load listener chained to a parent listener. The full
 * constructor fills the scalar fields and builds the listener, while the no-argument constructor
 * leaves every field at its default for reconstitution. setRemoved empties the three sets, which
 * this class never assigns, so a subclass must set them before it is called.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ISecurityPrincipal;

abstract class AbstractPrincipalBase
{
    private static final ILogger LOG 
        = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.AbstractPrincipalBase");
    
    /**
     * the principal id
     */
    protected int m_id;
    /**
     * the principal name
     */
    protected String m_name;
    protected int m_objID;
    
    protected boolean m_isInheritFolders;
    protected boolean m_isInheritGroups;
    
    protected AbstractSecEventListener m_loadListener;

    protected AbstractSecuritySet m_rights; 
    
    protected AbstractSecuritySet m_limits; 
    
    protected AbstractRoleSet  m_roles;

    // no argument constructor for reconstitution
    public AbstractPrincipalBase()
    {   
    }
    
    public AbstractPrincipalBase( int id, String name, int objID, ISecEventListener listener)
    {
        m_id = id;
        m_name = name;        
        // New principals start out inheriting from both folders and groups, whereas the
        // no-argument constructor leaves both flags false.
        m_isInheritFolders = true;
        m_isInheritGroups = true;
        m_objID = objID;
        makeListener(listener);
    }

    protected void makeListener(ISecEventListener listener)
    {
        // This anonymous subclass adds no overrides, so the only configuration it gets is the
        // parent listener set below.
        m_loadListener = new AbstractSecEventListener()
        {
            // don't listen to anything right now
        };
        m_loadListener.setParent( listener);
    }   

    public int getID()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }
    
    public boolean isInheritGroups()
    {
        return m_isInheritGroups;
    }

    public boolean isInheritFolders()
    {
        return m_isInheritFolders;
    }
    
    /**
     * The format is the name and id in parentheses, for example name "Admins" and id 12 give
     * "(Admins 12)".
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append( '(' );
        sb.append( m_name );
        sb.append( ' ' );
        sb.append( m_id );
        sb.append( ')' );
        return sb.toString();
    }
    
    void setRemoved()
    {
        m_rights.removeAllValues();
        m_limits.removeAllValues();
        m_roles.removeAllValues();
    }
    
    abstract public void importSecurityInfo(ISecurityPrincipal source) 
    throws SDKException;
}
