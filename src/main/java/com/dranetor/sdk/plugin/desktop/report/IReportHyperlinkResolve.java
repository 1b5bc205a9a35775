package com.dranetor.sdk.plugin.desktop.report;

/**
 * Access to a pair defining hyperlink name and resolved identifier that get resolved on a
 * refresh.
 * 
 * 
 */
public interface IReportHyperlinkResolve
{
    /**
     * The name of the hyperlink.
     * 
     * @return the name of the hyperlink
     */
    String getHyperlinkName();
    /**
     * 
     * The identity used when resolving hyperlink
     * @return the identifier of the resolved source
     */
    String getResolveID();
    /**
     * Indicates the source type.
     *	
     * @return true if the resolved identifier is a CUID, otherwise false
     */
    boolean isCUID();
}
