package com.dranetor.erps.data.elib;

import com.dranetor.erps.elib.ERPIceKey;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ERPIceInputStream extends FilterInputStream
{

  public ERPIceInputStream(InputStream inputstream, int level, byte abyte0[])
  {
    super(inputstream);
    m_IceKey = null;
    m_DataBuf = null;
    m_DataCur = 0;
    m_DataSize = 0;
    m_HeadBuf = null;
    m_HeadSize = 0;
    int size = Math.max(8, ICE_BUFSIZE);
    m_IceKey = new ERPIceKey();
    m_IceKey.buildKey(level, abyte0);
    m_DataBuf = new byte[size];
    m_DataCur = 0;
    m_DataSize = 0;
    m_HeadBuf = new byte[8];
    m_HeadSize = 0;
  }

  public void close() throws IOException
  {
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

  public synchronized void mark(int i)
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
    if (m_HeadSize > 0)
    {
      System.arraycopy(m_HeadBuf, 0, m_DataBuf, 0, m_HeadSize);
      m_DataSize = m_DataSize + m_HeadSize;
      m_HeadSize = 0;
    }
    int j = 0;
    while (m_DataSize < m_DataBuf.length && (j = in.read(m_DataBuf, m_DataSize, m_DataBuf.length - m_DataSize)) > 0)
      m_DataSize = m_DataSize + j;
    while (m_HeadSize < m_HeadBuf.length && (j = in.read(m_HeadBuf, m_HeadSize, m_HeadBuf.length - m_HeadSize)) > 0)
      m_HeadSize = m_HeadSize + j;
    if (m_DataSize > 0)
    {
      int i = m_DataSize / 8;
      byte abyte0[] = new byte[8];
      byte abyte1[] = new byte[8];
      for (int k = 0; k < i; k++)
      {
        System.arraycopy(m_DataBuf, k * 8, abyte0, 0, 8);
        m_IceKey.decrypt(abyte0, abyte1);
        System.arraycopy(abyte1, 0, m_DataBuf, k * 8, 8);
      }

      // last block of the stream: strip the padding, its length is the final byte
      if (m_HeadSize <= 0)
      {
        byte byte0 = m_DataBuf[m_DataSize - 1];
        if (byte0 < 1 || byte0 > 8 || byte0 > m_DataSize)
        {
          m_DataSize = 0;
          throw new IOException("Invalid padding length in encrypted stream");
        }
        m_DataSize = m_DataSize - byte0;
      }
    }
  }

  public int read(byte abyte0[], int i, int j) throws IOException
  {
    int k = 0;
    int i1 = j;
    while (i1 > 0)
    {
      int j1 = m_DataSize - m_DataCur;
      if (j1 >= i1)
      {
        System.arraycopy(m_DataBuf, m_DataCur, abyte0, i, i1);
        m_DataCur += i1;
        k += i1;
        i += i1;
        i1 -= i1;
        continue;
      }
      System.arraycopy(m_DataBuf, m_DataCur, abyte0, i, j1);
      m_DataCur += j1;
      k += j1;
      i += j1;
      i1 -= j1;
      readStream();
      if (m_DataSize > 0)
        continue;
      break;
    }

    if (j == 0)
      return 0;
    if (k == 0)
      return -1;
    else
      return k;
  }

  public int read(byte abyte0[]) throws IOException
  {
    return read(abyte0, 0, abyte0.length);
  }

  public int read() throws IOException
  {
    byte abyte0[] = new byte[1];
    int i = read(abyte0);
    if (i <= 0)
      return -1;
    else
      return abyte0[0] & 0xff;
  }

  public long skip(long l) throws IOException
  {
    int i = (int) l;
    byte abyte0[] = new byte[i];
    i = read(abyte0);
    if (i <= 0)
      return 0L;
    else
      return i;
  }

  protected ERPIceKey m_IceKey;

  protected byte m_DataBuf[];

  protected int m_DataCur;

  protected int m_DataSize;

  protected byte m_HeadBuf[];

  protected int m_HeadSize;

  protected static final int ICE_BUFSIZE = 16;
}
