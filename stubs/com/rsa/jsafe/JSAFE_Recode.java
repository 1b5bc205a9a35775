/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.jsafe.JSAFE_Recode, which no registry serves: a recoder; Base64-0 decodes Base64 (white space skipped) with java.util.Base64.
 */
package com.rsa.jsafe;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

public class JSAFE_Recode
{
    private final ByteArrayOutputStream input = new ByteArrayOutputStream();

    private JSAFE_Recode()
    {
    }

    /**
     * The device argument is ignored in this stub, unlike the RSA toolkit, which picks the
     * implementation it returns by that argument.
     */
    public static JSAFE_Recode getInstance(String algorithm, String device)
        throws JSAFE_Exception
    {
        if(!algorithm.startsWith("Base64"))
            throw new JSAFE_Exception("unknown recoding " + algorithm);
        return new JSAFE_Recode();
    }

    public void decodeInit()
    {
        input.reset();
    }

    public int getOutputBufferSize(int inputLength)
    {
        return inputLength * 3 / 4 + 3;
    }

    // Collects the input; the bytes are decoded by decodeFinal
    public int decodeUpdate(byte[] data, int offset, int length, byte[] output, int outOffset)
        throws JSAFE_Exception
    {
        for(int i = offset; i < offset + length; i++)
        {
            if(!Character.isWhitespace((char)(data[i] & 0xff)))
                input.write(data[i]);
        }
        return 0;
    }

    public int decodeFinal(byte[] output, int outOffset)
        throws JSAFE_Exception
    {
        byte[] decoded;
        try
        {
            decoded = Base64.getDecoder().decode(input.toByteArray());
        }
        catch(IllegalArgumentException ex)
        {
            throw new JSAFE_InputException(ex.getMessage());
        }
        System.arraycopy(decoded, 0, output, outOffset, decoded.length);
        input.reset();
        return decoded.length;
    }
}
