package com.dranetor.erps.elib;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The class <code>ERPIceOutputStream</code> is a utility class that transparently handles <b>ICE</b> encryption while writing.
 * The class uses <code>ERPIceKey</code> to perfom the actual encryption. The uses of this class is simple :<p>
 * <br>
 * <blockquote><pre> // my key
 *                  byte key[]=
 *                  {
 *                      // KEY_BYTES_PLACEHOLDER
 *                  };
 *
 *
 *                  // test
 *                  byte b[]=....
 *                  ByteArrayOutputStream out=new ByteArrayOutputStream();
 *                  ERPIceOutputStream _out=new ERPIceOutputStream(out,1,key);
 *                  _out.write(b);
 *                  _out.close(); // forces the padding of final block,and wipe out the key.
 *                  b =  out.toByteArray();
 * </pre></blockquote>
 * <br>
 * The class will automatically pad incoming data to 8 bytes blocks. The last block is padded with up to 7 zero bytes,
 * and its last byte holds the size of the <i>tail</i> (the padding bytes plus the last byte itself).
 * The class merely buffers incoming data and algorithm encrypts the data only when a full block of data is available. Thus,
 * the stream need to knw that the source is finished to pad over the remaining bytes. This is possible only with the method <code>close</code>
 * that dumps the latest writes and pads the last few bytes.<p>
 * <i>Calling the method <code>flush</code> only writes the complete blocks; <code>close</code> must be called once the source is completed.
 * </i>
 */
public class ERPIceOutputStream extends FilterOutputStream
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
     * The cursor representing the total amount of crypted data (can be 0) in the buffer.
     */
    protected  int m_DataSize=0;

    /**
     * The buffer holds two 8-byte blocks; only whole blocks are ever encrypted and written.
     */
    final static protected int ICE_BUFSIZE=16;




    public ERPIceOutputStream(OutputStream _out,int level,byte[] key)
    {
        super(_out);
        // At least one block and a multiple of 8, so writeStream always empties a full buffer.
        int size=Math.max(8,ICE_BUFSIZE);
       
        m_IceKey=new ERPIceKey();
        m_IceKey.buildKey(level,key);

        m_DataBuf=new byte[size];
        m_DataSize=0;
        
    }


    /**
     * Pads the final block with zero bytes and forces a final encryption. The key is wiped out as well.
     */
    public void close() throws IOException
    {

         //
         // The remaining bytes (less than one block) are padded with zeros up to byte 7,
         // and the last byte of the block holds the tail size (padding plus the last byte),
         // so that a full final block is always written.
         //

        // Transfer all complete blocks so far and set tail.
        writeStream();
        // After writeStream 0 to 7 bytes remain. Indexes up to 6 are zero-padded and index 7 holds
        // 8 minus the remaining count. Example: 5 bytes left give zeros at 5 and 6 and 3 at 7; 0
        // left give a whole extra block with tail 8, so the reader always finds a tail byte.
        for (int i =m_DataSize; i < 7; i++)
        {
            m_DataBuf[i]=0;
        }
        m_DataBuf[7]=(byte)(8-m_DataSize); // add tail (plus current)
        m_DataSize=8;       // corresponds to padded size

        // Encrypts and writes the padded block before the buffer and key are wiped below.
        flush();

        // wipe out memory
        for(int i=0;i<m_DataBuf.length;i++)
        {
            m_DataBuf[i]=0;
        }
        m_IceKey.freeKey();
        out.close();
    }
 
    public void flush() throws IOException
    {
        // encrypt and write the complete blocks, an incomplete block is left alone in the buffer.
        writeStream();
        // Only whole blocks are written; up to 7 bytes stay buffered until more data arrives or
        // close pads them.
        out.flush();
    }



    /**
     * If necessary, writes all complete blocks from the buffer to <b>out</b>, n.b., bytes are <b>ENCRYPTED</b>
     */
    protected void writeStream() throws IOException
    {
        // if any remaining bytes in the buffer, send them
        if(m_DataSize>0)
        {
            // Encrypts whole blocks in place, writes them, and moves the partial block to the
            // front. Example: 13 buffered bytes write 8 and leave 5.
            int count=m_DataSize/8;
            byte[] pText=new byte[8];
            byte[] cText=new byte[8];
            for(int i=0;i<count;i++)
            {
                // Encrypt each blocks of 8 bytes
                System.arraycopy(m_DataBuf,i*8,pText,0,8);
                m_IceKey.encrypt(pText,cText);
                System.arraycopy(cText,0,m_DataBuf,i*8,8);
            }
            // transfer all bytes, with multiple of 8
            count*=8;
            out.write(m_DataBuf,0,count);
            // copy remaining bytes in the buffer.
            System.arraycopy(m_DataBuf,count,m_DataBuf,0,m_DataSize-count);
            m_DataSize-=count;
        }
    }

    /**
     * Writes up to len bytes of data to this output stream from an array of bytes.
     */    
    public void write(byte[] b, int off, int len) throws IOException
    {
        while(len>0)
        {
            // When the data does not fit, the buffer is filled and its whole blocks written, which
            // always frees room because the buffer is a multiple of 8.
            int avail=(m_DataBuf.length-m_DataSize);
            // try to decrease 'len' and increase 'off'
            if(avail>=len)
            {
                System.arraycopy(b,off,m_DataBuf,m_DataSize,len);
                m_DataSize+=len;
                off+=len;
                len-=len;
            } else
            {
                // add whatever already exists
                System.arraycopy(b,off,m_DataBuf,m_DataSize,avail);
                m_DataSize+=avail;
                off+=avail;
                len-=avail;
                writeStream();
            }
        }
    }

    /**
     * Writes up to len bytes of data to this output stream from an array of bytes.
     */    
    public void write(byte[] b) throws IOException
    {
        write(b,0,b.length);
    }

    /**
     * Writes a single byte of data to this output stream.
     */    
    public void write(int b) throws IOException
    {
        byte tmp[]=new byte[1];
        // Only the low 8 bits are kept, as OutputStream.write(int) specifies.
        tmp[0] = (byte)b;
        write(tmp);
    }



}
