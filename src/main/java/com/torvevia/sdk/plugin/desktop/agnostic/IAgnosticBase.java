/*
 * Holds the Agnostic kind and ProgID constants and accessors for MIME type and document format
 * name. The MIME type has a setter only.
 */
package com.torvevia.sdk.plugin.desktop.agnostic;

public interface IAgnosticBase {
    public static final String KIND = "Agnostic";
    public static final String PROGID = "CrystalEnterprise.Agnostic";

    public void setMimeType(String mimeType);

    public void setDocFormatName(String docFormatName);

    public String getDocFormatName();
}
