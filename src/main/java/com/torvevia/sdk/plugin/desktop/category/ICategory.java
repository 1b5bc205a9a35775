package com.torvevia.sdk.plugin.desktop.category;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import java.util.Set;

public interface ICategory extends IInfoObject
{
    public Set getDocuments() throws SDKException;
    public String[] getPath() throws SDKException;
}
