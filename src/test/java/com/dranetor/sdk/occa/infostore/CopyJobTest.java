/*
 * Commits a new object holding a 5000-byte file of random bytes seeded with 19, copies that object
 * as read back from the InfoStore into a second collection and commits the copy. The copy must get
 * an id of its own. Its file, read back and downloaded, must equal the original bytes exactly.
 */
package com.dranetor.sdk.occa.infostore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import com.dranetor.sdk.occa.StandInLogon;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;

/**
 * Job: copy a document whose file sits on the file repository; the copy's file is written on the
 * repository when the copy is committed, and downloads with the original's bytes.
 */
public class CopyJobTest
{
    @Test
    public void copiedDocumentsFileDownloadsWithTheOriginalsBytes() throws Exception
    {
        byte[] content = new byte[5000];
        new Random(19).nextBytes(content);
        File src = File.createTempFile("copy", ".pdf");
        src.deleteOnExit();
        Files.write(src.toPath(), content);
        IInfoStore store = (IInfoStore) StandInLogon.session().getService("InfoStore");
        IInfoObjects objects = store.newInfoObjectCollection();
        IInfoObject doc = objects.add("CrystalEnterprise.Pdf");
        doc.setTitle("original");
        doc.setParentID(23);
        doc.getFiles().addFile(src);
        store.commit(objects);

        IInfoObjects copies = store.newInfoObjectCollection();
        // The copy is made from the committed object as queried back, not from the local one, so
        // it starts from what the server holds.
        IInfoObject copy = copies.copy(StandInLogon.queryBack(store, doc.getID()), 3);
        copy.setTitle("copy");
        store.commit(copies);
        assertNotEquals(doc.getID(), copy.getID());

        // The copy is queried back by its new id after its commit, so the file downloaded is the
        // one written for the copy.
        IRemoteFile file = (IRemoteFile) StandInLogon.queryBack(store, copy.getID()).getFiles().get(0);
        File downloaded = File.createTempFile("copy", ".download");
        downloaded.deleteOnExit();
        file.download(downloaded.getPath());
        file.commit();
        // Compared with the bytes written before the upload, so the check does not depend on
        // reading the temporary source file again.
        assertArrayEquals(content, Files.readAllBytes(downloaded.toPath()));
    }
}
