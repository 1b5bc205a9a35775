/*
 * Stand-in for the central management server's file store: the writer of one put, checkout or
 * append. Content goes to a ".part" file beside the target; flush makes it the file, free without
 * flush throws it away. Written from the calls of com.dranetor.sdk.occa.filerepository.internal.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterExPOA;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileSeqWriterServant extends FileSeqWriterExPOA
{
    static final String PART = ".part";

    private final FileStoreServant m_store;
    private final File m_target;
    private final File m_part;
    private OutputStream m_out;
    private String m_session;

    FileSeqWriterServant(FileStoreServant store, File target, boolean append) throws IOException
    {
        m_store = store;
        m_target = target;
        m_part = new File(target.getPath() + PART);
        target.getParentFile().mkdirs();
        if (append && target.isFile())
        {
            Files.copy(target.toPath(), m_part.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        m_out = new FileOutputStream(m_part, append);
    }

    public POA _default_POA()
    {
        return m_store._default_POA();
    }

    public void putContent(byte[] content) throws oca_abuse
    {
        if (m_out == null)
        {
            throw m_store.abuse("writer already flushed");
        }
        try
        {
            m_out.write(content);
        }
        catch (IOException e)
        {
            throw m_store.abuse(e.toString());
        }
    }

    public void flush() throws oca_abuse
    {
        if (m_out == null)
        {
            return;
        }
        try
        {
            m_out.close();
            m_out = null;
            Files.move(m_part.toPath(), m_target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            throw m_store.abuse(e.toString());
        }
    }

    public void free()
    {
        if (m_out != null)
        {
            try
            {
                m_out.close();
            }
            catch (IOException e)
            {
                // discarded anyway
            }
            m_out = null;
            m_part.delete();
        }
        m_store.deactivate(this);
    }

    public void registerSession(String session) throws oca_abuse
    {
        m_session = session;
    }
}
