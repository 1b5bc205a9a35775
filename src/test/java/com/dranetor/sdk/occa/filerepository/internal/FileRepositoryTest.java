/*
 * Files travel two ways here. Through the InfoStore, a new object's Files take a local file, a
 * commit stores it, and the remote file of the object queried back downloads to a temporary file.
 * Through an IFileRepository made by the FileStoreV2 factory for the Input. prefix with the shared
 * logon's security session, put, upload, exists and get are tested directly. Local files hold
 * random bytes seeded by their size, so a given size gives the same content on every run.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;

import org.junit.Test;

/**
 * A local file uploaded into an object (its Files) and downloaded back equal, through the SDK's
 * file repository (FileStoreV2) and its transfer transactions, against the server stand-in's
 * input file repository; and the repository's own put and get failure paths.
 */
public class FileRepositoryTest
{
    /**
     * Each call makes a new repository object over the Input. prefix; the tests do not share one.
     */
    private static IFileRepository input() throws Exception
    {
        return (IFileRepository) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("FileStoreV2")
            .makeOCCA("Input.", StandInLogon.security());
    }

    private static File localFile(int size) throws Exception
    {
        // Seeding Random with the size makes the bytes reproducible, for example localFile(20)
        // writes the same 20 bytes each time.
        byte[] content = new byte[size];
        new Random(size).nextBytes(content);
        File f = File.createTempFile("frs", ".bin");
        f.deleteOnExit();
        Files.write(f.toPath(), content);
        return f;
    }

    @Test
    public void fileUploadedIntoAnObjectDownloadsEqual() throws Exception
    {
        // larger than one transfer chunk
        File src = localFile(300 * 1024);
        IInfoStore store = (IInfoStore) StandInLogon.session().getService("InfoStore");
        IInfoObjects objects = store.newInfoObjectCollection();
        IInfoObject doc = objects.add("CrystalEnterprise.Pdf");
        doc.setTitle("uploaded file");
        doc.setParentID(23);
        doc.getFiles().addFile(src);
        store.commit(objects);

        // The object is read back by the id its commit gave it, so the file below is the one the
        // server stores, not the local one added above.
        IInfoObject back = (IInfoObject) store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + doc.getID()).get(0);
        IRemoteFile file = (IRemoteFile) back.getFiles().get(0);
        File copy = File.createTempFile("frs", ".copy");
        copy.deleteOnExit();
        // The download is followed by commit to finish the transfer; only then is getFilePath
        // checked to name an existing local file.
        file.download(copy.getPath());
        file.commit();
        assertTrue(new File(file.getFilePath()).isFile());

        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void uploadStoresEachFileInTheFolder() throws Exception
    {
        File src = localFile(20);
        IFileRepository frs = input();
        // The destination ends in a slash, so it names a folder; the file keeps its local name
        // under it, which is why exists is asked for the folder plus src.getName().
        frs.upload(Collections.singletonList(src.getPath()), "frs://Input/u/");
        assertTrue(frs.exists("frs://Input/u/" + src.getName()));
    }

    @Test
    public void destroyedPutLeavesNoFile() throws Exception
    {
        File src = localFile(10);
        IFileRepository frs = input();
        IFileTx tx = frs.put(src.getPath(), "frs://Input/c/d/");
        // The destination URL is taken from the transaction before it is destroyed, so the check
        // below uses the exact place the put would have written.
        String url = (String) tx.getDestination();
        // Destroying the put instead of committing it must leave nothing at that URL.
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
            // get, download and commit are chained; the test passes whichever of them throws, as
            // long as it is an SDKException.
            input().get("frs://Input/no/such.file").download(copy.getPath()).commit();
            fail("a missing file must not download");
        }
        catch (SDKException expected)
        {
        }
    }
}
