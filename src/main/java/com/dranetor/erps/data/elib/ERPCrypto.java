package com.dranetor.erps.data.elib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Round trip: UTF-8 bytes, ICE encryption at level ICELVL, then a text encoding that keeps the
 * letters G-Z and a-z and writes every other byte as two hex digits.
 */
public class ERPCrypto
{
  /**
   * Encryption and decryption both build the key with this level, so changing it makes earlier
   * output unreadable.
   */
  private static final int ICELVL = 1;

  /**
   * Converts a byte to a 2-digit hex in a string
   * 
   * @param b
   *            byte value
   */
  private static String byteToHexString(byte b)
  {
    char[] c = new char[2];
    // Masking after the shift drops the sign extension of negative bytes, e.g. 0x9C gives "9C".
    c[0] = HEXMAP[b >> 4 & 0xf];
    c[1] = HEXMAP[b & 0xf];
    return new String(c);
  }

  /**
   * Converts a 2-digit hex string to a byte
   * 
   */
  private static byte hexStringToByte(String s)
  {
    Integer integer = Integer.valueOf(s, 16);
    // Values above 127 wrap, so "FF" returns -1.
    return (byte) integer.intValue();
  }

  /**
   * Encode the byte array into a string. The letters 'G'-'Z' and 'a'-'z' are kept as they are,
   * every other byte is written as two hex digits.
   * 
   * @param srcBuf
   *            the byte array
   * @return the string
   */
  private static String encodeByteString(byte[] srcBuf)
  {
    String desStr = "";
    for (int i = 0; i < srcBuf.length; i++)
    {
      int b = srcBuf[i] & 0xff;
      // Bytes below 'G', between 'Z' and 'a', and above 'z' become two uppercase hex digits, e.g.
      // 'A' (65) becomes "41".
      if (b >= 0 && b <= 70 || b >= 91 && b <= 96 || b >= 123 && b <= 255)
      {
        desStr = (new StringBuffer()).append(desStr).append(byteToHexString((byte) b)).toString();
        continue;
      }
      if (b >= 71 && b <= 90 || b >= 97 && b <= 122)
      {
        desStr = (new StringBuffer()).append(desStr).append((char) (byte) b).toString();
        continue;
      }
    }
    return desStr;
  }

  /**
   * Revert a string encoded by encodeByteString
   * 
   * @param srcStr
   * @return decoded byte array
   */
  private static byte[] decodeByteString(String srcStr)
  {
    char[] c = srcStr.toCharArray();
    int pos = 0;
    // Sized for the case where every character is a literal; the result is trimmed to pos
    // afterwards.
    byte[] b = new byte[c.length];
    for (int j = 0; j < c.length; j++)
    {
      // Only 0-9 and uppercase A-F start a hex pair. The encoder never emits those as literals,
      // and lowercase a-f are always literal.
      if (c[j] >= '0' && c[j] <= '9' || c[j] >= 'A' && c[j] <= 'F')
      {
        char[] tmpC = new char[2];
        tmpC[0] = c[j + 0];
        tmpC[1] = c[j + 1];
        b[pos] = hexStringToByte(new String(tmpC));
        pos++;
        j++;
      } else
      {
        b[pos] = (byte) c[j];
        pos++;
      }
    }
    byte[] out = new byte[pos];
    for (int k = 0; k < pos; k++)
      out[k] = b[k];
    return out;
  }

  private static byte[] iceEncryptBuffer(byte key[], byte src[]) throws IOException
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ERPIceOutputStream ios = new ERPIceOutputStream(baos, ICELVL, key);
    ios.write(src);
    ios.close();
    baos.close();
    return baos.toByteArray();
  }

  private static byte[] iceDecryptBuffer(byte key[], byte src[]) throws IOException
  {
    byte[] buf = null;
    byte[] b = null;
    ByteArrayInputStream bais = new ByteArrayInputStream(src);
    ERPIceInputStream iis = new ERPIceInputStream(bais, ICELVL, key);
    int length = src.length;
    // Padding makes the plaintext at least one byte shorter than the ciphertext, so src.length
    // bytes holds it.
    buf = new byte[length];
    int retlen = iis.read(buf);
    iis.close();
    bais.close();
    // An empty ciphertext makes read return -1, which yields an empty array.
    if (retlen <= 0)
      b = new byte[0];
    else
    {
      int i = 0;
      b = new byte[retlen];
      while (i < retlen)
      {
        b[i] = buf[i];
        i++;
      }
    }
    return b;
  }

  /**
   * Encrypt the string using ICE with key converting to UTF-8, then encoding the byte stream.
   * 
   * @param key
   *            the key
   * @param src
   * @return the encrypted string
   */
  public static String iceEncryptUTF8(byte key[], String src) throws IOException,
      UnsupportedEncodingException
  {
    byte bytes[] = src.getBytes("UTF-8");
    byte encrypted[] = iceEncryptBuffer(key, bytes);
    return encodeByteString(encrypted);
  }

  /**
   * Decrypt the string using the Ice key with the string encoded in UTF-8
   * 
   * @param key
   *            the key
   * @param src
   * @return decrypted string
   */
  public static String iceDecryptUTF8(byte key[], String src) throws IOException,
      UnsupportedEncodingException
  {
    byte encrypted[] = decodeByteString(src);
    byte bytes[] = iceDecryptBuffer(key, encrypted);
    return new String(bytes, "UTF-8");
  }

  private static final char HEXMAP[];

  static
  {
    HEXMAP = (new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F'});
  }

}
