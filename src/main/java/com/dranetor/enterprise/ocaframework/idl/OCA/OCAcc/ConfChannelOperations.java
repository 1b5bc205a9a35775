/*
 * Declares the single ConfChannel operation: three octet sequences go in, two octet sequences and
 * a 64-bit result come back through holders, and oca_abuse is the only declared user exception.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcc;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.LongHolder;

public interface ConfChannelOperations
{
    void Create(
        byte[] inChunk,
        byte[] id,
        byte[] key,
        SeqOctetHolder outChunk1,
        SeqOctetHolder outChunk2,
        LongHolder result)
        throws oca_abuse;
}
