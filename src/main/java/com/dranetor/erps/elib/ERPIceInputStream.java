package com.dranetor.erps.elib;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The class <code>ERPIceInputStream</code> is a utility class that transparently handles <b>ICE</b> decryption while reading.
 * The class uses <code>ERPIceKey</code> to perfom the actual decryption. The uses of this class is simple :<p>
 * <br>
 * <blockquote><pre> // my key
 *                  byte key[]=
 *                  {
 *                      // KEY_BYTES_PLACEHOLDER
 *                  };
 *      
 *                  // test
 *                  InputStream in=(the_input_source..) 
 *                  ERPIceInputStream _iin=new ERPIceInputStream(in,1,key);  // level 1 encryption
 *                  byte[] b=new byte[8];							           // read 8 bytes each times (decription performed at 8 bytes chunks)
 *                  while(_iin.read(b)>0)
 *                  {
 *                      out.write(b);
 *                  }
 *                  _iin.close(); // forces the wipe out of the key.
 * </pre></blockquote>
 * <br>
 * The class will automatically handle the decription of the incoming stream and will work as a regular <code>InputStream</code> class.<p>
 * The decryption algorithm will always recover full padded blocks (_i.e. all blocks including the ICE trailer).
 * However, the class will automatically remove the trailer if the incoming source stream is on the last few bytes.<p>
 */
public class ERPIceInputStream extends FilterInputStream
{

    /**
     * The internal cyphering key.
     */
    protected  ERPIceKey m_IceKey=null;

    /**
     * The buffer containing the current crypted data.
     */
    protected  byte m_DataBuf[]=null;

    /**
     * The read cursor in the buffer.
     */
    protected  int m_DataCur=0;

    /**
     * The total amount of crypted data (can be 0) in the buffer.
     */
    protected  int m_DataSize=0;

    /**
     * The header buffer containing the next crypted data (necessary to detect the end of stream)
     */
    protected byte m_HeadBuf[]=null;

    /**
     * The total amount of crypted data (can be 0) in the head buffer.
     */
    protected  int m_HeadSize=0;


    /**
     * The data buffer holds two 8-byte blocks; the read-ahead buffer holds one more.
     */
    final static protected int ICE_BUFSIZE=16;




    /**
     * Creates a decrypting stream using the specified <code>InputStream</code>, enciphering level and encryption key.
     * @param _in the input stream.
     * @param level the enciphering level.
     * @param key the enciphering key.
     *
     */
    public ERPIceInputStream(InputStream _in,int level,byte[] key)
    {
        super(_in);
        // The data buffer must hold at least one block and stay a multiple of 8, because only
        // whole 8-byte blocks are decrypted.
        int size=Math.max(8,ICE_BUFSIZE);
        m_IceKey=new ERPIceKey();
        m_IceKey.buildKey(level,key);
        m_DataBuf=new byte[size];
        m_DataCur=0;
        m_DataSize=0;
        // One block of read-ahead: when it comes back empty after a refill, the data buffer ends
        // with the final padded block and its tail can be stripped.
        m_HeadBuf=new byte[8];
        m_HeadSize=0;
    }


    /**
     * Wipe-out the cipering key and close thestream.
     *
     */
    public void close() throws IOException
    {
        // wipe out memory
        for(int i=0;i<m_DataBuf.length;i++)
        {
            // Clears the decrypted bytes and the read-ahead block, then frees the key and closes
            // the wrapped stream.
            m_DataBuf[i]=0;
        }
        for(int i=0;i<m_HeadBuf.length;i++)
        {
            m_HeadBuf[i]=0;
        }
        m_IceKey.freeKey();
        in.close();
    }


    /**
     * Tests if this input stream supports the mark and reset methods.
     * @return <code>false</code>.
     *
     */
    public boolean markSupported()
    {
        return false;
    }

    /**
     * Marks the current position in this input stream. A subsequent call to the reset method repositions this stream at the last marked position so that subsequent
     * reads re-read the same bytes.<p>
     * <i>(mark and reset are NOT supported).
     * </i><p>
     * @param readlimit the maximum limit of bytes that can be read before the mark position becomes invalid.
     * @see java.io.InputStream#reset
     */
    public synchronized void mark(int readlimit)
    {
        // NOT Supported
    }


    /**
     * Repositions this stream to the position at the time the mark method was last called on this input stream.<p>
     * <i>(mark and reset are NOT supported).
     * </i><p>
     * @see java.io.InputStream#mark(int)
     */
    public synchronized void reset() throws IOException
    {
        // NOT Supported
    }


    /**
     * Returns the number of bytes that can be read from this file input stream without blocking.
     * @return  the number of bytes that can be read from this input stream without blocking.
     *
     */    
    public int available() throws IOException
    {
        // Reports the size of the current decrypted buffer only; the read-ahead block and the
        // wrapped stream are not counted.
        return m_DataSize; // n.b. we can't tell the size of wht it comes from the stream (even its nature!).
    }


