package com.torvevia.sdk.plugin.desktop.common;

import com.torvevia.sdk.om.internal.IInternalObjectManager;
import com.torvevia.sdk.plugin.desktop.dependencyrule.IDependencyRule;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;

import java.util.Set;

/**
 * IPluginDependency
 *
 */
public interface IPluginDependency
{
    /**
     * Gets the dependee objects via an IInfoStore.
     *
     * @param rule the dependency rule to run.
     * @param sourceStore the infostore to read from.
     * @param destinationStore the object whose dependees are collected.
     * @param dependees the set of dependee ids.
     * @param extraProperties the set of extra properties.
     * @throws SDKException if there is a run time error during traversal.
     */
    public void getDependees(IDependencyRule rule, IInfoStore sourceStore, IInfoObject destinationStore, Set<Integer> dependees, Set<String> extraProperties) throws SDKException;

    /**
     * Gets the dependee objects via an IInternalObjectManager.
     *
     * @param rule the dependency rule to run.
     * @param sourceStore the object manager to read from.
     * @param destinationStore the object whose dependees are collected.
     * @param dependees the set of dependee ids.
     * @param extraProperties the set of extra properties.
     * @throws SDKException if there is a run time error during traversal.
     */
    public void getDependees(IDependencyRule rule, IInternalObjectManager sourceStore, IInfoObject destinationStore, Set<Integer> dependees, Set<String> extraProperties) throws SDKException;

}
