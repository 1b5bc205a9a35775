package com.torvevia.sdk.plugin.desktop.upgrademanager;

import java.util.Collection;

/**
 * Interface to access the prompts of one {@link IUMPlugin}.<br>
 * This class mainly store a collection of {@link IUMPrompt}.
 */
public interface IUMPrompts extends Collection<IUMPrompt> {

	// Add other api when needed

}
