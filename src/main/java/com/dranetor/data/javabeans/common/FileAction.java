package com.dranetor.data.javabeans.common;

import java.io.File;

/**
 * The action that will be performed by conjunction with an ExploreEngine.
 */
public abstract class FileAction implements Action {
    /**
     * The action to perform when using a DirExpolreEngine.
     *
     * @param  CurrentVictim  Current file from the ExploreEngine
     * @throws Exception If error occurs
     */
    public void perform(Object CurrentVictim, String URL, String URI) throws Exception {
        // The cast selects the File overload; without it this method would call itself endlessly.
        // A non-File argument throws ClassCastException.
        perform((File) CurrentVictim, URL, URI);
    }

    /**
     * The action to perform when using a DirExpolreEngine.
     *
     * @param  CurrentVictim  Current file from the ExploreEngine
     * @param URL optional URL of the file
     * @param URI optional URI of the file
     * @throws Exception If error occurs
     */
    protected abstract void perform(java.io.File CurrentVictim, String URL, String URI)
            throws Exception;
}
