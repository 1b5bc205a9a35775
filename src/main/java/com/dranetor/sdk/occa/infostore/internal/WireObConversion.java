/*
 * Converts an object between two wire forms that share objType, options, name, parentId and uid.
 * In one form the property bag, processing info and schedule info are plain char arrays; in the
 * other they are encrypted byte arrays. toWireOb4 encrypts those three fields with the caller's
 * key and toWireOb3 decrypts them, so a round trip needs the same key. Any cipher failure surfaces
 * as SDKException.EncryptionError.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.bcm.BCM;
import com.torvevia.bcm.CipherAlg;
import com.torvevia.bcm.CipherOptions;
import com.torvevia.bcm.exception.BCMException;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob_xrl4;
import com.dranetor.sdk.exception.SDKException;

import java.io.UnsupportedEncodingException;

public class WireObConversion {
    /**
     * The algorithm is fixed only for encryption; decryption reads just the package and the key.
     */
    private static final CipherAlg ENCR_ALG = CipherAlg.AES_128_CFB128;

    public static info_wire_ob3 toWireOb3( info_wire_ob_xrl4 newObj, byte[] key )
    throws SDKException
    {
        info_wire_ob3 oldObj = new info_wire_ob3();
        
        // Plain fields are assigned directly, so arrays and objects among them are shared with the
        // source rather than copied.
        oldObj.objType = newObj.objType;
        oldObj.options = newObj.options;
        oldObj.name = newObj.name;
        oldObj.parentId = newObj.parentId;
        oldObj.uid = newObj.uid;
        
        oldObj.propBag = decrypt(newObj.propBag, key);
        oldObj.processingInfo = decrypt(newObj.processingInfo, key);
        oldObj.scheduleInfo = decrypt(newObj.scheduleInfo, key);
        
        return oldObj;
    }
    
    public static info_wire_ob_xrl4 toWireOb4( info_wire_ob3 oldObj, byte[] key )
    throws SDKException
    {
        info_wire_ob_xrl4 newObj = new info_wire_ob_xrl4();
        
        newObj.objType = oldObj.objType;
        newObj.name = oldObj.name;
        newObj.options = oldObj.options;
        newObj.parentId = oldObj.parentId;
        newObj.uid = oldObj.uid;
        
        newObj.propBag = encrypt( oldObj.propBag, key );
        newObj.processingInfo = encrypt( oldObj.processingInfo, key );
        newObj.scheduleInfo = encrypt( oldObj.scheduleInfo, key );
        
        return newObj;
    }
    
    private static byte[] encrypt( char [] input, byte [] key ) throws SDKException
    {
        CipherOptions options = null;
        byte[] curIV = null;
        try
        {
            // A fresh random IV sized for the algorithm is drawn on every call, so encrypting the
            // same text twice gives different bytes; the options then use the whole IV, from
            // offset 0 to its length.
            curIV = BCM.random( BCM.getCipherIVSize( ENCR_ALG ) );
            options = new CipherOptions( ENCR_ALG, curIV, 0, curIV.length );
            
            // Characters go through a String and then UTF-8, so {'h','i'} becomes two bytes before
            // encryption, while non-ASCII characters take two to four bytes each.
            String tmpStr = new String( input );
            
            return BCM.encryptPkg( tmpStr.getBytes( "UTF-8" ), key, options );

        }
        catch( BCMException ex )
        {
            throw new SDKException.EncryptionError( ex );
        }
        catch( UnsupportedEncodingException e )
        {
            // UTF-8 is a charset every Java runtime must support, so this branch is not reached in
            // practice.
            throw new SDKException.EncryptionError( e );
        }

    }
    
    private static char[] decrypt( byte[] input, byte[] key ) throws SDKException
    {
        try
        {
            // Unlike encrypt, no options or IV are passed here; decryptPkg gets only the package
            // and the key.
            byte[] output = BCM.decryptPkg( input, key );
            String tmpStr = new String( output, "UTF-8" );
            // The decoded text is copied into a new char array of the string's length, matching
            // the char[] fields of the other wire form.
            char[] retVal = new char[ tmpStr.length() ];
            tmpStr.getChars(0, tmpStr.length(), retVal, 0);
            
            return retVal;
        }
        catch( BCMException ex )
        {
            throw new SDKException.EncryptionError( ex );
        }
        catch( UnsupportedEncodingException e )
        {
            throw new SDKException.EncryptionError( e );
        }
    }
}
