package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.program.IProgramBaseEx;

import java.io.FileWriter;
import java.io.IOException;

/**
 * A program class for the tests using the extended interface: writes the title of the program
 * object it is run for to the file its first argument names.
 */
public class TitleProgram implements IProgramBaseEx
{
    /**
     * The extended interface also receives the program's InfoObject, which is the object whose id
     * the wrapper was given. args[0] is the output path.
     */
    public void run(IEnterpriseSession enterpriseSession, IInfoStore infoStore, IInfoObject program,
        String programUser, String[] args) throws SDKException
    {
        try
        {
            FileWriter out = new FileWriter(args[0]);
            out.write(program.getTitle() + "\n");
            out.close();
        }
        catch (IOException e)
        {
            // I/O failures surface as the only exception type run may throw.
            throw new SDKException.Unexpected(e);
        }
    }
}
