/*
 * Exposes one page of results as the SQL text that queries it.
 */
package com.dranetor.sdk.uri;

public interface IStatelessPageInfo
{
    String getPageSQL();
}
