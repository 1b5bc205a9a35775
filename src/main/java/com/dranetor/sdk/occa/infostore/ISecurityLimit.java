package com.dranetor.sdk.occa.infostore;

/**
 * A limit (a numeric right) and its value.
 */
public interface ISecurityLimit
{
    int getID();
    /**
     * The value is an int, and the ID names which limit it belongs to.
     */
    int getValue();
}
