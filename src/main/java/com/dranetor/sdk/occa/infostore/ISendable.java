/*
 * A marker interface with no members.
 */
package com.dranetor.sdk.occa.infostore;

public interface ISendable
{
}
