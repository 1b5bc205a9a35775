/*
 * Marshals BatchOutChunk results to and from CORBA streams and Any values. write emits the
 * ResultType tag and then the active branch's struct. read takes the tag first, decodes the struct
 * for that branch and stores it with the union's matching setter, which sets the tag as well.
 * insert and extract wrap these with an Any and the union TypeCode from type(), which is built on
 * first use and cached in a static field.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.UnionMember;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Has only static methods; the cached TypeCode is its only state.
 */
public final class BatchOutChunkHelper
{
    /**
     * Shared by type(), insert and extract; stays null until type() first builds the union
     * TypeCode.
     */
    private static TypeCode typeCode_ = null;

    /**
     * Writes val into a stream created by the Any, then reloads it with the union TypeCode,
     * leaving the Any holding both the encoded value and its type. val must be non-null.
     */
    public static void insert(
        Any any,
        BatchOutChunk val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Decodes only when the Any's TypeCode is equivalent to this union's. Otherwise BAD_OPERATION
     * is thrown and no bytes are read.
     */
    public static BatchOutChunk extract(
        Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    /**
     * On the first call, creates one labelled member per ResultType branch, each pairing an Any
     * label with the TypeCode of that branch's struct. It then builds the union TypeCode over
     * ResultTypeHelper.type(); later calls reuse it.
     */
    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Thirteen slots, one per label below and one per case in read and write. A new result
            // kind needs an entry in all three places, plus a getter and setter pair on
            // BatchOutChunk.
            UnionMember[] members = new UnionMember[13];
            Any label0 = orb.create_any();
            ResultTypeHelper.insert(label0, ResultType.CallFailure);
            // Unlike the input union, every output branch has its own struct type, so the members
            // map one-to-one onto struct helpers.
            members[0] = new UnionMember("CallFailure", label0, CallFailureOutStructHelper.type(), null);
            Any label1 = orb.create_any();
            ResultTypeHelper.insert(label1, ResultType.RightInfo);
            members[1] = new UnionMember("RightInfo", label1, RightInfoOutStructHelper.type(), null);
            Any label2 = orb.create_any();
            ResultTypeHelper.insert(label2, ResultType.LoadCacheBool);
            members[2] = new UnionMember("LoadCacheBool", label2, LoadCacheBoolOutStructHelper.type(), null);
            Any label3 = orb.create_any();
            ResultTypeHelper.insert(label3, ResultType.LoadCacheDWord);
            members[3] = new UnionMember("LoadCacheDWord", label3, LoadCacheDWordOutStructHelper.type(), null);
            Any label4 = orb.create_any();
            ResultTypeHelper.insert(label4, ResultType.LoadCacheString);
            members[4] = new UnionMember("LoadCacheString", label4, LoadCacheStringOutStructHelper.type(), null);
            Any label5 = orb.create_any();
            ResultTypeHelper.insert(label5, ResultType.AdmRightInfo);
            members[5] = new UnionMember("AdmRightInfo", label5, AdmRightInfoOutStructHelper.type(), null);
            Any label6 = orb.create_any();
            ResultTypeHelper.insert(label6, ResultType.AdmLoadCacheBool);
            members[6] = new UnionMember("AdmLoadCacheBool", label6, AdmLoadCacheBoolOutStructHelper.type(), null);
            Any label7 = orb.create_any();
            ResultTypeHelper.insert(label7, ResultType.AdmLoadCacheDWord);
            members[7] = new UnionMember("AdmLoadCacheDWord", label7, AdmLoadCacheDWordOutStructHelper.type(), null);
            Any label8 = orb.create_any();
            ResultTypeHelper.insert(label8, ResultType.AdmLoadCacheString);
            members[8] = new UnionMember("AdmLoadCacheString", label8, AdmLoadCacheStringOutStructHelper.type(), null);
            Any label9 = orb.create_any();
            ResultTypeHelper.insert(label9, ResultType.Principals);
            members[9] = new UnionMember("Principals", label9, PrincipalsOutStructHelper.type(), null);
            Any label10 = orb.create_any();
            ResultTypeHelper.insert(label10, ResultType.Progids);
            // The member name is Progids, while its type comes from
            // ProgIdsWithCustomRightsOutStructHelper, matching the Progids accessor on
            // BatchOutChunk.
            members[10] = new UnionMember("Progids", label10, ProgIdsWithCustomRightsOutStructHelper.type(), null);
            Any label11 = orb.create_any();
            ResultTypeHelper.insert(label11, ResultType.ExplicitBool);
            members[11] = new UnionMember("ExplicitBool", label11, AdmLoadCacheExplicitBoolOutStructHelper.type(), null);
            Any label12 = orb.create_any();
            ResultTypeHelper.insert(label12, ResultType.ExplicitDWord);
            members[12] = new UnionMember("ExplicitDWord", label12, AdmLoadCacheExplicitDWordOutStructHelper.type(), null);
            // There is no default member: each of the thirteen labels above is an explicit
            // ResultType value. id() supplies the repository id the TypeCode carries.
            typeCode_ = orb.create_union_tc(id(), "BatchOutChunk", ResultTypeHelper.type(), members);
        }
        return typeCode_;
    }

