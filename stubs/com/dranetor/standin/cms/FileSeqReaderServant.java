/*
 * Stand-in for the central management server's file store: the reader of one get, handing the
 * file out in chunks. Written from the calls of com.dranetor.sdk.occa.filerepository.internal.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReaderPOA;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileSeqReaderServant extends FileSeqReaderPOA
{
    private int m_chunk = 64 * 1024;

    private final FileStoreServant m_store;
    private RandomAccessFile m_in;

    FileSeqReaderServant(FileStoreServant store, File source) throws IOException
    {
        m_store = store;
        m_in = new RandomAccessFile(source, "r");
    }

    public POA _default_POA()
    {
        return m_store._default_POA();
    }

    private RandomAccessFile in() throws oca_abuse
    {
        if (m_in == null)
        {
            throw m_store.abuse("reader freed");
        }
        return m_in;
    }

    public boolean eof() throws oca_abuse
    {
        try
        {
            return in().getFilePointer() >= in().length();
        }
        catch (IOException e)
        {
            throw m_store.abuse(e.toString());
        }
    }

    public byte[] getContentImmediate() throws oca_abuse
    {
        try
        {
            long left = in().length() - in().getFilePointer();
            byte[] chunk = new byte[(int) Math.max(0, Math.min(m_chunk, left))];
            in().readFully(chunk);
            return chunk;
        }
        catch (IOException e)
        {
            throw m_store.abuse(e.toString());
        }
    }

    public void seek(int position) throws oca_abuse
    {
        try
        {
            in().seek(position);
        }
        catch (IOException e)
        {
            throw m_store.abuse(e.toString());
        }
    }

    /** The largest chunk getContentImmediate hands out. */
    public void setPartialMaxLength(short length) throws oca_abuse
    {
        if (length <= 0)
        {
            throw m_store.abuse("chunk length " + length);
        }
        m_chunk = length;
    }

    public void free()
    {
        if (m_in != null)
        {
            try
            {
                m_in.close();
            }
            catch (IOException e)
            {
                // closing only
            }
            m_in = null;
        }
        m_store.deactivate(this);
    }
}
