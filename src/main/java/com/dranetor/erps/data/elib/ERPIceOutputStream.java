package com.dranetor.erps.data.elib;

import com.dranetor.erps.elib.ERPIceKey;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ERPIceOutputStream extends FilterOutputStream
{

  public ERPIceOutputStream(OutputStream outputstream, int level, byte abyte0[])
  {
    super(outputstream);
    m_IceKey = null;
    m_DataBuf = null;
    m_DataSize = 0;
    int size = Math.max(8, ICE_BUFSIZE);
    m_IceKey = new ERPIceKey();
    m_IceKey.buildKey(level, abyte0);
    m_DataBuf = new byte[size];
    m_DataSize = 0;
  }

  public void close() throws IOException
  {
    writeStream();
    // pad the last block; the final byte holds the padding length
    for (int i = m_DataSize; i < 7; i++)
      m_DataBuf[i] = 0;

    m_DataBuf[7] = (byte) (8 - m_DataSize);
    m_DataSize = 8;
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
      int i = m_DataSize / 8;
      byte abyte0[] = new byte[8];
      byte abyte1[] = new byte[8];
      for (int k = 0; k < i; k++)
      {
        System.arraycopy(m_DataBuf, k * 8, abyte0, 0, 8);
        m_IceKey.encrypt(abyte0, abyte1);
        System.arraycopy(abyte1, 0, m_DataBuf, k * 8, 8);
      }

      int j = i * 8;
      out.write(m_DataBuf, 0, j);
      System.arraycopy(m_DataBuf, j, m_DataBuf, 0, m_DataSize - j);
      m_DataSize = m_DataSize - j;
    }
  }

  public void write(byte abyte0[], int i, int j) throws IOException
  {
    int k = i;
    for (int l = j; l > 0;)
    {
      int i1 = m_DataBuf.length - m_DataSize;
      if (i1 >= l)
      {
        System.arraycopy(abyte0, k, m_DataBuf, m_DataSize, l);
        m_DataSize = m_DataSize + l;
        k += l;
        l -= l;
      } else
      {
        System.arraycopy(abyte0, k, m_DataBuf, m_DataSize, i1);
        m_DataSize = m_DataSize + i1;
        k += i1;
        l -= i1;
        writeStream();
      }
    }
  }

  public void write(byte abyte0[]) throws IOException
  {
    write(abyte0, 0, abyte0.length);
  }

  public void write(int i) throws IOException
  {
    byte abyte0[] = new byte[1];
    abyte0[0] = (byte) i;
    write(abyte0);
  }

  protected ERPIceKey m_IceKey;

  protected byte m_DataBuf[];

  protected int m_DataSize;

  protected static final int ICE_BUFSIZE = 16;
}