    /**
     * Repository id stored in the TypeCode; extract's equivalence check depends on it.
     */
    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/BatchOutChunk:3.0";
    }

    /**
     * Returns a new union holding the single branch named by the tag at the head of the stream.
     * Example: a CallFailure tag followed by a CallFailureOutStruct yields a union whose
     * discriminator() is ResultType.CallFailure and whose CallFailure() returns that struct.
     */
    public static BatchOutChunk read(
        InputStream in)
    {
        BatchOutChunk _ob_v = new BatchOutChunk();
        // Read before the body because it selects which struct helper consumes the next bytes;
        // write emits it in the same position.
        ResultType _ob_d = ResultTypeHelper.read(in);
        // A tag value outside these thirteen cases reads no body and returns a union whose
        // discriminator() is null.
        switch (_ob_d.value()) {
            case ResultType._CallFailure: {
                CallFailureOutStruct _ob_b;
                _ob_b = CallFailureOutStructHelper.read(in);
                // The setter records ResultType.CallFailure alongside the struct, so the tag read
                // above is never stored directly; every case relies on its setter in the same way.
                _ob_v.CallFailure(_ob_b);
                break;
            }
            case ResultType._RightInfo: {
                RightInfoOutStruct _ob_b;
                _ob_b = RightInfoOutStructHelper.read(in);
                _ob_v.RightInfo(_ob_b);
                break;
            }
            case ResultType._LoadCacheBool: {
                LoadCacheBoolOutStruct _ob_b;
                _ob_b = LoadCacheBoolOutStructHelper.read(in);
                _ob_v.LoadCacheBool(_ob_b);
                break;
            }
            case ResultType._LoadCacheDWord: {
                LoadCacheDWordOutStruct _ob_b;
                _ob_b = LoadCacheDWordOutStructHelper.read(in);
                _ob_v.LoadCacheDWord(_ob_b);
                break;
            }
            case ResultType._LoadCacheString: {
                LoadCacheStringOutStruct _ob_b;
                _ob_b = LoadCacheStringOutStructHelper.read(in);
                _ob_v.LoadCacheString(_ob_b);
                break;
            }
            case ResultType._AdmRightInfo: {
                AdmRightInfoOutStruct _ob_b;
                _ob_b = AdmRightInfoOutStructHelper.read(in);
                _ob_v.AdmRightInfo(_ob_b);
                break;
            }
            case ResultType._AdmLoadCacheBool: {
                AdmLoadCacheBoolOutStruct _ob_b;
                _ob_b = AdmLoadCacheBoolOutStructHelper.read(in);
                _ob_v.AdmLoadCacheBool(_ob_b);
                break;
            }
            case ResultType._AdmLoadCacheDWord: {
                AdmLoadCacheDWordOutStruct _ob_b;
                _ob_b = AdmLoadCacheDWordOutStructHelper.read(in);
                _ob_v.AdmLoadCacheDWord(_ob_b);
                break;
            }
            case ResultType._AdmLoadCacheString: {
                AdmLoadCacheStringOutStruct _ob_b;
                _ob_b = AdmLoadCacheStringOutStructHelper.read(in);
                _ob_v.AdmLoadCacheString(_ob_b);
                break;
            }
            case ResultType._Principals: {
                PrincipalsOutStruct _ob_b;
                _ob_b = PrincipalsOutStructHelper.read(in);
                _ob_v.Principals(_ob_b);
                break;
            }
            case ResultType._Progids: {
                ProgIdsWithCustomRightsOutStruct _ob_b;
                _ob_b = ProgIdsWithCustomRightsOutStructHelper.read(in);
                _ob_v.Progids(_ob_b);
                break;
            }
            case ResultType._ExplicitBool: {
                AdmLoadCacheExplicitBoolOutStruct _ob_b;
                _ob_b = AdmLoadCacheExplicitBoolOutStructHelper.read(in);
                _ob_v.ExplicitBool(_ob_b);
                break;
            }
            case ResultType._ExplicitDWord: {
                AdmLoadCacheExplicitDWordOutStruct _ob_b;
                _ob_b = AdmLoadCacheExplicitDWordOutStructHelper.read(in);
                _ob_v.ExplicitDWord(_ob_b);
                break;
            }
        }
        return _ob_v;
    }

    /**
     * Writes the tag and then only the active branch, mirroring read case for case. Example: a
     * union set through Principals(p) produces the Principals tag followed by
     * PrincipalsOutStructHelper's encoding of p.
     */
    public static void write(
        OutputStream out,
        BatchOutChunk val)
    {
        // val must have a branch set, because the switch calls value() on discriminator(), which
        // is null on a fresh BatchOutChunk.
        ResultTypeHelper.write(out, val.discriminator());
        switch (val.discriminator().value()) {
            case ResultType._CallFailure: {
                // The getter's tag check passes here because the case was chosen from the same
                // discriminator that the getter tests.
                CallFailureOutStruct _ob_b = val.CallFailure();
                CallFailureOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._RightInfo: {
                RightInfoOutStruct _ob_b = val.RightInfo();
                RightInfoOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._LoadCacheBool: {
                LoadCacheBoolOutStruct _ob_b = val.LoadCacheBool();
                LoadCacheBoolOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._LoadCacheDWord: {
                LoadCacheDWordOutStruct _ob_b = val.LoadCacheDWord();
                LoadCacheDWordOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._LoadCacheString: {
                LoadCacheStringOutStruct _ob_b = val.LoadCacheString();
                LoadCacheStringOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._AdmRightInfo: {
                AdmRightInfoOutStruct _ob_b = val.AdmRightInfo();
                AdmRightInfoOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._AdmLoadCacheBool: {
                AdmLoadCacheBoolOutStruct _ob_b = val.AdmLoadCacheBool();
                AdmLoadCacheBoolOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._AdmLoadCacheDWord: {
                AdmLoadCacheDWordOutStruct _ob_b = val.AdmLoadCacheDWord();
                AdmLoadCacheDWordOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._AdmLoadCacheString: {
                AdmLoadCacheStringOutStruct _ob_b = val.AdmLoadCacheString();
                AdmLoadCacheStringOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._Principals: {
                PrincipalsOutStruct _ob_b = val.Principals();
                PrincipalsOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._Progids: {
                ProgIdsWithCustomRightsOutStruct _ob_b = val.Progids();
                ProgIdsWithCustomRightsOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._ExplicitBool: {
                AdmLoadCacheExplicitBoolOutStruct _ob_b = val.ExplicitBool();
                AdmLoadCacheExplicitBoolOutStructHelper.write(out, _ob_b);
                break;
            }
            case ResultType._ExplicitDWord: {
                AdmLoadCacheExplicitDWordOutStruct _ob_b = val.ExplicitDWord();
                AdmLoadCacheExplicitDWordOutStructHelper.write(out, _ob_b);
                break;
            }
        }
    }
}
