/*
 * Builds the lookup key for a cached service from nine fields: service name, server name,
 * entry-point server, URI, ID, group, group mode, server kind and criteria. Keys come from
 * explicit values or from a ManagedService. A ManagedSession key blanks all but entry point and
 * URI and zeroes the group fields. equals compares all nine fields, and hashCode sums hashes of
 * the same nine, so equal keys hash alike.
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.celib.misc.ObjectUtils;

/**
 * Keys used to look up a Service in a HashMap.
 */
class ServiceKey
{
    /**
     * Both group constants are 0, so a session key's group and group mode are zero.
     */
    public static final int IGNORE_SERVERGROUP = 0;
    public static final int IGNORE_SERVERGROUP_MODE = 0;
    

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Joined in a fixed order, e.g. "Svc,Svr,Aps,Uri,Id,0,0,Kind,Crit".
        String str = 
            m_svc  + "," + 
            m_svr  + "," + 
            m_aps  + "," + 
            m_uri  + "," + 
            m_id   + "," + 
            m_group + "," + 
            m_groupMode + "," + 
            m_serverkind + "," + 
            m_criteria;
        
        return str;
    }
	
	/**
	 * @param svc
	 * @param svr
	 * @param aps
	 * @param uri
	 */
	ServiceKey(String id, String svc, String svr, String aps, String uri, int group, int groupMode, String serverkind, String criteria )
	{
		m_svc  = svc;
		m_svr  = svr;
		m_aps  = aps;
		m_uri  = uri;
		m_id   = id;
        m_group = group;
        m_groupMode = groupMode;
        m_serverkind = serverkind;
        m_criteria = criteria;
	}
	
	/**
	 * @param handler
	 */
	ServiceKey( ManagedService handler)
	{
        // Server fields come from handler.getSvr() and connection fields from its session. Two
        // handlers with the same ID and service, on the same session and server settings,
        // therefore produce equal keys.
        this(
            handler.getID(),
            handler.getSvc(),
            handler.getSvr().getName(),
			handler.getSession().getAPS(),
            handler.getSession().getURI(),
            handler.getSvr().getGroup(),
            handler.getSvr().getGroupMode(),
            handler.getSvr().getKind(),
            handler.getSvr().getCriteria());
	}
	
    ServiceKey( ManagedSession session )
    {
        // Empty strings keep these fields comparable in equals. A session key equals only keys
        // that also have an empty ID, service, server, kind and criteria.
        this( 
            "",
            "",
            "",
            session.getAPS(),
            session.getURI(),
            IGNORE_SERVERGROUP,
            IGNORE_SERVERGROUP_MODE,
            "",
            "" );
    }
    
	
	/*
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals( Object obj )
	{
        if ( this == obj )
        {
            return true;
        }
        if ( obj instanceof ServiceKey )
        {
            ServiceKey other = (ServiceKey)obj;

			// All nine fields must match; criteria alone goes through a helper that accepts null
			// on either side.
			return 
                   (
                     m_aps.equals( other.m_aps ) &&
					 m_uri.equals( other.m_uri ) &&
                     m_svr.equals( other.m_svr ) &&
                     m_svc.equals( other.m_svc ) &&
                     m_id.equals(  other.m_id ) &&
                     m_group  == other.m_group   &&
                     m_groupMode == other.m_groupMode &&
                     m_serverkind.equals( other.m_serverkind ) &&
                     ObjectUtils.equals( m_criteria, other.m_criteria )
                    );
        }
        return false;
	}
	
	/*
	 * Null-safe hash of a string.
	 */
  private int hashCode( String str )
  {
    return str == null ? 0 : str.hashCode();
  }
    
	/*
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode( )
	{
		// Every field that equals compares is summed here, which keeps equal keys on equal hashes;
		// overflow simply wraps.
		return
			hashCode( m_id ) +
			hashCode( m_svc ) +
			hashCode( m_svr ) +
			hashCode( m_aps ) +
			hashCode( m_uri ) +
      m_group +
      m_groupMode +
      hashCode( m_serverkind ) +
      hashCode( m_criteria );
	}
    
    public String getURI()
    {
        return m_uri;
    }
 
    /**
     * Returns the entry-point server value held in m_aps.
     */
    public String getCMS()
    {
        return m_aps;
    }
    
	private	String m_svc;

	private String m_svr;

	private String m_aps;

	private String m_uri;

	private String m_id;
    
    private int    m_group;
    
    private int    m_groupMode;
    
    private String m_serverkind;
    
    private String m_criteria;
}
