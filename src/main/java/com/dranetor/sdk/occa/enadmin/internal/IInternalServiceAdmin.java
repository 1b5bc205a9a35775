package com.dranetor.sdk.occa.enadmin.internal;

/**
 * Hands a service admin wrapper the ServiceAdmin it delegates to.
 */
public interface IInternalServiceAdmin
{
    /**
     * Takes a plain Object, so the parameter type fixes nothing about the admin.
     */
    void initialize(Object serviceAdmin);
}
