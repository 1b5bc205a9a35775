/*
 * Declares the two operations that a Channel servant or stub must provide.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

public interface ChannelOperations
{
    void send(
        EncodedRequest arg0);

    void setCallback(
        Channel arg0);
}
