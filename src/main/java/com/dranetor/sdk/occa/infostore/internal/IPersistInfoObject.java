/*
 * Persistence contract for one info object: it is initialized or copied into a collection under an
 * ObjectID_Ex, reports whether it is dirty, packs to and unpacks from the info_wire_ob3 wire form,
 * merges another wire object, and can be rebuilt from serialized files and security data. Flags
 * holds int masks combined with bitwise OR.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.util.Map;

public interface IPersistInfoObject
{
    /**
     * Each constant except GENTLE_COMMIT is a single bit, so they can be combined and tested with
     * &.
     */
    public interface Flags
    {
        public static final int READ_ONLY = 0x0200;
        public static final int EVERYTHING = 0x10000;

        public static final int DELETED = 0x20000;
        public static final int ACTIVE = 0x40000;
        public static final int UPDATE_OBJECT = 0x80000;
        public static final int CREATE = 0x100000;
        public static final int DELETE = 0x200000;
        public static final int INSTANCE_OP = 0x400000;
        public static final int UPDATE_JOB_INFO = 0x800000;
        public static final int SCHEDULE = 0x1000000;
        public static final int UPDATE_OR_CREATE = 0x2000000;
        public static final int SEND_TO = 0x4000000;
        public static final int USE_PARENTCUID = 0x8000000;
        public static final int DOFILEOPS = 0x10000000;
        public static final int IMPORT_OBJECT = 0x20000000;
        public static final int DELIVER_TO_INBOX = 0x40000000;

        public static final int MERGE = 0x40000000;

        /**
         * This is the int sign bit, so the value is negative; test it with (flags &
         * FIRST_WRITER_WINS) != 0, not with > 0.
         */
        public static final int FIRST_WRITER_WINS = 0x80000000;

        /**
         * Two bits together: 0x80000000 | 0x02000000, that is FIRST_WRITER_WINS plus
         * UPDATE_OR_CREATE, so checking for it needs (flags & GENTLE_COMMIT) == GENTLE_COMMIT.
         */
        public static final int GENTLE_COMMIT = 0x82000000;
    }

    public void initialize(
    		ISecuritySession session,
    		IInfoObjects parentCollection,
    		ObjectID_Ex passedCUID,
    		short primaryObjectType)
        throws SDKException;

    public void copy(ISecuritySession s, IInfoObjects dest, ObjectID_Ex u, IInfoObject source, int copyMode)
        throws SDKException;

    public void update(ISecuritySession ls, IInfoObject src) throws SDKException;

    public void delete();

    public boolean isDirty();

    public info_wire_ob3 pack(boolean fIncludeFiles, boolean fDirtyFieldsOnly);
    public info_wire_ob3 pack(boolean fIncludeFiles);
    public info_wire_ob3 pack(int kind, int state, int startTagID, int uiCountTagID);
    public void merge(info_wire_ob3 source);

    public void unpack(ISecuritySession ls, IInfoObjects coll, info_wire_ob3 iob);

    public void setInstanceOperationFlag();
    public boolean isDeepCopySupported();

    public IInfoObjectEventListener getInfoObjectEventListener(int eventtype);

    public void initFromSerialization(ISecuritySession ls,
                                      String cuid,
                                      String plugingGuid,
                                      IFiles ifiles1, 
                                      ISecurityInfo isecurityInfo,
                                      ISecurityInfo2 isecurityInfo2)throws SDKException;

    /**
     * Both maps are keyed by String; cipher keys come as char arrays instead of Strings.
     */
    public void initFromSerializedFilesMap(Map<String,? extends IFiles> currCuidFilesMap,
                                           Map<String,char[]> cuidCipherKeyMap) throws SDKException;

    public void cleanupChanges();
    
}
