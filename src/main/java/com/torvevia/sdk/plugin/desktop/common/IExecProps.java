package com.torvevia.sdk.plugin.desktop.common;


public interface IExecProps
{
    public String getFilePath();
    public void setFilePath(String value);
    /**
     * The getter returns a primitive int, but setExecFlags takes an Integer, so a caller may pass
     * null.
     */
    public int getExecFlags();
    public void setExecFlags(Integer value);
    public String getWorkDir();
    public void setWorkDir(String value);
    public String getArgs();
    public void setArgs(String value);
    public INameValuePairs getEnvVars();
    public IStringProps getEnvDeleteVars();
}
