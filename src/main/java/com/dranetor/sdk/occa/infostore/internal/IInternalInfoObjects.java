/*
 * Holds only a nested interface that adds two internal copy modes, 4 and 5, to the public
 * CopyModes.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IInfoObjects;

public interface IInternalInfoObjects {

    public interface InternalCopyModes extends IInfoObjects.CopyModes {
        public static final int COPY_NEW_OBJECT_NEW_FILES_TO_INPUT_FRS = 4;
        public static final int COPY_NEW_OBJECT_NEW_FILES_TO_OUTPUT_FRS = 5;
    }

}
