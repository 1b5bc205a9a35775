/*
 * Declares a single call that sets a granted flag for a named scope.
 */
package com.dranetor.sdk.occa.infostore;

public interface IInternalSecurityRight
{
    public void overrideScope(String scope, boolean granted);
}