    /**
     * Reads available data from <b>in</b> if nevcessary
     *
     */
    protected void readStream() throws IOException
    {
        // The algorithm is as follows :
        //
        // 1) Make the header data the available data
        // 2) Read (max) one more block (in data)
        // 3) Read (max) one more block (in head)
        // 4) Decrypt blocks.
        // 5) if no more header data then
        //       remove tail size from data (i.e. skip bytes indicated in last byte).
        //

        m_DataCur=0;
        // Unread bytes of the previous buffer are dropped here; read calls this only after copying
        // all of them out.
        m_DataSize=0;
        // ------ 1) transfer header data into data (only first bytes)
        if(m_HeadSize>0)
        {
            // The read-ahead block becomes the start of the new buffer, so blocks reach the caller
            // in stream order.
            System.arraycopy(m_HeadBuf,0,m_DataBuf,0,m_HeadSize);
            m_DataSize+=m_HeadSize;
            m_HeadSize=0;
        }
        // --- 2) read data
        int size=0;
        // Loops because one read may return fewer bytes than asked; stops when the buffer is full
        // or the wrapped stream returns 0 or -1.
        while(m_DataSize<m_DataBuf.length && (size=in.read(m_DataBuf,m_DataSize,m_DataBuf.length-m_DataSize))>0){ m_DataSize+=size; } // try to read
        // --- 3) read header
        while(m_HeadSize<m_HeadBuf.length && (size=in.read(m_HeadBuf,m_HeadSize,m_HeadBuf.length-m_HeadSize))>0){ m_HeadSize+=size; }
        // --- 4) decrypt data
        if(m_DataSize>0)
        {
            // Only whole blocks are decrypted; data written by ERPIceOutputStream always totals a
            // multiple of 8.
            int count=m_DataSize/8;
            byte[] cText=new byte[8];
            byte[] pText=new byte[8];
            for(int i=0;i<count;i++)
            {
                // Decrypt each blocks of 8 bytes.
                System.arraycopy(m_DataBuf,i*8,cText,0,8);
                m_IceKey.decrypt(cText,pText);
                System.arraycopy(pText,0,m_DataBuf,i*8,8);
            }
            // -- 5) check eof, need to remove tail bytes from total.
            if(m_HeadSize<=0)
            {
                // An empty read-ahead means the final block is in this buffer, and its last byte
                // is the tail size from 1 to 8. Example: 13 bytes written give 16 bytes whose last
                // byte is 3, so m_DataSize drops from 16 to 13.
                byte tail=m_DataBuf[m_DataSize-1];
                m_DataSize-=tail;
            }

        }
    }

    /**
     * Reads up to len bytes of data from this input stream into an array of bytes.
     * @return the total number of bytes read into the buffer, or -1 if there is no more data because the end of the file has been reached.
     */    
    public int read(byte[] b, int off, int len) throws IOException
    {
        int size=0;
        while(len>0)
        {
            // try to decrease 'len' and increase 'off'
            int avail=(m_DataSize-m_DataCur);
            // Copies from the current buffer and refills when it runs dry, until len bytes are
            // copied or the stream is exhausted.
            if(avail>=len)
            {
                System.arraycopy(m_DataBuf,m_DataCur,b,off,len);
                m_DataCur+=len;
                size+=len;
                off+=len;
                len-=len;
            } else
            {
                // add whatever already exists
                System.arraycopy(m_DataBuf,m_DataCur,b,off,avail);
                size+=avail;
                off+=avail;
                len-=avail;
                // cursor has gone EOF, need to read again
                readStream();
                // A refill that yields no data means end of stream; bytes already copied are still
                // returned.
                if(m_DataSize<=0)
                {
                    break; // no more data, stop anyway !
                }
            }
        }
        // -1 only when nothing was copied and bytes were asked for; a call with len 0 returns 0.
        if(size==0 && len>0)
        {
            return -1; // return EOF
        } else
        {
            return size;
        }
    }


    /**
     * Reads up to len bytes of data from this input stream into an array of bytes.
     * @return the total number of bytes read into the buffer, or -1 if there is no more data because the end of the file has been reached.
     */    
    public int read(byte[] b) throws IOException
    {
        return read(b,0,b.length);
    }

    /**
     * Reads a single byte of data from this input stream.
     * @return the next byte of data, or -1 if there is no more data because the end of the file has been reached.
     */    
    public int read() throws IOException
    {
        byte tmp[]=new byte[1];
        if(read(tmp)<=0){ return -1; }
        // Masks to 0..255 so a 0xFF byte is not mistaken for the -1 end of stream.
        return tmp[0]&0xff;
    }

    /**
     * Skips n bytes of input from this file input stream. Fewer bytes might be skipped if the end of the file is reached.
     * @return  the actual number of bytes skipped.
     */    
    public long skip(long n) throws IOException
    {
        // Skipping decrypts and discards up to n bytes through read; at end of stream it returns
        // 0, not -1.
        byte tmp[]=new byte[(int)n];
        int out=read(tmp);
        if(out<=0){ return 0; }
        return out;
    }

}
