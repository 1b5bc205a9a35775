package com.dranetor.celib.digest;

import com.dranetor.celib.exception.SILibException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256 message authentication codes.
 */
public class HMACGenerator
{
    private HMACGenerator()
    {
    }

    /** @return the HMAC-SHA256 of the UTF-8 bytes of the input with the key, in lower-case hex */
    public static String hmac(String input, byte[] key) throws SILibException
    {
        try {
            // Each call gets its own Mac, so calls on different threads share no state.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            // The 32-byte code gives 64 hex characters.
            return new Digest(mac.doFinal(input.getBytes(StandardCharsets.UTF_8))).toString();
        }
        catch (GeneralSecurityException e) {
            throw new SILibException("HMAC failed", e);
        }
    }
}
