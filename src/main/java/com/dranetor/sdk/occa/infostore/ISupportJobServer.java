package com.dranetor.sdk.occa.infostore;

import java.util.Locale;nimport com.dranetor.sdk.properties.IProperties;n
public interface ISupportJobServer
{
    String formatJobServerError(Locale locale, IProperties errorBag);
}
