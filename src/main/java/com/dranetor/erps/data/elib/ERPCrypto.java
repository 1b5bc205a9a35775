package com.dranetor.erps.data.elib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ERPCrypto
{
  private static final int ICELVL = 1;

  /**
   * Converts a byte to a 2-digit hex in a string
   * 
   * @param byte1
   *            byte value
   */
  private static String byteToHexString(byte byte1)
  {
    char[] ac = new char[2];
    ac[0] = HEXMAP[byte1 >> 4 & 0xf];
    ac[1] = HEXMAP[byte1 & 0xf];
    return new String(ac);
  }

  /**
   * Converts a 2-digit hex string to a byte
   * 
   */
  private static byte hexStringToByte(String s)
  {
    Integer integer = Integer.valueOf(s, 16);
    return (byte) integer.intValue();
  }

  /**
   * Encode the byte array into a string. The letters 'G'-'Z' and 'a'-'z' are kept as they are,
   * every other byte is written as two hex digits.
   * 
   * @param abyte0
   *            the byte array
   * @return the string
   */
  private static String encodeByteString(byte[] abyte0)
  {
    String s = "";
    for (int i = 0; i < abyte0.length; i++)
    {
      int k = abyte0[i] & 0xff;
      if (k >= 0 && k <= 70 || k >= 91 && k <= 96 || k >= 123 && k <= 255)
      {
        s = (new StringBuffer()).append(s).append(byteToHexString((byte) k)).toString();
        continue;
      }
      if (k >= 71 && k <= 90 || k >= 97 && k <= 122)
      {
        s = (new StringBuffer()).append(s).append((char) (byte) k).toString();
        continue;
      }
    }
    return s;
  }

  /**
   * Revert a string encoded by encodeByteString
   * 
   * @param s
   * @return decoded byte array
   */
  private static byte[] decodeByteString(String s)
  {
    char[] ac = s.toCharArray();
    int i = 0;
    byte[] abyte0 = new byte[ac.length];
    for (int j = 0; j < ac.length; j++)
    {
      if (ac[j] >= '0' && ac[j] <= '9' || ac[j] >= 'A' && ac[j] <= 'F')
      {
        char[] ac1 = new char[2];
        ac1[0] = ac[j + 0];
        ac1[1] = ac[j + 1];
        abyte0[i] = hexStringToByte(new String(ac1));
        i++;
        j++;
      } else
      {
        abyte0[i] = (byte) ac[j];
        i++;
      }
    }
    byte[] abyte1 = new byte[i];
    for (int k = 0; k < i; k++)
      abyte1[k] = abyte0[k];
    return abyte1;
  }

  private static byte[] iceEncryptBuffer(byte ba[], byte ba2[]) throws IOException
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ERPIceOutputStream ios = new ERPIceOutputStream(baos, ICELVL, ba);
    ios.write(ba2);
    ios.close();
    baos.close();
    return baos.toByteArray();
  }

  private static byte[] iceDecryptBuffer(byte ba[], byte ba2[]) throws IOException
  {
    byte[] buf = null;
    byte[] b = null;
    ByteArrayInputStream bais = new ByteArrayInputStream(ba2);
    ERPIceInputStream iis = new ERPIceInputStream(bais, ICELVL, ba);
    int length = ba2.length;
    buf = new byte[length];
    int retlen = iis.read(buf);
    iis.close();
    bais.close();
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
   * @param ac
   *            the key
   * @param s
   * @return the encrypted string
   */
  public static String iceEncryptUTF8(byte ac[], String s) throws IOException,
      UnsupportedEncodingException
  {
    byte _abyte[] = s.getBytes("UTF-8");
    byte _abyte1[] = iceEncryptBuffer(ac, _abyte);
    String s1 = encodeByteString(_abyte1);
    return s1;
  }

  /**
   * Decrypt the string using the Ice key with the string encoded in UTF-8
   * 
   * @param ac
   *            the key
   * @param s
   * @return decrypted string
   */
  public static String iceDecryptUTF8(byte ac[], String s) throws IOException,
      UnsupportedEncodingException
  {
    byte _abyte[] = decodeByteString(s);
    byte _abyte1[] = iceDecryptBuffer(ac, _abyte);
    String s1 = new String(_abyte1, "UTF-8");
    return s1;
  }

  private static final char HEXMAP[];

  static
  {
    HEXMAP = (new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F'});
  }

}
