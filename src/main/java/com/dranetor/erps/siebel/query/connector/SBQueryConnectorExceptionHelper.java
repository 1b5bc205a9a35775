/*
 * Marshals SBQueryConnectorException to and from CORBA streams and Any values and describes it
 * with an exception type code. write emits the repository id, then m_Status, m_Details and
 * m_Inherit; read expects exactly that sequence and rebuilds the exception through the no-argument
 * constructor. insert and extract reuse write and read.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SBQueryConnectorExceptionHelper {

  	/**
  	 * Cached by type() after its first call.
  	 */
  	private static TypeCode typeCode_ = null;

    public static void insert(Any any, SBQueryConnectorException val) {
        final OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
		}

    public static SBQueryConnectorException extract(Any any) {
        // An Any holding a different type code raises BAD_OPERATION.
        if (!any.type().equivalent(type())) {
		    throw new BAD_OPERATION();
		    }
        return read(any.create_input_stream());
		}

    public static TypeCode type() {
        if (typeCode_ == null) {
			ORB orb = ORB.init();
			// Member names and kinds mirror the field order used by read and write.
			StructMember[] member = new StructMember[3];

			member[0] = new StructMember();
			member[0].name = "m_Status";
			member[0].type = orb.get_primitive_tc(TCKind.tk_short);

			member[1] = new StructMember();
			member[1].name = "m_Details";
			member[1].type = orb.get_primitive_tc(TCKind.tk_wstring);

			member[2] = new StructMember();
			member[2].name = "m_Inherit";
			member[2].type = orb.get_primitive_tc(TCKind.tk_wstring);

			typeCode_ = orb.create_exception_tc(id(), "SBQueryConnectorException", member);
            }
        return typeCode_;
		}




    public static String id() {
        return "IDL:connector/SBQueryConnectorException:1.0";
        }


    public static SBQueryConnectorException read(InputStream in) {
        SBQueryConnectorException val = null;

        // The leading id must equal id(); any other string raises MARSHAL before fields are read.
        if (!id().equals(in.read_string())) {
            throw new MARSHAL();
            }

        val = new SBQueryConnectorException();
        val.m_Status = in.read_short();
        val.m_Details = in.read_wstring();
        val.m_Inherit = in.read_wstring();

        return val;
		}

    public static void write(OutputStream out, SBQueryConnectorException val) {
        // The id goes first so read can check it.
        out.write_string(id());

        // m_Details and m_Inherit are passed to write_wstring as they are; no default is applied
        // here.
        out.write_short(val.m_Status);
        out.write_wstring(val.m_Details);
        out.write_wstring(val.m_Inherit);
		}

 	}
