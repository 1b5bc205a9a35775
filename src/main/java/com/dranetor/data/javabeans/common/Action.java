package com.dranetor.data.javabeans.common;

/**
 * The action that will be performed by conjunction with an ExploreEngine.
 */
public interface Action {
    /**
     * The action to perform when using a DirExpolreEngine.
     *
     * @param  CurrentVictim  Current file from the ExploreEngine
     * @param URL optional URL of the file
     * @param URI optional URI of the file
     * @throws Exception If error occurs
     */
    void perform(Object CurrentVictim, String URL, String URI) throws Exception;
}
