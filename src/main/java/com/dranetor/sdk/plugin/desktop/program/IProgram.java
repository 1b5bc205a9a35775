package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ISchedulable;

/**
 * <b>Program</b> can be used to implement a variety of server-side objects such as Java programs, binary
 * programs, scripts, etc. or other objects that run on the server in the context of RAS (ReportApplicationServer).
 * 
 */
public interface IProgram extends IInfoObject,
        IProgramPluginBase,
        ISchedulable,
        ICategoryContent{
        
    /**
     * Programs can be created with different types. They can be like binary files,
     * java programs, or scripts.
     */
    public interface CeProgramType {
        /**
         * The value is not known yet.
         */
        public final int UNDEFINED = 0;
        /**
         * An OS executable binary file.
         */
        public final int BINARY    = 1;
        /**
         * A java file.
         */
        public final int JAVA      = 2;
        /**
         * An executable text file that is interpreted by the operating system.
         * For example, a batch file in Windows.
         */
        public final int SCRIPT    = 3;
    }
}
