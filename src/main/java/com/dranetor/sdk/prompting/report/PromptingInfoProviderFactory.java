/*
 * Lets code outside this package set a provider's package-private enterprise token.
 */
package com.dranetor.sdk.prompting.report;

public class PromptingInfoProviderFactory
{
    public static void setEnterpriseToken(PromptingInfoProvider provider, String token)
    {
        provider.setEnterpriseToken(token);
    }
}
