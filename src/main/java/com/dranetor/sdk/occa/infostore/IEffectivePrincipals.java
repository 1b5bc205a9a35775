/*
 * Looks up an effective principal by its int principal ID.
 */
package com.dranetor.sdk.occa.infostore;

public interface IEffectivePrincipals
{
    IEffectivePrincipal get(int id);
}
