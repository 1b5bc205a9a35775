/*
 * Stand-in for RSA's BSAFE ASN.1 class com.rsa.asn1.ASN1, which no registry serves: BER decoding of data along a definition (a flat array of containers, SEQUENCEs closed by EndContainers).
 */
package com.rsa.asn1;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ASN1
{
    private ASN1()
    {
    }

    public static int berDecode(byte[] data, int offset, ASN1Container[] definition)
        throws ASN_Exception
    {
        Deque<Integer> ends = new ArrayDeque<Integer>();
        int pos = offset;
        for(int i = 0; i < definition.length; i++)
        {
            ASN1Container c = definition[i];
            if(c instanceof EndContainer)
            {
                if(ends.isEmpty())
                    throw new ASN_Exception("end without sequence");
                pos = ends.pop();
                continue;
            }
            // Every element must appear with exactly its tag, because this stub ignores the
            // optional and default markings that RSA's decoder honours; any mismatch ends decoding
            // with ASN_Exception.
            if(pos + 2 > data.length || (data[pos] & 0xff) != c.tag)
                throw new ASN_Exception("unexpected tag at " + pos);
            int length = data[pos + 1] & 0xff;
            int start = pos + 2;
            if(length >= 0x80)
            {
                int n = length & 0x7f;
                if(n == 0 || n > 4)
                    throw new ASN_Exception("unsupported length at " + pos);
                length = 0;
                for(int k = 0; k < n; k++)
                    length = (length << 8) | (data[start + k] & 0xff);
                start += n;
            }
            if(start + length > data.length)
                throw new ASN_Exception("length beyond data at " + pos);
            c.data = data;
            c.dataOffset = start;
            c.dataLen = length;
            if(c.constructed())
            {
                ends.push(start + length);
                pos = start;
            }
            else
            {
                pos = start + length;
            }
        }
        return pos - offset;
    }
}
