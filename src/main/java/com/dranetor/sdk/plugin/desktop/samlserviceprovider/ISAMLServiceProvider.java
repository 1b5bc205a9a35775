package com.dranetor.sdk.plugin.desktop.samlserviceprovider;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * A SAML service provider registered in the InfoStore: the host and port the security token
 * service issues single sign-on responses for.
 */
public interface ISAMLServiceProvider extends IInfoObject
{
    /**
     * The host that single sign-on responses are issued for. getSpPort gives its port.
     */
    String getSpHost();

    int getSpPort();
}
