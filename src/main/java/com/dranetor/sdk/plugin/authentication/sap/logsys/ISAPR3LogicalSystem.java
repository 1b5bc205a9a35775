package com.dranetor.sdk.plugin.authentication.sap.logsys;

import com.dranetor.sdk.plugin.authentication.sap.exception.SAPR3ValidationException;

import java.util.Set;

/**
 * Encapsulates a. Mapping information b. R/3 connection parameters
 *
 */
public interface ISAPR3LogicalSystem {

    /* SNC mode values */
    public static enum SNC_Modes 
    {
        /**
         * Each mode wraps its numeric code in type; UNKNOWN has a null type.
         */
        SNC_MODE_NULL(Integer.valueOf(-1)),
        SNC_MODE_DISABLE(Integer.valueOf(0)),
        SNC_MODE_ENABLE(Integer.valueOf(1)),
        SNC_MODE_DISALLOW_INSECURE(Integer.valueOf(2)),
        SNC_MODE_ENABLE_3(Integer.valueOf(3)),
        SNC_MODE_UNKNOWN;
        
        public Integer type = null;
        private SNC_Modes(Integer type) {
            this.type = type;
        }
        /**
         * The no-argument constructor is used only by the UNKNOWN constant, leaving type null.
         */
        private SNC_Modes() {}
        
        /**
         * This overloads the generated valueOf(String). Unboxing val throws NullPointerException
         * on null; any code without a constant maps to UNKNOWN.
         */
        public static SNC_Modes valueOf(Integer val)
        {
            switch (val)
            {
                case -1:    return SNC_MODE_NULL;
                case 0:     return SNC_MODE_DISABLE;
                case 1:     return SNC_MODE_ENABLE;
                case 2:     return SNC_MODE_DISALLOW_INSECURE;
                case 3:     return SNC_MODE_ENABLE_3;
                default:    return SNC_MODE_UNKNOWN;
            }
        }
    }
    
    /* SNC quality of protection values */
    public static enum SNC_QOP 
    {
        SNC_QOP_NULL(Integer.valueOf(-1)),
        SNC_QOP_AUTHENTICATION(Integer.valueOf(1)),
        SNC_QOP_INTEGRITY(Integer.valueOf(2)),
        SNC_QOP_ENCRYPTION(Integer.valueOf(3)),
        /**
         * The codes are not contiguous: 0 and 4 to 8 have no constant and map to UNKNOWN.
         */
        SNC_QOP_MAXAVAILABLE(Integer.valueOf(9)),
        SNC_QOP_UNKNOWN;

        public Integer type = null;
        private SNC_QOP(Integer type) {
            this.type = type;
        }
        private SNC_QOP() {}

        /**
         * Unboxing val throws NullPointerException on null; codes with no constant map to
         * SNC_QOP_UNKNOWN.
         */
        public static SNC_QOP valueOf(Integer val)
        {
            switch (val)
            {
                case -1:    return SNC_QOP_NULL;
                case 1:     return SNC_QOP_AUTHENTICATION;
                case 2:     return SNC_QOP_INTEGRITY;
                case 3:     return SNC_QOP_ENCRYPTION;
                case 9:     return SNC_QOP_MAXAVAILABLE;
                default:    return SNC_QOP_UNKNOWN;
            }
        }
    }
    
    boolean isSncEnabled();

	String getSncIdentity();
	void setSncIdentity(String sncIdentity);
    String getSncLibraryPath();
    void setSncLibraryPath(String sncLibraryPath);
    boolean isUsingDefaultSncLibraryPath();
    void setSncLibraryPathDefault(String sncLibraryPath);
	int getSncMode();    
	/**
	 * The validation exception lets an implementation reject mode codes it does not accept.
	 */
	void setSncMode(int sncMode) throws SAPR3ValidationException;
	int getSncQop();
	void setSncQop(int sncQop) throws SAPR3ValidationException;
	String getSncTrustedSystems();
	void setSncTrustedSystems(String sncTrustedSystems);    
	String getMySncName();
	void setMySncName(String mySncName);    	


    /**
     * The logon language.
     */
    String getLang();
    void   setLang(String lang);    
    
    
    /**
     * The hostname of the ABAP app server.
     */
    String getAshost();
    void   setAshost(String ashost);    

    /**
     * The abap client to connect to.
     */
    String getClient();
    /**
     * The client, R3 name and system number setters may reject a value with
     * SAPR3ValidationException, while the other setters declare no check.
     */
    void   setClient(String client) throws SAPR3ValidationException;

    boolean isDisabled();
    void setDisabled(boolean disabled);

    /**
     For SAP groups, this is the load balancing group to which the app server belongs.
     */
    String getGroup();
    void   setGroup(String group);    

    /**
     * The hostname of the ABAP message server.
     */
    String getMshost();
    void   setMshost(String mshost);    

    /**
     * The name of the SAP R/3 logical system.
     */
    String getName();
    // note: no setter!
    
    /**
     * The abap password.
     */
    String getPassword();
    void   setPassword(String password);    

    /**
     * The R3 instance name.
     */
    String getR3name();
    void   setR3name(String r3name) throws SAPR3ValidationException; 

    /**
     * The R3 instance system number.
     */
    String getSysnr();
    void   setSysnr(String sysnr) throws SAPR3ValidationException;
    
    /**
     * The abap username.
     */
    String getUser();
    void   setUser(String user);    

    boolean isSNCUsed(); 
    
    /**
     * Returns a buffer containing the necessary fields in the logon connection string.
     */
    StringBuffer constructLogonString();
	
	/**
	 * A raw Set, so the element type is not checked at compile time.
	 */
	Set getMappedGroups();
    void setMappedGroups(Set groups);
}
