package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.program.IProgramBase;

import java.io.FileWriter;
import java.io.IOException;

/**
 * A program class for the tests: writes its arguments after the first, one a line, to the file
 * its first argument names.
 */
public class NoteProgram implements IProgramBase
{
    public void run(IEnterpriseSession enterpriseSession, IInfoStore infoStore, String[] args)
        throws SDKException
    {
        try
        {
            FileWriter out = new FileWriter(args[0]);
            // Starts at 1 because args[0] is the file path. With no further arguments the file is
            // still created, empty.
            for (int i = 1; i < args.length; i++)
                out.write(args[i] + "\n");
            out.close();
        }
        catch (IOException e)
        {
            // run may throw only SDKException, so I/O failures are wrapped in it.
            throw new SDKException.Unexpected(e);
        }
    }
}
