/*
 * Holds the AdminTool kind and ProgID constants and the args accessor pair. AdminToolFactory
 * builds its not-found message from PROGID.
 */
package com.torvevia.sdk.plugin.desktop.admintool;

public interface IAdminToolBase {
    public static final String KIND = "AdminTool";
    public static final String PROGID = "CrystalEnterprise.AdminTool";

    public void setArgs(String args);

    public String getArgs();
}
