package com.dranetor.sdk.occa.infostore;

import java.util.Set;nimport com.dranetor.sdk.exception.SDKException;n
public interface ICategoryContent
{
    Set getCorporateCategories() throws SDKException;nn    Set getPersonalCategories() throws SDKException;
}
