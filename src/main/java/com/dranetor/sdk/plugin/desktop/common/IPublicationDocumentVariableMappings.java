/*
 * Declares an ordered List of publication document mappings whose add() takes no arguments and
 * returns a mapping.
 */
package com.dranetor.sdk.plugin.desktop.common;

import java.util.List;

public interface IPublicationDocumentVariableMappings extends List,
		IPersonalizationVariableMappings {
	public abstract IPublicationDocumentVariableMapping add();
}
