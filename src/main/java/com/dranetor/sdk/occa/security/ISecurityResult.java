/*
 * Declares a result made of an int status and an untyped Object.
 */
package com.dranetor.sdk.occa.security;

public interface ISecurityResult
{
    int getStatus();
    Object getResult();
}
