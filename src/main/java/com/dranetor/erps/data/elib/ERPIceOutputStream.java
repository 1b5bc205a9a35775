/*
 * Encrypts written bytes with an ICE key built from level and key, 8 bytes at a time, through a
 * buffer of ICE_BUFSIZE bytes. write fills m_DataBuf and calls writeStream whenever it is full;
 * writeStream encrypts and sends each whole block and keeps any remainder at the front. close pads
 * that remainder into one final block whose last byte holds the padding length, which
 * ERPIceInputStream strips.
 */
package com.dranetor.erps.data.elib;

import com.dranetor.erps.elib.ERPIceKey;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ERPIceOutputStream extends FilterOutputStream
{

  public ERPIceOutputStream(OutputStream outputstream, int level, byte key[])
  {
    super(outputstream);
    m_IceKey = null;
    m_DataBuf = null;
    m_DataSize = 0;
    int size = Math.max(8, ICE_BUFSIZE);
    m_IceKey = new ERPIceKey();
    m_IceKey.buildKey(level, key);
    m_DataBuf = new byte[size];
    m_DataSize = 0;
  }

  public void close() throws IOException
  {
    writeStream();
    // pad the last block; the final byte holds the padding length
    for (int i = m_DataSize; i < 7; i++)
      m_DataBuf[i] = 0;

    // For example, writing 10 bytes leaves 2 after writeStream, so bytes 2 to 6 become zero and
    // byte 7 becomes 6; writing 16 leaves 0, so a whole block ending in 8 is added.
    m_DataBuf[7] = (byte) (8 - m_DataSize);
    m_DataSize = 8;
    // The padded block is encrypted and written here, before the buffer is wiped and the key
    // freed.
    flush();
    for (int j = 0; j < m_DataBuf.length; j++)
      m_DataBuf[j] = 0;

    m_IceKey.freeKey();
    out.close();
  }

  public void flush() throws IOException
  {
    writeStream();
    out.flush();
  }

  protected void writeStream() throws IOException
  {
    if (m_DataSize > 0)
    {
      int count = m_DataSize / 8;
      byte pText[] = new byte[8];
      byte cText[] = new byte[8];
      for (int i = 0; i < count; i++)
      {
        System.arraycopy(m_DataBuf, i * 8, pText, 0, 8);
        m_IceKey.encrypt(pText, cText);
        System.arraycopy(cText, 0, m_DataBuf, i * 8, 8);
      }

      int written = count * 8;
      out.write(m_DataBuf, 0, written);
      // Fewer than 8 bytes past the last whole block move to the front to wait for more input or
      // for close.
      System.arraycopy(m_DataBuf, written, m_DataBuf, 0, m_DataSize - written);
      m_DataSize = m_DataSize - written;
    }
  }

  public void write(byte b[], int off, int len) throws IOException
  {
    int pos = off;
    for (int left = len; left > 0;)
    {
      int avail = m_DataBuf.length - m_DataSize;
      if (avail >= left)
      {
        System.arraycopy(b, pos, m_DataBuf, m_DataSize, left);
        m_DataSize = m_DataSize + left;
        pos += left;
        left -= left;
      } else
      {
        System.arraycopy(b, pos, m_DataBuf, m_DataSize, avail);
        m_DataSize = m_DataSize + avail;
        pos += avail;
        left -= avail;
        // The buffer is full at this point, so writeStream sends all of it and empties it before
        // the loop copies more.
        writeStream();
      }
    }
  }

  public void write(byte b[]) throws IOException
  {
    write(b, 0, b.length);
  }

  public void write(int b) throws IOException
  {
    byte tmp[] = new byte[1];
    tmp[0] = (byte) b;
    write(tmp);
  }

  protected ERPIceKey m_IceKey;

  protected byte m_DataBuf[];

  protected int m_DataSize;

  protected static final int ICE_BUFSIZE = 16;
}
