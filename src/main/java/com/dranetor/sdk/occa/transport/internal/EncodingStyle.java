/*
 * Type-safe enumeration of body encodings; the private constructor limits instances to IDENTITY
 * and PULLSTREAM, so callers compare them by reference.
 */
package com.dranetor.sdk.occa.transport.internal;

public class EncodingStyle{
    private final String encodingStyle; 
    
    private EncodingStyle(String style){
        encodingStyle = style;
    }
    
    public static final EncodingStyle IDENTITY = new EncodingStyle("IDENTITY");
    
    public static final EncodingStyle PULLSTREAM = new EncodingStyle("PULLSTREAM");

    public String toString(){
        return encodingStyle;
    }
}
