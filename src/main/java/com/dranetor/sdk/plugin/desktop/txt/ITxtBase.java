package com.dranetor.sdk.plugin.desktop.txt;

/**
 * Constants shared by the interface and its plugin factory; PROGID is built from KIND, so it reads
 * "CrystalEnterprise.Txt".
 */
public interface ITxtBase
{
   /**
     * InfoObject Kind of an ITxt object
     */
    public static final String KIND = "Txt";
    /**
     * InfoObject ProgID of an ITxt object
     */
    public static final String PROGID = "CrystalEnterprise." + KIND;
	
}
