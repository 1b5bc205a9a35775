/*
 * Adds nothing to Collection; both mapping collection types here extend it.
 */
package com.dranetor.sdk.plugin.desktop.common;

import java.util.Collection;

public interface IPersonalizationVariableMappings extends Collection {
}
