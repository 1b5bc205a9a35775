/*
 * Unpacks a CORBA Any by switching on its TypeCode kind. Integer kinds become Integer or Long, and
 * floating kinds become Float or Double. Sequences are decoded by element kind, and octet
 * sequences come back as byte[]. A null Any, a sequence of any other element kind, or an
 * unreadable content type gives null.
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;

/**
 * Turns the value in a CORBA Any into the matching Java object (Integer, String, Double ...,
 * String[] for string sequences); kinds with no Java counterpart give null.
 */
public class AnyObject
{
    private final Any m_any;

    public AnyObject(Any any)
    {
        m_any = any;
    }

    public Object toObject()
    {
        if (m_any == null)
            return null;
        TypeCode type = m_any.type();
        // kind().value() gives the int code, so the switch can use the TCKind _tk_ constants.
        switch (type.kind().value()) {
            case TCKind._tk_short:
                return new Integer(m_any.extract_short());
            case TCKind._tk_ushort:
                return new Integer(m_any.extract_ushort());
            case TCKind._tk_long:
                return new Integer(m_any.extract_long());
            case TCKind._tk_ulong:
                return new Integer(m_any.extract_ulong());
            case TCKind._tk_longlong:
                return new Long(m_any.extract_longlong());
            case TCKind._tk_ulonglong:
                return new Long(m_any.extract_ulonglong());
            case TCKind._tk_float:
                return new Float(m_any.extract_float());
            case TCKind._tk_double:
                return new Double(m_any.extract_double());
            case TCKind._tk_boolean:
                return Boolean.valueOf(m_any.extract_boolean());
            case TCKind._tk_octet:
                return new Byte(m_any.extract_octet());
            case TCKind._tk_char:
                return new Character(m_any.extract_char());
            case TCKind._tk_wchar:
                return new Character(m_any.extract_wchar());
            case TCKind._tk_string:
                return m_any.extract_string();
            case TCKind._tk_wstring:
                return m_any.extract_wstring();
            case TCKind._tk_sequence:
                try {
                    // The element kind chooses the decoder; a BadKind thrown by content_type is
                    // caught and turned into null.
                    switch (type.content_type().kind().value()) {
                        case TCKind._tk_string:
                            return CORBASeqHelper.extractString(m_any);
                        case TCKind._tk_wstring:
                            return CORBASeqHelper.extractWString(m_any);
                        case TCKind._tk_octet: {
                            InputStream in = m_any.create_input_stream();
                            // The marshalled sequence starts with its element count as a ulong,
                            // followed by that many octets, so the array is sized from that count.
                            byte[] b = new byte[in.read_ulong()];
                            in.read_octet_array(b, 0, b.length);
                            return b;
                        }
                    }
                } catch (com.dranetor.thirdparty.org.omg.CORBA.TypeCodePackage.BadKind e) {
                    return null;
                }
                // Sequences of numbers, structures or other element kinds fall through to null.
                return null;
            default:
                return null;
        }
    }
}
