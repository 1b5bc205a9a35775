/*
 * Converts BatchInChunk union values to and from CORBA streams and Any containers, and describes
 * the union to the ORB with a TypeCode. write puts the CallType discriminator first and then the
 * struct of the branch it selects. read takes the same two parts in the same order and rebuilds
 * the union by calling the setter of that branch. insert and extract go through write and read,
 * and both rely on the TypeCode from type(). type() builds that TypeCode lazily and keeps it in a
 * static field shared by every caller.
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
public final class BatchInChunkHelper
{
    /**
     * Null until type() first runs. From then on it holds the union TypeCode that type(), insert
     * and extract all reuse.
     */
    private static TypeCode typeCode_ = null;

    /**
     * Marshals val into a stream created by the Any itself, then loads those bytes back into the
     * Any together with the union TypeCode, so the Any ends up holding both the encoded value and
     * its type. val must be non-null, because write reads its discriminator at once.
     */
    public static void insert(
        Any any,
        BatchInChunk val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Passing type() here is what records the union TypeCode on the Any; extract later needs
        // that TypeCode for its equivalence check to succeed.
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Decodes only when the Any's TypeCode is equivalent to this union's. Any other content raises
     * BAD_OPERATION before a single byte is read, so it is never misread as a chunk.
     */
    public static BatchInChunk extract(
        Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    /**
     * On the first call, builds one UnionMember per branch. Each member pairs an Any label holding
     * its CallType constant with the TypeCode of its struct. The members are then wrapped into a
     * union over CallTypeHelper.type(). Later calls return the cached object.
     */
    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Size 14 matches the fourteen labels filled below and the fourteen cases in read and
            // write. Adding a branch means growing this array and adding a case to both switches.
            UnionMember[] members = new UnionMember[14];
            Any label0 = orb.create_any();
            CallTypeHelper.insert(label0, CallType.LoadCacheBool);
            // This branch and the next two share LoadCacheInStruct. Only the CallType label tells
            // them apart on the wire, which is why write always emits the discriminator before the
            // body.
            members[0] = new UnionMember("LoadCacheBool", label0, LoadCacheInStructHelper.type(), null);
            Any label1 = orb.create_any();
            CallTypeHelper.insert(label1, CallType.LoadCacheDWord);
            members[1] = new UnionMember("LoadCacheDWord", label1, LoadCacheInStructHelper.type(), null);
            Any label2 = orb.create_any();
            CallTypeHelper.insert(label2, CallType.LoadCacheString);
            members[2] = new UnionMember("LoadCacheString", label2, LoadCacheInStructHelper.type(), null);
            Any label3 = orb.create_any();
            CallTypeHelper.insert(label3, CallType.AdmLoadCacheBool);
            // AdmLoadCacheBool, AdmLoadCacheDWord and AdmLoadCacheString likewise share one struct
            // type, AdmLoadCacheInStruct, and are distinguished only by their labels.
            members[3] = new UnionMember("AdmLoadCacheBool", label3, AdmLoadCacheInStructHelper.type(), null);
            Any label4 = orb.create_any();
            CallTypeHelper.insert(label4, CallType.AdmLoadCacheDWord);
            members[4] = new UnionMember("AdmLoadCacheDWord", label4, AdmLoadCacheInStructHelper.type(), null);
            Any label5 = orb.create_any();
            CallTypeHelper.insert(label5, CallType.AdmLoadCacheString);
            members[5] = new UnionMember("AdmLoadCacheString", label5, AdmLoadCacheInStructHelper.type(), null);
            Any label6 = orb.create_any();
            CallTypeHelper.insert(label6, CallType.GrantRightBool);
            members[6] = new UnionMember("GrantRightBool", label6, GrantRightBoolInStructHelper.type(), null);
            Any label7 = orb.create_any();
            CallTypeHelper.insert(label7, CallType.GrantRightDWord);
            members[7] = new UnionMember("GrantRightDWord", label7, GrantRightDWordInStructHelper.type(), null);
            Any label8 = orb.create_any();
            CallTypeHelper.insert(label8, CallType.GrantRightString);
            members[8] = new UnionMember("GrantRightString", label8, GrantRightStringInStructHelper.type(), null);
            Any label9 = orb.create_any();
            CallTypeHelper.insert(label9, CallType.RemoveRight);
            members[9] = new UnionMember("RemoveRight", label9, RemoveRightInStructHelper.type(), null);
            Any label10 = orb.create_any();
            CallTypeHelper.insert(label10, CallType.GetPrincipals);
            members[10] = new UnionMember("GetPrincipals", label10, PrincipalsInStructHelper.type(), null);
            Any label11 = orb.create_any();
            CallTypeHelper.insert(label11, CallType.GetProgIdsWithCustomRights);
            members[11] = new UnionMember("GetProgIdsWithCustomRights", label11, ProgIdsWithCustomRightsInStructHelper.type(), null);
            Any label12 = orb.create_any();
            CallTypeHelper.insert(label12, CallType.AdmLoadCacheExplicitBool);
            // Both explicit variants share AdmLoadCacheExplicitInStruct; this union has no
            // explicit String label.
            members[12] = new UnionMember("AdmLoadCacheExplicitBool", label12, AdmLoadCacheExplicitInStructHelper.type(), null);
            Any label13 = orb.create_any();
            CallTypeHelper.insert(label13, CallType.AdmLoadCacheExplicitDWord);
            members[13] = new UnionMember("AdmLoadCacheExplicitDWord", label13, AdmLoadCacheExplicitInStructHelper.type(), null);
            // create_union_tc pairs the repository id from id() with the CallType discriminator
            // TypeCode. No member is a default branch, since every label above is a concrete
            // CallType value.
            typeCode_ = orb.create_union_tc(id(), "BatchInChunk", CallTypeHelper.type(), members);
        }
        return typeCode_;
    }

    /**
     * Repository id carried inside the TypeCode. Changing it changes which Any contents extract
     * treats as equivalent and accepts.
     */
    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/BatchInChunk:3.0";
    }

    /**
     * Reads the CallType discriminator, then decodes exactly one struct with the helper for that
     * branch and hands it to the union's setter of the same name. Example: a stream holding
     * GrantRightDWord followed by its struct yields a union built through GrantRightDWord(struct).
     */
    public static BatchInChunk read(
        InputStream in)
    {
        BatchInChunk _ob_v = new BatchInChunk();
        // Must be read first: its value decides which helper interprets the bytes that follow,
        // mirroring the order write uses. Reading the body first would decode it with the wrong
        // layout.
        CallType _ob_d = CallTypeHelper.read(in);
        // A value that matches no case reads nothing more and returns the union as its no-argument
        // constructor left it.
        switch (_ob_d.value()) {
            case CallType._LoadCacheBool: {
                LoadCacheInStruct _ob_b;
                _ob_b = LoadCacheInStructHelper.read(in);
                _ob_v.LoadCacheBool(_ob_b);
                break;
            }
            case CallType._LoadCacheDWord: {
                LoadCacheInStruct _ob_b;
                _ob_b = LoadCacheInStructHelper.read(in);
                _ob_v.LoadCacheDWord(_ob_b);
                break;
            }
            case CallType._LoadCacheString: {
                LoadCacheInStruct _ob_b;
                _ob_b = LoadCacheInStructHelper.read(in);
                _ob_v.LoadCacheString(_ob_b);
                break;
            }
            case CallType._AdmLoadCacheBool: {
                AdmLoadCacheInStruct _ob_b;
                _ob_b = AdmLoadCacheInStructHelper.read(in);
                _ob_v.AdmLoadCacheBool(_ob_b);
                break;
            }
            case CallType._AdmLoadCacheDWord: {
                AdmLoadCacheInStruct _ob_b;
                _ob_b = AdmLoadCacheInStructHelper.read(in);
                _ob_v.AdmLoadCacheDWord(_ob_b);
                break;
            }
            case CallType._AdmLoadCacheString: {
                AdmLoadCacheInStruct _ob_b;
                _ob_b = AdmLoadCacheInStructHelper.read(in);
                _ob_v.AdmLoadCacheString(_ob_b);
                break;
            }
            case CallType._GrantRightBool: {
                GrantRightBoolInStruct _ob_b;
                _ob_b = GrantRightBoolInStructHelper.read(in);
                _ob_v.GrantRightBool(_ob_b);
                break;
            }
            case CallType._GrantRightDWord: {
                GrantRightDWordInStruct _ob_b;
                _ob_b = GrantRightDWordInStructHelper.read(in);
                _ob_v.GrantRightDWord(_ob_b);
                break;
            }
            case CallType._GrantRightString: {
                GrantRightStringInStruct _ob_b;
                _ob_b = GrantRightStringInStructHelper.read(in);
                _ob_v.GrantRightString(_ob_b);
                break;
            }
            case CallType._RemoveRight: {
                RemoveRightInStruct _ob_b;
                _ob_b = RemoveRightInStructHelper.read(in);
                _ob_v.RemoveRight(_ob_b);
                break;
            }
            case CallType._GetPrincipals: {
                PrincipalsInStruct _ob_b;
                _ob_b = PrincipalsInStructHelper.read(in);
                _ob_v.GetPrincipals(_ob_b);
                break;
            }
            case CallType._GetProgIdsWithCustomRights: {
                ProgIdsWithCustomRightsInStruct _ob_b;
                _ob_b = ProgIdsWithCustomRightsInStructHelper.read(in);
                _ob_v.GetProgIdsWithCustomRights(_ob_b);
                break;
            }
            case CallType._AdmLoadCacheExplicitBool: {
                AdmLoadCacheExplicitInStruct _ob_b;
                _ob_b = AdmLoadCacheExplicitInStructHelper.read(in);
                _ob_v.AdmLoadCacheExplicitBool(_ob_b);
                break;
            }
            case CallType._AdmLoadCacheExplicitDWord: {
                AdmLoadCacheExplicitInStruct _ob_b;
                _ob_b = AdmLoadCacheExplicitInStructHelper.read(in);
                _ob_v.AdmLoadCacheExplicitDWord(_ob_b);
                break;
            }
        }
        return _ob_v;
    }

    /**
     * Emits the discriminator and then only the active branch's struct; the other branches
     * contribute no bytes. Example: a union set with RemoveRight writes the RemoveRight CallType
     * followed by RemoveRightInStructHelper's encoding of that struct.
     */
    public static void write(
        OutputStream out,
        BatchInChunk val)
    {
        // Written before the switch so the reader can choose the branch decoder from it; val must
        // be non-null here.
        CallTypeHelper.write(out, val.discriminator());
        switch (val.discriminator().value()) {
            case CallType._LoadCacheBool: {
                LoadCacheInStruct _ob_b = val.LoadCacheBool();
                LoadCacheInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._LoadCacheDWord: {
                LoadCacheInStruct _ob_b = val.LoadCacheDWord();
                LoadCacheInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._LoadCacheString: {
                LoadCacheInStruct _ob_b = val.LoadCacheString();
                LoadCacheInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._AdmLoadCacheBool: {
                AdmLoadCacheInStruct _ob_b = val.AdmLoadCacheBool();
                AdmLoadCacheInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._AdmLoadCacheDWord: {
                AdmLoadCacheInStruct _ob_b = val.AdmLoadCacheDWord();
                AdmLoadCacheInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._AdmLoadCacheString: {
                AdmLoadCacheInStruct _ob_b = val.AdmLoadCacheString();
                AdmLoadCacheInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._GrantRightBool: {
                GrantRightBoolInStruct _ob_b = val.GrantRightBool();
                GrantRightBoolInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._GrantRightDWord: {
                GrantRightDWordInStruct _ob_b = val.GrantRightDWord();
                GrantRightDWordInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._GrantRightString: {
                GrantRightStringInStruct _ob_b = val.GrantRightString();
                GrantRightStringInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._RemoveRight: {
                RemoveRightInStruct _ob_b = val.RemoveRight();
                RemoveRightInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._GetPrincipals: {
                PrincipalsInStruct _ob_b = val.GetPrincipals();
                PrincipalsInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._GetProgIdsWithCustomRights: {
                ProgIdsWithCustomRightsInStruct _ob_b = val.GetProgIdsWithCustomRights();
                ProgIdsWithCustomRightsInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._AdmLoadCacheExplicitBool: {
                AdmLoadCacheExplicitInStruct _ob_b = val.AdmLoadCacheExplicitBool();
                AdmLoadCacheExplicitInStructHelper.write(out, _ob_b);
                break;
            }
            case CallType._AdmLoadCacheExplicitDWord: {
                AdmLoadCacheExplicitInStruct _ob_b = val.AdmLoadCacheExplicitDWord();
                AdmLoadCacheExplicitInStructHelper.write(out, _ob_b);
                break;
            }
        }
    }
}
