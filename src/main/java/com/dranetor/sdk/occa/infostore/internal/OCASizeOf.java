/*
 * Estimates the size of OCA wire structures by adding a fixed per-class size to the sizes of their
 * variable parts. The fixed sizes come from SizeOf applied to each class once, at class
 * initialization. The info_wire_ob overload walks its three property arrays element by element
 * through sizeof(property). The info_wire_ob3 and info_wire_ob_xrl4 overloads pass whole members
 * to SizeOf.sizeof. sizeof(property) adds a payload width chosen by the CORBA TypeCode kind of the
 * value.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.misc.SizeOf;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob_xrl4;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;

/** Computes size of various OCA structs
 */
public class OCASizeOf
{
    public static long sizeof(info_wire_ob wireob)
    {
        long thissize;
        
        thissize = INFOWIREOB_SIZE + SizeOf.sizeof(wireob.name);
        
        // Empty arrays add nothing; each element adds its base size, its name and its value
        // payload.
        for(int i=0; i<wireob.propBag.length; i++)
        {
            thissize += sizeof(wireob.propBag[i]);
        }
        
        for(int i=0; i<wireob.scheduleInfo.length; i++)
        {
            thissize += sizeof(wireob.scheduleInfo[i]);
        }

        for(int i=0; i<wireob.processingInfo.length; i++)
        {
            thissize += sizeof(wireob.processingInfo[i]);
        }
        
        return thissize;
    }    
    
    public static long sizeof(info_wire_ob3 wireob)
    {
        long thissize;
        
        thissize = INFOWIREOB3_SIZE + SizeOf.sizeof(wireob.name);
        
        thissize += SizeOf.sizeof(wireob.propBag);            
        thissize += SizeOf.sizeof(wireob.scheduleInfo);
        thissize += SizeOf.sizeof(wireob.processingInfo);
        
        return thissize;
    }
    
    /**
     * Unlike the other two overloads, no name size is added here.
     */
    public static long sizeof(info_wire_ob_xrl4 wireob)
    {
        long thissize;
        
        thissize = INFOWIREOB_XLR4_SIZE;
        
        thissize += SizeOf.sizeof(wireob.propBag);            
        thissize += SizeOf.sizeof(wireob.scheduleInfo);
        thissize += SizeOf.sizeof(wireob.processingInfo);
        
        return thissize;
    }
    
    public static long sizeof(property prop)
    {
        // The base struct size plus the name is always counted; the switch below adds only the
        // value payload.
        long retSize = PROPERTY_SIZE + SizeOf.sizeof(prop.name);
        
        // switch on the CORBA TypeCode kind of the value
        switch(prop.value.type().kind().value())
        {
            // Kinds not listed here, such as structs or sequences, add nothing. For example, a
            // value of kind 3 (long) gives PROPERTY_SIZE + sizeof(name) + 4.
            case 2: // short
                retSize += 2;
                break;
                
            case 3: // long
                retSize += 4;
                break;
                
            case 23: // long long
                retSize += 8;
                break;
                
            case 6: // float
                retSize += 4;
                break;

            case 7: // double
                retSize += 8;
                break;
                
            case 18: // string
                // String payloads vary in length, so their size comes from SizeOf on the extracted
                // text rather than from a fixed width.
                retSize += SizeOf.sizeof(prop.value.extract_string());
                break;
        
            case 27: // wstring
                retSize += SizeOf.sizeof(prop.value.extract_wstring());
                break;
                
            case 8: // boolean
                retSize += 1;
                break;

            case 9: // char
                // char is counted at 2, the same as short, while boolean is counted at 1.
                retSize += 2;
                break;

        }
    
        return retSize;        
    }

    
    /**
     * These constants are computed once and shared by every call, so the per-call cost is only the
     * variable parts.
     */
    static final long INFOWIREOB_SIZE = SizeOf.sizeof(info_wire_ob.class);
    static final long INFOWIREOB3_SIZE = SizeOf.sizeof(info_wire_ob3.class);
    static final long INFOWIREOB_XLR4_SIZE = SizeOf.sizeof(info_wire_ob_xrl4.class);    
    static final long PROPERTY_SIZE = SizeOf.sizeof(property.class);
    
}
