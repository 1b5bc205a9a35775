/*
 * Reads CORBA string and wide-string sequences from an Any's marshalled stream: a ulong element
 * count, then that many strings in order. AnyObject calls these for sequence values, and the
 * private constructor prevents instances.
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;

/**
 * Reads the string sequences that arrive in the Any values of CORBA properties.
 */
class CORBASeqHelper
{
    private CORBASeqHelper()
    {
    }

    static String[] extractString(Any any)
    {
        InputStream in = any.create_input_stream();
        String[] result = new String[in.read_ulong()];
        for (int i = 0; i < result.length; i++)
            result[i] = in.read_string();
        return result;
    }

    static String[] extractWString(Any any)
    {
        InputStream in = any.create_input_stream();
        String[] result = new String[in.read_ulong()];
        for (int i = 0; i < result.length; i++)
            result[i] = in.read_wstring();
        return result;
    }
}
