package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperties;

/**
 * Adds no members to IActualConfigProperties; it only marks the internal type.
 */
public interface IInternalActualConfigProperties extends IActualConfigProperties
{
}
