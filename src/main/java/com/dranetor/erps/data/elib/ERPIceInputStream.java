/*
 * Decrypts a stream written by ERPIceOutputStream, turning 8-byte ICE blocks back into plaintext
 * in chunks of ICE_BUFSIZE bytes. readStream refills m_DataBuf and then reads up to 8 bytes ahead
 * into m_HeadBuf. Only when that lookahead comes back empty is the chunk treated as the stream's
 * last, so padding is stripped once, from the final block. The read overloads drain m_DataBuf
 * through m_DataCur and call readStream whenever it runs dry. close wipes both buffers, frees the
 * key and closes the wrapped stream.
 */
package com.dranetor.erps.data.elib;

import com.dranetor.erps.elib.ERPIceKey;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ERPIceInputStream extends FilterInputStream
{

  public ERPIceInputStream(InputStream inputstream, int level, byte key[])
  {
    super(inputstream);
    m_IceKey = null;
    m_DataBuf = null;
    m_DataCur = 0;
    m_DataSize = 0;
    m_HeadBuf = null;
    m_HeadSize = 0;
    // The chunk must hold at least one whole 8-byte block.
    int size = Math.max(8, ICE_BUFSIZE);
    m_IceKey = new ERPIceKey();
    m_IceKey.buildKey(level, key);
    m_DataBuf = new byte[size];
    m_DataCur = 0;
    m_DataSize = 0;
    m_HeadBuf = new byte[8];
    m_HeadSize = 0;
  }

  public void close() throws IOException
  {
    // Decrypted and lookahead bytes are zeroed before the key is freed.
    for (int i = 0; i < m_DataBuf.length; i++)
      m_DataBuf[i] = 0;

    for (int j = 0; j < m_HeadBuf.length; j++)
      m_HeadBuf[j] = 0;

    m_IceKey.freeKey();
    in.close();
  }

  public boolean markSupported()
  {
    return false;
  }

  public synchronized void mark(int readlimit)
  {
  }

  public synchronized void reset() throws IOException
  {
  }

  public int available() throws IOException
  {
    return m_DataSize;
  }

  protected void readStream() throws IOException
  {
    m_DataCur = 0;
    m_DataSize = 0;
    // The lookahead read on the previous call becomes the start of this chunk, so no bytes are
    // lost between refills.
    if (m_HeadSize > 0)
    {
      System.arraycopy(m_HeadBuf, 0, m_DataBuf, 0, m_HeadSize);
      m_DataSize = m_DataSize + m_HeadSize;
      m_HeadSize = 0;
    }
    int size = 0;
    while (m_DataSize < m_DataBuf.length && (size = in.read(m_DataBuf, m_DataSize, m_DataBuf.length - m_DataSize)) > 0)
      m_DataSize = m_DataSize + size;
    // The lookahead is filled only after the chunk is full; if the underlying stream ends here,
    // m_HeadSize stays 0 and this chunk is the last. For example, 24 cipher bytes give a 16-byte
    // chunk plus 8 lookahead bytes, and the next call turns those 8 into the final chunk.
    while (m_HeadSize < m_HeadBuf.length && (size = in.read(m_HeadBuf, m_HeadSize, m_HeadBuf.length - m_HeadSize)) > 0)
      m_HeadSize = m_HeadSize + size;
    if (m_DataSize > 0)
    {
      int count = m_DataSize / 8;
      byte cText[] = new byte[8];
      byte pText[] = new byte[8];
      for (int i = 0; i < count; i++)
      {
        System.arraycopy(m_DataBuf, i * 8, cText, 0, 8);
        m_IceKey.decrypt(cText, pText);
        System.arraycopy(pText, 0, m_DataBuf, i * 8, 8);
      }

      // last block of the stream: strip the padding, its length is the final byte
      if (m_HeadSize <= 0)
      {
        // For example, 16 cipher bytes holding ten data bytes decrypt to a last byte of 6, leaving
        // m_DataSize 10. A value outside 1 to 8 empties the chunk before throwing.
        byte tail = m_DataBuf[m_DataSize - 1];
        if (tail < 1 || tail > 8 || tail > m_DataSize)
        {
          m_DataSize = 0;
          throw new IOException("Invalid padding length in encrypted stream");
        }
        m_DataSize = m_DataSize - tail;
      }
    }
  }

  public int read(byte b[], int off, int len) throws IOException
  {
    int size = 0;
    int left = len;
    while (left > 0)
    {
      // When the chunk runs short, what is left is copied and readStream refills; the loop ends
      // early only if a refill yields nothing.
      int avail = m_DataSize - m_DataCur;
      if (avail >= left)
      {
        System.arraycopy(m_DataBuf, m_DataCur, b, off, left);
        m_DataCur += left;
        size += left;
        off += left;
        left -= left;
        continue;
      }
      System.arraycopy(m_DataBuf, m_DataCur, b, off, avail);
      m_DataCur += avail;
      size += avail;
      off += avail;
      left -= avail;
      readStream();
      if (m_DataSize > 0)
        continue;
      break;
    }

    // A zero-length request returns 0, a request that copied nothing means end of stream, and
    // otherwise the copied count is returned.
    if (len == 0)
      return 0;
    if (size == 0)
      return -1;
    else
      return size;
  }

  public int read(byte b[]) throws IOException
  {
    return read(b, 0, b.length);
  }

  public int read() throws IOException
  {
    byte tmp[] = new byte[1];
    int count = read(tmp);
    if (count <= 0)
      return -1;
    else
      return tmp[0] & 0xff;
  }

  public long skip(long n) throws IOException
  {
    int count = (int) n;
    byte tmp[] = new byte[count];
    count = read(tmp);
    if (count <= 0)
      return 0L;
    else
      return count;
  }

  protected ERPIceKey m_IceKey;

  protected byte m_DataBuf[];

  protected int m_DataCur;

  protected int m_DataSize;

  protected byte m_HeadBuf[];

  protected int m_HeadSize;

  protected static final int ICE_BUFSIZE = 16;
}
