package com.dranetor.sdk.occa.filerepository.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;

/**
 * A local file put into the input file repository of the server stand-in and downloaded back,
 * through the SDK's FileStoreV2 service and its transfer transactions.
 */
public class FileRepositoryTest
{
    private static IFileRepository input() throws Exception
    {
        return (IFileRepository) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("FileStoreV2")
            .makeOCCA("Input.", StandInLogon.security());
    }

    private static File localFile(int size) throws Exception
    {
        byte[] content = new byte[size];
        new Random(size).nextBytes(content);
        File f = File.createTempFile("frs", ".bin");
        f.deleteOnExit();
        Files.write(f.toPath(), content);
        return f;
    }

    @Test
    public void uploadedFileDownloadsEqual() throws Exception
    {
        // larger than one transfer chunk
        File src = localFile(300 * 1024);
        IFileRepository frs = input();
        String url = (String) frs.put(src.getPath(), "frs://Input/a/b/").commit();

        File copy = File.createTempFile("frs", ".copy");
        copy.deleteOnExit();
        frs.get(url).download(copy.getPath()).commit();

        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void destroyedPutLeavesNoFile() throws Exception
    {
        File src = localFile(10);
        IFileRepository frs = input();
        IFileTx tx = frs.put(src.getPath(), "frs://Input/c/d/");
        String url = (String) tx.getDestination();
        tx.destroy();
        assertFalse(frs.exists(url));
    }

    @Test
    public void downloadOfMissingFileFails() throws Exception
    {
        File copy = File.createTempFile("frs", ".copy");
        copy.deleteOnExit();
        try
        {
            input().get("frs://Input/no/such.file").download(copy.getPath()).commit();
            fail("a missing file must not download");
        }
        catch (SDKException expected)
        {
        }
    }
}
