package com.dranetor.data.javabeans.common;

/**
 * This interface is implemented by a ExploreEngine class that supports package level exploring.
 * This interface is also closely linked with an com.dranetor.data.javabeans.common.Action.
 */
public interface ExploreEngine {

    /**
     * Sets a new starting point for the exploring
     *
     * @param fileName The name of a directory/file to be searched
     * @throws IllegalArgumentException if fileName is not a supported file.
     */
    void setStartPoint(String fileName);

    /**
     * Sets the com.dranetor.data.javabeans.common.Action to be used by the ExploreEngine
     *
     * @param action An object implementing the com.dranetor.data.javabeans.common.Action
     *               interface.
     * @throws IllegalArgumentException if Action type is not supported.
     */
    void setAction(Action action);

    /**
     * Start exploring using the current Action object
     *
     * @throws Exception For any low-level or unexpected error.
     */
    void start()
            throws Exception;
}
