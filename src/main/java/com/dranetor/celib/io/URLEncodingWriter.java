package com.dranetor.celib.io;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * A writer that URL-encodes what is written through it before handing it on: letters, digits
 * and "-_.*" stay, a space becomes '+', every other char is written as %XX for each byte of its
 * UTF-8 form. {@link com.dranetor.celib.properties.URLDecoder} reverses it.
 */
public class URLEncodingWriter extends Writer
{
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private final Writer m_out;

    /** a high surrogate waiting for its low half */
    private char m_pendingHigh;

    public URLEncodingWriter(Writer out)
    {
        m_out = out;
    }

    private static boolean isUnreserved(char ch)
    {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
            || ch == '-' || ch == '_' || ch == '.' || ch == '*';
    }

    public void write(char[] cbuf, int off, int len) throws IOException
    {
        for (int i = off; i < off + len; i++) {
            char ch = cbuf[i];
            // A surrogate pair has to be encoded as one 4-byte UTF-8 sequence: U+1F600 gives
            // %F0%9F%98%80.
            if (m_pendingHigh != 0) {
                String pair = new String(new char[] { m_pendingHigh, ch });
                m_pendingHigh = 0;
                if (Character.isLowSurrogate(ch)) {
                    writeBytes(pair);
                    continue;
                }
                // When the next char is not a low half, the lone high half is written out by
                // itself and ch is handled normally.
                writeBytes(pair.substring(0, 1));
            }
            if (isUnreserved(ch))
                m_out.write(ch);
            else if (ch == ' ')
                m_out.write('+');
            else if (Character.isHighSurrogate(ch))
                m_pendingHigh = ch;
            else
                writeBytes(String.valueOf(ch));
        }
    }

    private void writeBytes(String s) throws IOException
    {
        // A lone surrogate encodes as '?', written as %3F, while 'é' gives %C3%A9.
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        for (int j = 0; j < bytes.length; j++) {
            m_out.write('%');
            m_out.write(HEX[(bytes[j] >> 4) & 0xf]);
            m_out.write(HEX[bytes[j] & 0xf]);
        }
    }

    public void flush() throws IOException
    {
        // A high half still pending at flush or close is written alone.
        if (m_pendingHigh != 0) {
            writeBytes(String.valueOf(m_pendingHigh));
            m_pendingHigh = 0;
        }
        m_out.flush();
    }

    public void close() throws IOException
    {
        flush();
        m_out.close();
    }
}
